/*
 * Handles a tap by starting the feed download with the activity's feed URL, filling three values
 * keyed "&ec", "&ea" and "&el" from string resources and passing them to the library objects, and
 * starting a repeating timer that drives image loading.
 */
package com.peldaren.techdeals;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import java.util.Timer;

final class DealsClickListener implements View.OnClickListener {
    final ViewDeals deals;

    DealsClickListener(ViewDeals deals)
    {
        this.deals = deals;
    }

	public final void onClick(View paramView)
    {
        FeedDownloadTask feedDownloadTask = new FeedDownloadTask(deals);
        // The serial executor runs tasks one at a time, so image downloads queued later wait until
        // this feed download finishes.
        feedDownloadTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new String[]{deals.feedUrl});

        DealsHolder dealsHolder = new DealsHolder(deals);
        com.google.android.gms.b.k tracker = com.google.android.gms.b.c.a(deals.getBaseContext()).a(0);
        com.google.android.gms.b.f eventBuilder = new com.google.android.gms.b.f();
        eventBuilder.a("&ec", dealsHolder.deals.getString(R.string.catid1));
        eventBuilder.a("&ea", dealsHolder.deals.getString(R.string.actionid1));
        eventBuilder.a("&el", dealsHolder.deals.getString(R.string.labelid1));
        tracker.a(eventBuilder.a());

        // This Handler is created in onClick, on the main thread, so work the timer posts through
        // it runs where views may be touched.
        Handler handler = new Handler();
        Timer timer = new Timer();
        // The first tick comes after 500 ms, then one every 500 ms.
        timer.scheduleAtFixedRate(new PollingTimerTask(this, handler), 500, 500);
    }
}
