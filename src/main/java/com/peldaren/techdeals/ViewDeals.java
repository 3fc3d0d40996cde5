/*
 * Shows deals for one feed. onCreate reads the dealType extra, picks the matching feed string
 * resource and stores it in feedUrl, then gives this activity to the refresh button's listener.
 * The menu offers Settings and a home item that returns to MainActivity, and onStart and onStop
 * bracket the analytics sessions.
 */
package com.peldaren.techdeals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.flurry.android.FlurryAgent;

public class ViewDeals extends android.support.v7.a.f {
	static int itemCount = 1;
	static String[] imageUrls = new String[1];
	String feedUrl = null;
	static int imageIndex = 0;
	static int imagesStarted = 0;
	public static String latestPubDate;
	static int[] imageItemIndexes = new int[1];

	public void getSettings(View view) {
		Intent intent = new Intent(getApplicationContext(), Settings.class);
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deal_view);

		n.b().a(true);

		Bundle bundle = getIntent().getExtras();
		// When the intent carries no extras, the default "deals1" selects feed1.
		String message = "deals1";
		if (bundle != null) {
			message = bundle.getString("dealType");
		}
		// For example, "deals3" selects R.string.feed3. Any value outside deals1 to deals8 falls
		// through to feed1.
		if (message.contentEquals("deals1")) {
			feedUrl = getResources().getString(R.string.feed1);
		} else if (message.contentEquals("deals2")) {
			feedUrl = getResources().getString(R.string.feed2);
		} else if (message.contentEquals("deals3")) {
			feedUrl = getResources().getString(R.string.feed3);
		} else if (message.contentEquals("deals4")) {
			feedUrl = getResources().getString(R.string.feed4);
		} else if (message.contentEquals("deals5")) {
			feedUrl = getResources().getString(R.string.feed5);
		} else if (message.contentEquals("deals6")) {
			feedUrl = getResources().getString(R.string.feed6);
		} else if (message.contentEquals("deals7")) {
			feedUrl = getResources().getString(R.string.feed7);
		} else if (message.contentEquals("deals8")) {
			feedUrl = getResources().getString(R.string.feed8);
		} else {
			feedUrl = getResources().getString(R.string.feed1);
		}

		final Button refresh = (Button) findViewById(R.id.buttonGetDeals1);

		refresh.setOnClickListener(new DealsClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection

		int id = item.getItemId();
		// The settings item is checked before the switch. After Settings starts, the same id
		// reaches the default branch and is also passed to the superclass.
		if (id == R.id.action_settings) {
			Intent intent = new Intent(getApplicationContext(), Settings.class);
			startActivity(intent);
		}

		switch (item.getItemId()) {
		// The home item opens MainActivity and consumes the event.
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
		// Each onStart begins a Flurry session that the matching onStop ends, so the two calls
		// stay paired.
		FlurryAgent.onStartSession(this, getBaseContext().getString(R.string.flurryAPIKey));
	}

	@Override
	public void onStop() {
		super.onStop();
		com.google.android.gms.b.c.a((Context) this).c();
		FlurryAgent.onEndSession(this);
	}
}
