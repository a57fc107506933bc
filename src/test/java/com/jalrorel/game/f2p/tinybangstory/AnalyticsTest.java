package com.jalrorel.game.f2p.tinybangstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.devtodev.analytics.external.analytics.DTDAnalytics;
import com.devtodev.analytics.external.people.DTDUserCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The native game's analytics calls through d2dMy reach devtodev once d2dStart has run. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
	@Test
	public void callsReachAnalyticsOnlyAfterStart() {
		// A fixed ANDROID_ID of 15 characters; the expected user id is this value with a leading
		// 0, 16 characters.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "9774d56d682e549");
		Robolectric.buildActivity(Main.class).setup();
		d2dMy.d2dSendTutorEvent(1);
		d2dMy.d2dSetUserPropStr("name", "early");
		d2dMy.d2dSendEvent("early", "lvl!1");
		assertTrue(DTDAnalytics.INSTANCE.calls.isEmpty());
		assertTrue(DTDUserCard.INSTANCE.values.isEmpty());

		d2dMy.d2dStart();
		// Parameters come as name!value pairs: lvl!3!mode!hard gives lvl=3 and mode=hard, abc
		// gives an event with no parameters, and a trailing name with no value is dropped.
		d2dMy.d2dSendEvent("level", "lvl!3!mode!hard");
		d2dMy.d2dSendEvent("quit", "abc");
		d2dMy.d2dSendEvent("odd", "lvl!3!mode");
		d2dMy.d2dSendTutorEvent(2);
		d2dMy.d2dSendLevelUpEvent(4);
		assertEquals(Arrays.asList("initialize YOUR_DEVTODEV_APP_ID 09774d56d682e549 Enable",
				"customEvent level {lvl=3, mode=hard}", "customEvent quit",
				"customEvent odd {lvl=3}", "tutorial 2", "levelUp 4"),
				DTDAnalytics.INSTANCE.calls);

		// An empty key or an empty value sets nothing on the user card.
		d2dMy.d2dSetUserPropStr("", "x");
		d2dMy.d2dSetUserPropStr("name", "");
		assertTrue(DTDUserCard.INSTANCE.values.isEmpty());
		d2dMy.d2dSetUserPropStr("name", "Bob");
		d2dMy.d2dSetUserPropInt("coins", 12);
		assertEquals("Bob", DTDUserCard.INSTANCE.values.get("name"));
		assertEquals(12, DTDUserCard.INSTANCE.values.get("coins"));
	}
}
