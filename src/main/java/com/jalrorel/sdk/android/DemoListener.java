package com.jalrorel.sdk.android;

/**
 * The demo shell's listener: it keeps the demo apk's name. Only the app config names one, and
 * that config is not read here, so it has no behaviour of its own.
 */
class DemoListener extends AbstractActivityEventListener {
	final String demoApkName;

	DemoListener(String demoApkName) {
		this.demoApkName = demoApkName;
	}
}
