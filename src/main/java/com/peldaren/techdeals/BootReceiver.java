/*
 * When the device finishes booting, schedules a repeating inexact alarm that broadcasts to
 * AManager. It reads settings.txt to choose between the default interval and the long interval
 * held in string resources.
 */
package com.peldaren.techdeals;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.GregorianCalendar;

public class BootReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Any broadcast whose action is not boot-completed is ignored.
		if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
			// Set the Date
			Long now = new GregorianCalendar().getTimeInMillis();
			// Load default interval alarm setup
			String sInt = context.getString(R.string.interval_time);
			// The interval strings must hold plain millisecond counts, because Long.parseLong
			// throws on any other text.
			Long interval = Long.parseLong(sInt);
			String sInfInt = context.getString(R.string.infinate_time);
			Long infinite = Long.parseLong(sInfInt);
			// Setup the Alarm
			Intent AlmIntent = new Intent(context, AManager.class);
			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			// Find whether or not the infinite alarm is set
			File myFilesDir = context.getFilesDir();
			File file = new File(myFilesDir, "settings.txt");
			StringBuilder text = new StringBuilder();
			boolean fileFound = false;
			try {
				String line;
				BufferedReader br = new BufferedReader(new FileReader(file));
				while ((line = br.readLine()) != null) {
					text.append(line);
					fileFound = true;
				}
				br.close();
			} catch (IOException e) {
			}
			String settings = text.toString();
			// The long interval is used only when settings.txt exists, has at least one line, and
			// is not exactly "Notificaion1". For example, after InfiniteIntervalListener writes
			// "Notificaion0", this branch is taken. A missing or empty file uses the default
			// interval.
			if ((fileFound == true) && (!settings.equals("Notificaion1"))) {
				// Start alarm with infinite Interval
				am.setInexactRepeating(AlarmManager.RTC_WAKEUP, now+infinite, infinite,PendingIntent.getBroadcast(context, 1, AlmIntent, PendingIntent.FLAG_UPDATE_CURRENT));
			} else {
				// Start alarm with default Interval
				am.setInexactRepeating(AlarmManager.RTC_WAKEUP, now+interval, interval,PendingIntent.getBroadcast(context, 1, AlmIntent, PendingIntent.FLAG_UPDATE_CURRENT));
			}
		}

	}
}
