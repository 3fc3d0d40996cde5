/*
 * Runs on the timer's own thread at each tick and only posts ImageLoadRunnable to the Handler, so
 * the view work runs on the thread that created that Handler.
 */
package com.peldaren.techdeals;

import android.os.Handler;

import java.util.TimerTask;

final class PollingTimerTask extends TimerTask {
    private final Handler handler;
    final DealsClickListener listener;
    
    PollingTimerTask(DealsClickListener listener, Handler handler)
    {
        this.listener = listener;
    	this.handler = handler;
    }

    public final void run()
    {
        handler.post(new ImageLoadRunnable(this));
    }
}
