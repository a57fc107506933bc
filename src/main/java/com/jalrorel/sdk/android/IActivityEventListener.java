package com.jalrorel.sdk.android;

import android.content.Intent;
import android.os.Bundle;

/**
 * The activity's lifecycle events, as HCApplication hands them to each listener added.
 */
public interface IActivityEventListener {
	void onCreate(Bundle savedInstanceState);
	void onDestroy();
	void onResume();
	void onStart();
	void onStop();
	void onNewIntent(Intent intent);
	void onWindowFocusChanged(boolean hasFocus);
	void onActivityResult(int requestCode, int resultCode, Intent intent);
}
