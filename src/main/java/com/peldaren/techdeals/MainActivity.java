/*
 * The main screen. Each getDeals handler opens ViewDeals with a dealType extra that selects one of
 * eight feeds. onCreate schedules the repeating AManager alarm, choosing the interval from
 * settings.txt in the same way as BootReceiver. The options menu opens Settings. onStart and
 * onStop bracket the analytics sessions.
 */
package com.peldaren.techdeals;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.flurry.android.FlurryAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.GregorianCalendar;

public class MainActivity extends android.support.v7.a.f {
	public void getDeals1(View view) {

		Intent intent = new Intent(getApplicationContext(), ViewDeals.class);
		// ViewDeals maps "deals1" to "deals8" to the feed1 to feed8 string resources, and it falls
		// back to feed1 for any other value.
		intent.putExtra("dealType", "deals1");
		startActivity(intent);
	}

	public void getDeals2(View view) {

		Intent intent = new Intent(getApplicationContext(), ViewDeals.class);
		intent.putExtra("dealType", "deals2");
		startActivity(intent);
	}

	public void getDeals3(View view) {

		Intent intent = new Intent(getApplicationContext(), ViewDeals.class);
		intent.putExtra("dealType", "deals3");
		startActivity(intent);
	}

	public void getDeals4(View view) {

		Intent intent = new Intent(getApplicationContext(), ViewDeals.class);
		intent.putExtra("dealType", "deals4");
		startActivity(intent);
	}

	public void getDeals5(View view) {

		Intent intent = new Intent(getApplicationContext(), ViewDeals.class);
		intent.putExtra("dealType", "deals5");
		startActivity(intent);
	}

	public void getDeals6(View view) {

		Intent intent = new Intent(getApplicationContext(), ViewDeals.class);
		intent.putExtra("dealType", "deals6");
		startActivity(intent);
	}

	public void getDeals7(View view) {

		Intent intent = new Intent(getApplicationContext(), ViewDeals.class);
		intent.putExtra("dealType", "deals7");
		startActivity(intent);
	}

	public void getDeals8(View view) {

		Intent intent = new Intent(getApplicationContext(), ViewDeals.class);
		intent.putExtra("dealType", "deals8");
		startActivity(intent);
	}

	public void getFacebook(View view) {
        try {
        	startActivity(new Intent("android.intent.action.VIEW",
        			Uri.parse("fb://page/samplepage")));
        } catch (Exception e) {
        	// If no installed app handles the fb: URI, starting it throws. The web address is then
        	// opened in a browser instead.
        	startActivity(new Intent("android.intent.action.VIEW",
        			Uri.parse("https://www.facebook.com/samplepage")));
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		n.b().a(true);

		// Load default interval alarm setup
		String sInt = getString(R.string.interval_time);
		// Both interval resources are parsed as milliseconds and must be numeric.
		Long interval = Long.parseLong(sInt);
		String sInfInt = getString(R.string.infinate_time);
		Long infinite = Long.parseLong(sInfInt);
		// Set the Date
		Long now = new GregorianCalendar().getTimeInMillis();
		// Setup the Alarm
		Intent AlmIntent = new Intent(this, AManager.class);
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

		// Find whether or not the infinite alarm is set
		File myFilesDir = getFilesDir();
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
		// The alarm is rescheduled each time the activity is created. Request code 1 with
		// FLAG_UPDATE_CURRENT matches the PendingIntent used in BootReceiver and Settings, so each
		// call replaces the earlier alarm instead of adding a second one.
		if ((fileFound == true) && (!settings.equals("Notificaion1"))) {
			// Start alarm with infinite Interval
			am.setInexactRepeating(AlarmManager.RTC_WAKEUP, now + infinite,
					infinite, PendingIntent.getBroadcast(this, 1, AlmIntent,
							PendingIntent.FLAG_UPDATE_CURRENT));
		} else {
			// Start alarm with default Interval
			am.setInexactRepeating(AlarmManager.RTC_WAKEUP, now + interval,
					interval, PendingIntent.getBroadcast(this, 1, AlmIntent,
							PendingIntent.FLAG_UPDATE_CURRENT));
		}

		// Set up the app tracker
		com.google.android.gms.b.c.a((Context) this).a(
				R.xml.app_tracker);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
		case R.id.action_settings:
			Intent intent = new Intent(getApplicationContext(), Settings.class);
			startActivity(intent);
		}
		// The settings item starts Settings and then still falls through to the superclass, which
		// gets every item.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Each onStart begins a Flurry session that the matching onStop ends, so the two calls
		// stay paired.
		FlurryAgent.onStartSession(this, getString(R.string.flurryAPIKey));
		com.google.android.gms.b.c.a((Context) this).a(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		com.google.android.gms.b.c.a((Context) this).c();
		FlurryAgent.onEndSession(this);
	}

}
