package com.jalrorel.sdk.s4echartboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.chartboost.sdk.Chartboost;
import com.jalrorel.game.f2p.tinybangstory.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The game's ad calls reach Chartboost, and its events reach the game's native methods. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.jalrorel.sdk.s4echartboost", shadows = ChartBoostTest.Game.class)
public class ChartBoostTest {
	/** Stands in for the native game: records each native call with its value. */
	@Implements(ChartBoostActivity.class)
	public static class Game {
		/**
		 * Static so the shadow instances Robolectric creates and the test read one list.
		 */
		static final List<String> received = new ArrayList<String>();

		@Implementation protected void InterstitialReceived(int flag) { received.add("InterstitialReceived " + flag); }
		@Implementation protected void InterstitialStarted(int flag) { received.add("InterstitialStarted " + flag); }
		@Implementation protected void InterstitialEndedDismissed(int flag) { received.add("InterstitialEndedDismissed " + flag); }
		@Implementation protected void InterstitialEndedClosed(int flag) { received.add("InterstitialEndedClosed " + flag); }
		@Implementation protected void RewardedVideoStarted(int flag) { received.add("RewardedVideoStarted " + flag); }
		@Implementation protected void RewardedVideoEndedSuccess(int reward) { received.add("RewardedVideoEndedSuccess " + reward); }
	}

	@Test
	public void adsFlowFromGameToChartboostAndBack() {
		final Main main = Robolectric.buildActivity(Main.class).setup().get();
		final ChartBoostActivity ads = new ChartBoostActivity();
		ads.SetAppId("app-1");
		ads.SetAppSignature("sig-1");
		// A null id after a real one leaves app-1 in place, as the check after Start shows.
		ads.SetAppId(null);
		ads.Start();
		assertEquals("app-1", Chartboost.appId);
		assertEquals("sig-1", Chartboost.appSignature);

		// The recorded calls show that the first call only caches the ad, giving
		// InterstitialReceived; the second call shows it.
		ads.ShowInterstitial("menu");
		assertEquals(Arrays.asList("InterstitialReceived 0"), Game.received);
		ads.ShowInterstitial("menu");
		// The first back press closes the interstitial that is showing, giving dismissed then
		// closed; with nothing showing, the second returns false.
		assertTrue(ads.OnKeyBackPressed());
		assertFalse(ads.OnKeyBackPressed());
		assertEquals(Arrays.asList("InterstitialReceived 0", "InterstitialStarted 0",
				"InterstitialEndedDismissed 0", "InterstitialEndedClosed 0"), Game.received);

		Game.received.clear();
		Chartboost.rewards.put("bonus", 25);
		ads.CacheRewardedVideo("bonus");
		ads.ShowRewardedVideo("bonus");
		assertEquals(Arrays.asList("RewardedVideoStarted 0", "RewardedVideoEndedSuccess 25"), Game.received);

		ads.Suspend();
		ads.Destroy();
		// Each entry names Main, and onStart was recorded before Suspend; Suspend and Destroy add
		// onStop and onDestroy.
		assertEquals(Arrays.asList("onStart " + main, "onStop " + main, "onDestroy " + main), Chartboost.calls);
	}
}
