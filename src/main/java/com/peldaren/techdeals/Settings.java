/*
 * The settings screen. It keeps the application context in a static field for its button listeners
 * and sends the two option buttons to listeners that reschedule the AManager alarm through
 * scheduleAlarm. The home item returns to MainActivity.
 */
package com.peldaren.techdeals;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import com.flurry.android.FlurryAgent;

public class Settings extends android.support.v7.a.f {
	/**
	 * Set in onCreate before the listeners are attached. InfiniteIntervalListener and
	 * scheduleAlarm read it, so they rely on onCreate having run first.
	 */
	static Context appContext;

	public final void scheduleAlarm(Long quickDateTime, Long interval) {
		// Intent to trigger the AManager receiver
		Intent AlmIntent = new Intent(appContext, AManager.class);
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// Uses request code 1 with FLAG_UPDATE_CURRENT, like MainActivity and BootReceiver. The
		// alarm scheduled here replaces any earlier one, starting at quickDateTime and repeating
		// every interval milliseconds.
		am.setInexactRepeating(AlarmManager.RTC_WAKEUP, quickDateTime,
				interval, PendingIntent.getBroadcast(this, 1, AlmIntent,
						PendingIntent.FLAG_UPDATE_CURRENT));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_view);
		n.b().a(true);
		appContext = getApplicationContext();

		// buttons

		final Button notify1 = (Button) findViewById(R.id.radioButton1);
		final Button notify2 = (Button) findViewById(R.id.radioButton2);

		notify1.setOnClickListener(new InfiniteIntervalListener(this));

		notify2.setOnClickListener(new ReminderClickListener(this));

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
		case android.R.id.home:
			Intent intent = new Intent(getApplicationContext(),
					MainActivity.class);
			startActivity(intent);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		com.google.android.gms.b.c.a((Context) this).a(this);
		FlurryAgent.onStartSession(this, appContext.getString(R.string.flurryAPIKey));
	}

	@Override
	public void onStop() {
		super.onStop();
		com.google.android.gms.b.c.a((Context) this).c();
		FlurryAgent.onEndSession(this);
	}

}
