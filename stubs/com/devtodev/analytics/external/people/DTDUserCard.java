// Stand-in for devtodev's SDK: the user card keeps and prints the values set, by key.
package com.devtodev.analytics.external.people;

import java.util.HashMap;
import java.util.Map;

public class DTDUserCard {
	public static final DTDUserCard INSTANCE = new DTDUserCard();

	public final Map<String, Object> values = new HashMap<String, Object>();

	public void set(String key, String value) { put(key, value); }

	public void set(String key, int value) { put(key, value); }

	private void put(String key, Object value) {
		System.out.println("devtodev user card: " + key + "=" + value);
		values.put(key, value);
	}
}
