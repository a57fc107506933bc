/*
 * Connects native code to the Chartboost ad SDK. The native side should set the app ID and
 * signature first, then call Start, which captures the loader's activity, starts the SDK with the
 * stored credentials, installs the delegate and calls Resume. Cache and show calls pass a location
 * string straight to Chartboost. The delegate reports ad events back through the native methods,
 * passing flag 0 in every case except the reward amount. The lifecycle methods reuse the activity
 * stored by Start, so they depend on Start having run first.
 */
package com.jalrorel.sdk.s4echartboost;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.ideaworks3d.marmalade.LoaderActivity;

public class ChartBoostActivity
{
	private static final String TAG = ChartBoostActivity.class.getSimpleName();
	/**
	 * Static, so all instances share these values. They stay null until a setter gets a non-null
	 * value, and Start passes them to the SDK unchecked.
	 */
	private static String APP_ID = null;
	private static String APP_SIGNATURE = null;

	/**
	 * Assigned only in Start, so Resume, Suspend and Destroy pass null to the SDK if they run
	 * before it.
	 */
	private Activity activity;

	/**
	 * Implemented on the native side. The delegate always passes 0 as the flag.
	 */
	public native void InterstitialReceived(int flag);
	public native void InterstitialReceivedError(int flag);
	public native void InterstitialStarted(int flag);
	public native void InterstitialEndedDismissed(int flag);
	public native void InterstitialEndedClosed(int flag);
	public native void InterstitialEndedClicked(int flag);

	public native void RewardedVideoReceived(int flag);
	public native void RewardedVideoReceivedError(int flag);
	public native void RewardedVideoStarted(int flag);
	public native void RewardedVideoEndedDismissed(int flag);
	public native void RewardedVideoEndedClosed(int flag);
	public native void RewardedVideoEndedClicked(int flag);
	public native void RewardedVideoEndedSuccess(int reward);

	private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate()
	{
		@Override
		public boolean shouldRequestInterstitial(String location) { return true; }

		@Override
		public boolean shouldDisplayInterstitial(String location) { InterstitialStarted(0); return true; }

		@Override
		public void didDisplayInterstitial(String location) {}

		@Override
		public void didCacheInterstitial(String location) { InterstitialReceived(0); }

		@Override
		public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) { InterstitialReceivedError(0); }

		@Override
		public void didDismissInterstitial(String location) { InterstitialEndedDismissed(0); }

		@Override
		public void didCloseInterstitial(String location) { InterstitialEndedClosed(0); }

		@Override
		public void didClickInterstitial(String location) { InterstitialEndedClicked(0); }

		@Override
		public boolean shouldDisplayRewardedVideo(String location) { RewardedVideoStarted(0); return true; }

		@Override
		public void didDisplayRewardedVideo(String location) {}

		@Override
		public void didCacheRewardedVideo(String location) { RewardedVideoReceived(0); }

		@Override
		public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) { RewardedVideoReceivedError(0); }

		@Override
		public void didDismissRewardedVideo(String location) { RewardedVideoEndedDismissed(0); }

		@Override
		public void didCloseRewardedVideo(String location) { RewardedVideoEndedClosed(0); }

		@Override
		public void didClickRewardedVideo(String location) { RewardedVideoEndedClicked(0); }

		@Override
		public void didCompleteRewardedVideo(String location, int reward)	{ RewardedVideoEndedSuccess(reward); }
	};

	public void SetAppId(String appId)
	{
		// A null argument is ignored, so any earlier ID stays in place.
		if (appId != null)
		{
			Log.i(TAG,"!!! SetAppId: Setting Chartboost app ID to " + appId);
			APP_ID = appId;
		}
	}

	public void SetAppSignature(String appSignature)
	{
		if (appSignature != null)
		{
			// Unlike the app ID, the signature value itself is not logged.
			Log.i(TAG,"!!! SetAppSignature: Setting Chartboost app signature");
			APP_SIGNATURE = appSignature;
		}
	}

    public void Start()
    {
       	// Read from the loader's static field each time Start is called.
       	activity = LoaderActivity.m_Activity;

        Chartboost.startWithAppId(activity, APP_ID, APP_SIGNATURE);
        Chartboost.setDelegate(chartBoostDelegate);
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);

		// Tells the SDK the activity has started right away, without waiting for a separate Resume
		// call.
		Resume();
    }

	public void CacheInterstitial(String location)
	{
		Log.i(TAG,"!!! CacheInterstitial");
		Chartboost.cacheInterstitial(location);
	}
	
	public void ShowInterstitial(String location)
	{
		Log.i(TAG,"!!! ShowInterstitial");

		// If nothing is cached, this call only starts caching, so the caller must call again after
		// InterstitialReceived arrives.
		if (Chartboost.hasInterstitial(location))
		{
			Chartboost.showInterstitial(location);
		}
		else
		{
			Chartboost.cacheInterstitial(location);
		}
	}

	public void CacheRewardedVideo(String location)
	{
		Log.i(TAG,"!!! CacheRewardedVideo");
		Chartboost.cacheRewardedVideo(location);
	}

	public void ShowRewardedVideo(String location)
	{
		Log.i(TAG,"!!! ShowRewardedVideo");
		// Unlike ShowInterstitial, this does not check whether a video is cached first.
		Chartboost.showRewardedVideo(location);
	}

	public void CacheMoreApps(String location)
	{
		Log.i(TAG,"!!! CacheMoreApps");
		Chartboost.cacheMoreApps(location);
	}

	public void ShowMoreApps(String location)
	{
		Log.i(TAG,"!!! ShowMoreApps");
		Chartboost.showMoreApps(location);
	}

	public void Resume()
	{
		Log.i(TAG,"!!! Resume");
		Chartboost.onStart(activity);
	}

	public void Suspend()
	{
		Log.i(TAG,"!!! Suspend");
		Chartboost.onStop(activity);
	}

	public void Destroy()
	{
		Log.i(TAG,"!!! Destroy");
		Chartboost.onDestroy(activity);
	}

	public boolean OnKeyBackPressed()
	{
		Log.i(TAG,"!!! OnKeyBackPressed");
		// The SDK's result is returned so the caller can tell whether the back key was handled by
		// Chartboost.
		return Chartboost.onBackPressed();
	}
}
