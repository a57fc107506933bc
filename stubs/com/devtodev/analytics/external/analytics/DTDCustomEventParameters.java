// Stand-in for devtodev's SDK: a custom event's parameters, in the order added.
package com.devtodev.analytics.external.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class DTDCustomEventParameters {
	final Map<String, String> values = new LinkedHashMap<String, String>();

	public void add(String key, String value) { values.put(key, value); }
}
