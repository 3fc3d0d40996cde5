package com.peldaren.techdeals;

import android.os.AsyncTask;
import android.widget.ImageView;

final class ImageLoadRunnable implements Runnable {
        final PollingTimerTask task;

        ImageLoadRunnable(PollingTimerTask paramPollingTimerTask)
        {
            this.task = paramPollingTimerTask;
        }

        public final void run()
        {
        	if (ViewDeals.feedUrls.length > 0 && ViewDeals.feedUrls[0] != null & ViewDeals.counter == 0) {
            	ViewDeals.pageCounts = new int[ViewDeals.feedSelector + 1];
            	int i2=1;
            	for (int i = 0; i < ViewDeals.feedSelector ; i++) {
            		ViewDeals.pendingCount = i;
            		String feeds = ViewDeals.feedUrls[i];
            		if (feeds != "") {
	                    ImageDownloadTask imageView=new ImageDownloadTask(task.listener.deals, new ImageView(task.listener.deals.getBaseContext()));
	                    imageView.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new String[]{feeds});
	                    ViewDeals.pageCounts[i2] = ViewDeals.pendingCount;
	                    i2++;
            		}
                    if (ViewDeals.pendingCount == ViewDeals.feedSelector - 1) {
                    	ViewDeals.counter = 1;
                    	ViewDeals.pendingCount = 1;
                    }
            	}
        	}
        }
}
