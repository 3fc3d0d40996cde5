/*
 * Handles a tap on the long-interval option. It schedules the alarm with the infinite interval
 * through Settings and writes "Notificaion0" to settings.txt, so MainActivity and BootReceiver
 * pick the same interval later.
 */
package com.peldaren.techdeals;

import android.content.Context;
import android.view.View;

import java.io.FileOutputStream;
import java.util.GregorianCalendar;

final class InfiniteIntervalListener implements View.OnClickListener {
	final Settings settings;

	InfiniteIntervalListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public final void onClick(View v) {
		String sInfInt = Settings.appContext
				.getString(R.string.infinate_time);
		Long infinite = Long.parseLong(sInfInt);
		Long now = new GregorianCalendar().getTimeInMillis();
		this.settings.scheduleAlarm(now + infinite, infinite);
        
		try {
			String FILENAME = "settings.txt";
			// Any value other than "Notificaion1" makes the readers choose the long interval. This
			// marker replaces the file contents.
			String string = "Notificaion0";
			FileOutputStream fos = Settings.appContext
					.openFileOutput(FILENAME, Context.MODE_PRIVATE);
			fos.write(string.getBytes());
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
