/*
 * Runs on the UI thread at every timer tick. Once the parser has filled imageUrls and no batch has
 * started yet, it queues one image download for each item that has a URL. It records from slot 1
 * onward which item each image belongs to, then marks the batch as started so later ticks do
 * nothing.
 */
package com.peldaren.techdeals;

import android.os.AsyncTask;
import android.widget.ImageView;

final class ImageLoadRunnable implements Runnable {
        final PollingTimerTask task;

        ImageLoadRunnable(PollingTimerTask task)
        {
            this.task = task;
        }

        public final void run()
        {
        	// An empty imageUrls array, as when the feed has no items, keeps every tick from
        	// starting anything.
        	if (ViewDeals.imageUrls.length > 0 && ViewDeals.imageUrls[0] != null & ViewDeals.imagesStarted == 0) {
            	ViewDeals.imageItemIndexes = new int[ViewDeals.itemCount + 1];
            	int imageNumber=1;
            	for (int i = 0; i < ViewDeals.itemCount ; i++) {
            		// Set before the task is built, because the task's constructor stores its view
            		// at this index.
            		ViewDeals.imageIndex = i;
            		String imageUrl = ViewDeals.imageUrls[i];
            		if (imageUrl != "") {
	                    ImageDownloadTask imageTask=new ImageDownloadTask(task.listener.deals, new ImageView(task.listener.deals.getBaseContext()));
	                    imageTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new String[]{imageUrl});
	                    // With URLs only on items 0 and 2, slot 1 gets 0 and slot 2 gets 2.
	                    ViewDeals.imageItemIndexes[imageNumber] = ViewDeals.imageIndex;
	                    imageNumber++;
            		}
                    // Reached on the last item; the index goes back to 1 so the download callbacks
                    // fill slots from the start.
                    if (ViewDeals.imageIndex == ViewDeals.itemCount - 1) {
                    	ViewDeals.imagesStarted = 1;
                    	ViewDeals.imageIndex = 1;
                    }
            	}
        	}
        }
}
