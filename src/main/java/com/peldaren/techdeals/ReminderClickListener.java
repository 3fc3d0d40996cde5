/*
 * On a tap, schedules a repeating alarm whose first run is one interval from now, then writes a
 * marker string to a private settings file.
 */
package com.peldaren.techdeals;

import android.content.Context;
import android.view.View;

import java.io.FileOutputStream;
import java.util.GregorianCalendar;

final class ReminderClickListener implements View.OnClickListener {
    final Settings settings;

    ReminderClickListener(Settings settings)
    {
        this.settings = settings;
    }

    public final void onClick(View paramView)
    {
        Long timeNow = new GregorianCalendar().getTimeInMillis();
        // The interval comes from a string resource and is added to a millisecond timestamp, so it
        // is read as milliseconds; non-numeric text makes parseLong throw here.
        Long interval = Long.parseLong(Settings.appContext.getString(R.string.interval_time));
        settings.scheduleAlarm(timeNow + interval, interval);
        try {
            // Private mode replaces any earlier contents of the file.
            FileOutputStream fos = Settings.appContext.openFileOutput("settings.txt", Context.MODE_PRIVATE);
            fos.write("Notificaion1".getBytes());
            fos.close();
        } catch (Exception e) {
            // A failed write is only logged; the alarm stays scheduled.
            e.printStackTrace();
        }
    }
}
