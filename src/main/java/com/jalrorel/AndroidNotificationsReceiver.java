/*
 * Turns a received broadcast into a posted reminder notification. onReceive reads the notification
 * fields from the intent's extras under keys prefixed with the app's package name, and gets a
 * channel id from createNotificationChannel. It then builds a big-text notification and attaches a
 * tap action that opens the activity named in the extras, passing the alarm id along. If that
 * activity class cannot be loaded, nothing is posted.
 */
package com.jalrorel;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

public class AndroidNotificationsReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(final Context context, final Intent extra) {
		System.out.println("!!! alarm receive");
		final String key = context.getPackageName();
		String activity = "";
		int id = 0;
		int alarmid = 0;
		String ticker = "";
		String title = "";
		String content = "";
		int icon = 0;
		int priority = NotificationCompat.PRIORITY_DEFAULT;
		// Missing extras leave every field at its default; the empty activity name then makes
		// Class.forName throw, so no notification is posted.
		Bundle bundle = extra.getExtras();
		if (bundle != null) {
			activity = bundle.getString(key + ".activity", "");
			id = bundle.getInt(key + ".id", 0);
			alarmid = bundle.getInt(key + ".alarmid", 0);
			ticker = bundle.getString(key + ".ticker", "");
			title = bundle.getString(key + ".title", "");
			content = bundle.getString(key + ".text", "");
			icon = bundle.getInt(key + ".icon", 0);
			priority = bundle.getInt(key + ".priority", NotificationCompat.PRIORITY_DEFAULT);
		}

		// Below Android O this is null, and only the O-and-later builder branch uses it.
		String CHANNEL_ID = createNotificationChannel(context);

		NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle()
						.bigText(content)
						.setBigContentTitle(title)
						.setSummaryText(ticker);

		// Looks up a drawable named "icon" in the app's own package; getIdentifier returns 0 when
		// there is none.
		int largeIconId = context.getResources().getIdentifier("icon", "drawable", key);

		NotificationCompat.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			builder = new NotificationCompat.Builder(context, CHANNEL_ID);
		else
			builder = new NotificationCompat.Builder(context);
		builder
				.setSmallIcon(icon)
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIconId))
				.setContentTitle(title)
				.setContentText(content)
				.setDefaults(NotificationCompat.DEFAULT_ALL)
				.setTicker(ticker)
				.setPriority(priority)
				.setStyle(bigStyle)
				.setCategory(NotificationCompat.CATEGORY_REMINDER);

		Intent intent;
		try {
			intent = new Intent(context, Class.forName(activity));
			// A receiver's context is not an activity, so starting one needs a new task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The alarm id goes back under the same package-prefixed key, so the opened activity
			// can read it.
			intent.putExtra(key + ".alarmid", alarmid);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("!!! return - catch 1");
			return;
		}

		try {
			// With request code 0 and FLAG_UPDATE_CURRENT, every notification from this receiver
			// shares one PendingIntent, and each new one replaces its extras.
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			builder.setContentIntent(contentIntent);
			NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			// A notification with the same id replaces the one already shown; different ids stack.
			nm.notify(id, builder.build());
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("!!! return - catch 2");
		}
	}

	/**
	 * Registers the fixed reminder channel on Android O and later and returns its id. Registering
	 * an id that already exists does not add a second channel. Earlier versions get null.
	 */
	public static String createNotificationChannel(Context context) {
		final String CHANNEL_ID;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            System.out.println("!!! createNotificationChannel, if");
            CharSequence CHANNEL_NAME = "Sample Reminder";
            String CHANNEL_DESC = "Sample Reminder Notifications";

            CHANNEL_ID = "channel_reminder";

            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setDescription(CHANNEL_DESC);
            notificationChannel.enableVibration(false);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        } else {
            // Channels exist only from Android O on
            System.out.println("!!! createNotificationChannel, return null");
            CHANNEL_ID = null;
        }
        return CHANNEL_ID;
	}
}
