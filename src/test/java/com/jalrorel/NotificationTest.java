/*
 * Sends explicit broadcasts to AndroidNotificationsReceiver with extras named after the package,
 * idles the looper so the receiver runs, and inspects the shadow NotificationManager. One test
 * checks the posted texts, ticker, channel and the activity a tap opens, and that a second alarm
 * with the same id replaces the first. The other checks that a missing or unknown activity name
 * posts nothing.
 */
package com.jalrorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.jalrorel.game.f2p.tinybangstory.Main;
import com.jalrorel.game.f2p.tinybangstory.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

/** The game's alarm, broadcast to the receiver, posts the local notification. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Every extra key is the package name plus a suffix, such as the package followed by .title.
	 */
	private final String key = app.getPackageName();
	private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	private final ShadowNotificationManager notifications = shadowOf(manager);

	private void alarm(String activity, String title) {
		// 7 is the notification id read back below, and 42 the alarm id expected on the intent
		// that a tap opens.
		app.sendBroadcast(new Intent(app, AndroidNotificationsReceiver.class)
				.putExtra(key + ".activity", activity).putExtra(key + ".id", 7).putExtra(key + ".alarmid", 42)
				.putExtra(key + ".ticker", "Come back").putExtra(key + ".title", title)
				.putExtra(key + ".text", "Your game waits").putExtra(key + ".icon", R.drawable.icon));
		// The broadcast reaches the receiver only when the main looper runs.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void alarmPostsNotificationOpeningTheActivity() {
		alarm(Main.class.getName(), "Tiny Bang");
		assertEquals(1, notifications.size());
		final Notification n = notifications.getNotification(7);
		assertEquals("Tiny Bang", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Your game waits", n.extras.getString(Notification.EXTRA_TEXT));
		// The text is also expected as the big-text style's content.
		assertEquals("Your game waits", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
		assertEquals("Come back", n.tickerText.toString());
		// The manager must already hold the channel channel_reminder, or this lookup fails, and
		// the notification must name it.
		assertEquals(manager.getNotificationChannel("channel_reminder").getId(), n.getChannelId());
		final Intent opened = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(Main.class.getName(), opened.getComponent().getClassName());
		assertEquals(42, opened.getIntExtra(key + ".alarmid", 0));

		alarm(Main.class.getName(), "Again");
		// Same id 7, so the count stays at 1 and the newer title replaces the old one.
		assertEquals(1, notifications.size());
		assertEquals("Again", notifications.getNotification(7).extras.getString(Notification.EXTRA_TITLE));
	}

	@Test
	public void noOrUnknownActivityPostsNothing() {
		// A broadcast with no extras at all must post nothing and must not throw.
		app.sendBroadcast(new Intent(app, AndroidNotificationsReceiver.class));
		ShadowLooper.idleMainLooper();
		alarm("com.jalrorel.NoSuchActivity", "Tiny Bang");
		assertTrue(notifications.getAllNotifications().isEmpty());
	}
}
