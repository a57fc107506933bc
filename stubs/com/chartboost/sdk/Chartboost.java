// Stand-in for Chartboost's SDK (an ad service, not rebuilt; no ad server here). It keeps what it
// was given, and "caches" a location at once. A rewarded video's reward is what a caller put in
// rewards, as the ad network's settings would give it.
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Chartboost {
	public static String appId, appSignature;
	public static ChartboostDelegate delegate;
	public static CBLogging.Level loggingLevel;
	/** onStart, onStop and onDestroy with their activity, and the more-apps calls. */
	public static final List<String> calls = new ArrayList<String>();
	public static final Map<String, Integer> rewards = new HashMap<String, Integer>();
	private static final Set<String> interstitials = new HashSet<String>();
	private static final Set<String> rewardedVideos = new HashSet<String>();
	/** The location of the ad showing, or null. */
	private static String showing;
	private static boolean showingVideo;

	private static void record(String call) {
		System.out.println("Chartboost: " + call);
		calls.add(call);
	}

	public static void startWithAppId(Activity activity, String id, String signature) {
		System.out.println("Chartboost: start " + id);
		appId = id;
		appSignature = signature;
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) { delegate = chartboostDelegate; }

	public static void setLoggingLevel(CBLogging.Level level) { loggingLevel = level; }

	public static void onStart(Activity activity) { record("onStart " + activity); }

	public static void onStop(Activity activity) { record("onStop " + activity); }

	public static void onDestroy(Activity activity) { record("onDestroy " + activity); }

	public static void cacheMoreApps(String location) { record("cacheMoreApps " + location); }

	public static void showMoreApps(String location) { record("showMoreApps " + location); }

	public static boolean hasInterstitial(String location) { return interstitials.contains(location); }

	public static void cacheInterstitial(String location) {
		interstitials.add(location);
		delegate.didCacheInterstitial(location);
	}

	public static void showInterstitial(String location) {
		if (!interstitials.contains(location)) {
			delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
		} else if (delegate.shouldDisplayInterstitial(location)) {
			interstitials.remove(location);
			delegate.didDisplayInterstitial(location);
			showing = location;
			showingVideo = false;
		}
	}

	public static void cacheRewardedVideo(String location) {
		rewardedVideos.add(location);
		delegate.didCacheRewardedVideo(location);
	}

	public static void showRewardedVideo(String location) {
		if (!rewardedVideos.contains(location)) {
			delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
		} else if (delegate.shouldDisplayRewardedVideo(location)) {
			rewardedVideos.remove(location);
			delegate.didDisplayRewardedVideo(location);
			showing = location;
			showingVideo = true;
			delegate.didCompleteRewardedVideo(location, rewards.getOrDefault(location, 0));
		}
	}

	/** Closes the ad showing, if any, and tells whether it closed one. */
	public static boolean onBackPressed() {
		if (showing == null) return false;
		if (showingVideo) {
			delegate.didDismissRewardedVideo(showing);
			delegate.didCloseRewardedVideo(showing);
		} else {
			delegate.didDismissInterstitial(showing);
			delegate.didCloseInterstitial(showing);
		}
		showing = null;
		return true;
	}
}
