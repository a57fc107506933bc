package com.jalrorel.sdk.s4eTenjin;

import static org.junit.Assert.assertEquals;

import com.jalrorel.game.f2p.tinybangstory.Main;
import com.tenjin.android.TenjinSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** TenjinAct connects on start and on each resume, and records purchases and events. */
@RunWith(RobolectricTestRunner.class)
public class TenjinTest {
	@Test
	public void startConnectsAndEveryResumeReconnects() {
		final ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		final TenjinSDK tenjin = TenjinSDK.getInstance(controller.get(), "YOUR_TENJIN_API_KEY");
		final int before = tenjin.connects;
		final TenjinAct act = new TenjinAct();
		act.s4eTenjinStart(false);
		assertEquals(before + 1, tenjin.connects);
		// Each pause and resume adds one connect, so start plus two cycles gives before + 3.
		controller.pause().resume();
		controller.pause().resume();
		assertEquals(before + 3, tenjin.connects);

		act.s4eTenjinTrackPurchase("{\"sku\":\"gems\"}", "USD", "4.99");
		// A null or non-numeric price records nothing; "4.99" is recorded with quantity 1.
		act.s4eTenjinTrackPurchase("{\"sku\":\"gems\"}", "USD", null);
		act.s4eTenjinTrackPurchase("{\"sku\":\"gems\"}", "USD", "free");
		assertEquals(Arrays.asList("{\"sku\":\"gems\"} USD 1 4.99"), tenjin.purchases);
		act.s4eTenjinSendEvent("level_done");
		assertEquals(Arrays.asList("level_done"), tenjin.events);
	}
}
