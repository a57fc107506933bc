// Stand-in for devtodev's SDK (it would send to devtodev's servers): keeps and prints, in order,
// each call it was given, as "initialize <app id> <user id> <status>", "tutorial <step>",
// "levelUp <level>" or "customEvent <name> {<name>=<value>, ...}".
package com.devtodev.analytics.external.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class DTDAnalytics {
	public static final DTDAnalytics INSTANCE = new DTDAnalytics();

	public final List<String> calls = new ArrayList<String>();

	private void record(String call) {
		System.out.println("devtodev: " + call);
		calls.add(call);
	}

	public void initialize(String appId, DTDAnalyticsConfiguration config, Context context) {
		record("initialize " + appId + " " + config.userId + " " + config.trackingStatus);
	}

	public void tutorial(int step) { record("tutorial " + step); }

	public void levelUp(int level) { record("levelUp " + level); }

	public void customEvent(String name) { record("customEvent " + name); }

	public void customEvent(String name, DTDCustomEventParameters parameters) {
		record("customEvent " + name + " " + parameters.values);
	}
}
