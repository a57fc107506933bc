/*
 * Lays a full-screen splash with a progress bar over the engine's content. On Android 6 or later,
 * while storage writing is not granted, it asks for that permission and sets needWhile to 1 until
 * an answer arrives. A loader polls getNeedWhile and isConnectingToInternet and calls
 * setLoadProgress and hideSplash, which post their view changes to the UI thread. Both of those
 * need onCreate to have run, since they use the views it stores.
 */
package com.jalrorel.game.f2p.tinybangstory;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.jalrorel.sdk.android.HCApplication;

/**
 * Shows the splash with the load progress over the content, and on Android 6+ asks for the
 * storage permission. The native loader reaches the public methods through Andr6Perm.
 */
public class Andr6Activity extends HCApplication {
	private static final String[] PERMISSIONS = { Manifest.permission.WRITE_EXTERNAL_STORAGE };

	private View splash;
	private ProgressBar progress;
	/**
	 * Volatile so a thread polling getNeedWhile sees the writes made on the UI thread.
	 */
	private volatile int needWhile = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		splash = getLayoutInflater().inflate(R.layout.splash, null);
		progress = splash.findViewById(R.id.progress);
		addContentView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& checkSelfPermission(PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) {
			needWhile = 1;
			requestPermissions(PERMISSIONS, 1);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Any answer clears the flag, granted or denied and whatever the request code, because
		// neither the code nor the results are read.
		needWhile = 0;
	}

	/** 1 while the permission request is unanswered, else 0. */
	public int getNeedWhile() {
		return needWhile;
	}

	public int isConnectingToInternet() {
		final NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// With no active network the info is null, which gives 0.
		return info != null && info.isConnected() ? 1 : 0;
	}

	public void setLoadProgress(final int v) {
		runOnUiThread(() -> progress.setProgress(v));
	}

	public void hideSplash() {
		runOnUiThread(() -> ((ViewGroup) splash.getParent()).removeView(splash));
	}
}
