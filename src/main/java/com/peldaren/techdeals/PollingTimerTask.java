package com.peldaren.techdeals;

import android.os.Handler;

import java.util.TimerTask;

final class PollingTimerTask extends TimerTask {
    private final Handler handler;
    final DealsClickListener listener;
    
    PollingTimerTask(DealsClickListener paramDealsClickListener, Handler paramHandler)
    {
        this.listener = paramDealsClickListener;
    	this.handler = paramHandler;
    }

    public final void run()
    {
        handler.post(new ImageLoadRunnable(this));
    }
}
