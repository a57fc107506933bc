// Stand-in for Tenjin's SDK (it would call Tenjin's servers): one instance per API key, which
// keeps and prints its connects, purchases ("<product> <currency> <quantity> <unit price>") and
// event names. No deep-link service is here: getDeeplink answers at once with no link.
package com.tenjin.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TenjinSDK {
	private static final Map<String, TenjinSDK> instances = new HashMap<String, TenjinSDK>();

	public int connects = 0;
	public final List<String> purchases = new ArrayList<String>();
	public final List<String> events = new ArrayList<String>();
	private boolean firstRun = true;

	public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
		if (!instances.containsKey(apiKey)) instances.put(apiKey, new TenjinSDK());
		return instances.get(apiKey);
	}

	public void connect() {
		connects++;
		System.out.println("Tenjin: connect " + connects);
	}

	public void getDeeplink(Callback callback) {
		final boolean isFirstRun = firstRun;
		firstRun = false;
		callback.onSuccess(isFirstRun, false, Collections.<String, String>emptyMap());
	}

	public void transaction(String productName, String currencyCode, int quantity, double unitPrice) {
		final String purchase = productName + " " + currencyCode + " " + quantity + " " + unitPrice;
		System.out.println("Tenjin: transaction " + purchase);
		purchases.add(purchase);
	}

	public void eventWithName(String name) {
		System.out.println("Tenjin: event " + name);
		events.add(name);
	}
}
