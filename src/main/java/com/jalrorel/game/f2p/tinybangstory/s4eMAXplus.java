package com.jalrorel.game.f2p.tinybangstory;

import android.app.Activity;
import android.os.Bundle;

import com.jalrorel.sdk.android.AbstractActivityEventListener;
import com.jalrorel.sdk.android.HCApplication;

/**
 * Keeps the running activity for d2dMy. MainActivityEventListener creates a new one for each
 * event.
 */
public class s4eMAXplus extends AbstractActivityEventListener {
	public static Activity ONA;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ONA = HCApplication.getInstance();
	}
}
