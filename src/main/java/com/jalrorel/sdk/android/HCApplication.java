/*
 * Extends the engine's activity so that each lifecycle callback runs the superclass first and then
 * goes, in the order added, to every listener in the list. onCreate stores the activity in the
 * static instance and only then adds MainActivityEventListener. That listener gets onCreate by a
 * direct call, because no loop hands onCreate on, so listeners added later never receive it.
 */
package com.jalrorel.sdk.android;

import android.content.Intent;
import android.os.Bundle;

import com.ideaworks3d.marmalade.LoaderActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The engine's activity with listeners: onCreate adds MainActivityEventListener, and every
 * lifecycle event goes to each listener added. A listener added while an event is handed on
 * gets the next one.
 */
public class HCApplication extends LoaderActivity {
	public static HCApplication instance;

	/**
	 * Copy-on-write lets addListener run from inside one of the loops below without a
	 * ConcurrentModificationException.
	 */
	private final List<IActivityEventListener> listeners = new CopyOnWriteArrayList<IActivityEventListener>();

	public static HCApplication getInstance() {
		return instance;
	}

	public static void addListener(IActivityEventListener listener) {
		// Goes through the static instance, so it throws NullPointerException before onCreate has
		// set it. A listener added twice is kept twice and gets each event twice.
		instance.listeners.add(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before addListener below, which reaches the list through this field.
		instance = this;
		final IActivityEventListener main = new MainActivityEventListener();
		addListener(main);
		main.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (IActivityEventListener l : listeners) l.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		for (IActivityEventListener l : listeners) l.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		for (IActivityEventListener l : listeners) l.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		for (IActivityEventListener l : listeners) l.onStop();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		for (IActivityEventListener l : listeners) l.onNewIntent(intent);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		for (IActivityEventListener l : listeners) l.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		for (IActivityEventListener l : listeners) l.onActivityResult(requestCode, resultCode, intent);
	}
}
