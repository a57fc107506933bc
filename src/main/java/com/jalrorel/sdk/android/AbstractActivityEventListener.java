/*
 * Gives each IActivityEventListener method an empty body, so a subclass such as the test's resume
 * counter overrides one method and HCApplication's calls to the others do nothing.
 */
package com.jalrorel.sdk.android;

import android.content.Intent;
import android.os.Bundle;

/**
 * Ignores every event; a listener overrides the ones it needs.
 */
public abstract class AbstractActivityEventListener implements IActivityEventListener {
	public void onCreate(Bundle savedInstanceState) {}
	public void onDestroy() {}
	public void onResume() {}
	public void onStart() {}
	public void onStop() {}
	public void onNewIntent(Intent intent) {}
	public void onWindowFocusChanged(boolean hasFocus) {}
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {}
}
