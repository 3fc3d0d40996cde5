/*
 * Robolectric tests of reminders. The Settings radio buttons, or the choice saved in settings.txt,
 * set the repeat interval of an alarm aimed at AManager. MainActivity and BootReceiver set that
 * alarm again. AManager posts a notification when feed1's latest pubDate differs from the one
 * saved in last_pubDate.txt. AManager keeps its latest title and pubDate in statics, so the
 * notification test resets them first.
 */
package com.peldaren.techdeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
	private static final long DAY = 86400000L;
	private static final long INFINITE = 315360000000L;
	private final Application app = RuntimeEnvironment.getApplication();

	private long alarmInterval() {
		// getNextScheduledAlarm takes the alarm out of the shadow's list, so each call checks only
		// what the step before it scheduled.
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(AManager.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		return alarm.interval;
	}

	private String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(app.getFilesDir(), name).toPath()));
	}

	private void write(String name, String text) throws Exception {
		// MODE_PRIVATE overwrites the file, so each write replaces the saved choice.
		try (FileOutputStream out = app.openFileOutput(name, Context.MODE_PRIVATE)) {
			out.write(text.getBytes());
		}
	}

	@Test
	public void remindersSetTheAlarmAndSaveTheChoice() throws Exception {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		// Button 1 saves Notificaion0 with the INFINITE interval; button 2 saves Notificaion1 with
		// a daily one.
		settings.findViewById(R.id.radioButton1).performClick();
		assertEquals(INFINITE, alarmInterval());
		assertEquals("Notificaion0", read("settings.txt"));
		settings.findViewById(R.id.radioButton2).performClick();
		assertEquals(DAY, alarmInterval());
		assertEquals("Notificaion1", read("settings.txt"));
	}

	@Test
	public void theSavedChoiceSetsTheAlarmOnOpeningAndAfterBoot() throws Exception {
		Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
		// With no settings.txt yet, opening MainActivity sets the daily alarm, just as a saved
		// Notificaion1 does.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(DAY, alarmInterval());
		new BootReceiver().onReceive(app, boot);
		assertEquals(DAY, alarmInterval());

		write("settings.txt", "Notificaion0");
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(INFINITE, alarmInterval());
		new BootReceiver().onReceive(app, boot);
		assertEquals(INFINITE, alarmInterval());

		write("settings.txt", "Notificaion1");
		new BootReceiver().onReceive(app, boot);
		assertEquals(DAY, alarmInterval());
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_DATE_CHANGED));
		// A broadcast other than boot completed schedules nothing, so the list stays empty.
		assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
	}

	@Test
	public void theAlarmNotifiesOfNewDealsOnly() throws Exception {
		// These statics may hold values from earlier tests in the same JVM.
		AManager.latestPubDate = null;
		AManager.latestTitle = "";
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		ShadowNotificationManager notifications = shadowOf(manager);
		// With no server running, the first check writes "Nothing to see here" to last_pubDate.txt
		// and posts nothing.
		new AManager().onReceive(app, new Intent());
		assertEquals("Nothing to see here", read("last_pubDate.txt"));
		assertEquals(0, notifications.size());
		// feed1 can't be loaded: the generic line
		new AManager().onReceive(app, new Intent());
		assertEquals("There are new deals to check out", notifications.getNotification(0).extras.getString(Notification.EXTRA_TEXT));

		HttpServer server = DealsTest.serveFeeds();
		try {
			// the check waits for feed1's latest title and pubDate
			new AManager().onReceive(app, new Intent());
			Notification notification = notifications.getNotification(0);
			assertEquals("Example Offers", notification.extras.getString(Notification.EXTRA_TITLE));
			assertEquals("Deals 1: Laptop offer 1", notification.extras.getString(Notification.EXTRA_TEXT));
			assertNotEquals(0, notification.getSmallIcon().getResId());
			// Tapping the notification opens ViewDeals.
			assertEquals(ViewDeals.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

			// Saving the fetched pubDate as the deals screen does makes the saved and fetched
			// dates match. cancelAll empties the shadow's list, so zero afterwards shows that
			// nothing new was posted.
			new PubDateHandler(Robolectric.buildActivity(ViewDeals.class).setup().get(), AManager.latestPubDate);
			AManager.latestPubDate = null;
			manager.cancelAll();
			new AManager().onReceive(app, new Intent());
			assertEquals(0, notifications.size());
		} finally {
			server.stop(0);
		}
	}
}
