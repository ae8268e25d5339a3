/*
 * Starts Utils.initMessages on a second background thread and, until told to stop, sends a
 * progress percentage to the handler every interval. The value rises by one per tick while loading
 * runs and jumps to 100 once Utils reports the messages initialised. The receiver must call
 * setState(STATE_DONE) to end the loop.
 */
package com.dorlaren.womensextests;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * The <code>ProgressThread</code> represents helper that derive from <code>Thread</code>.
 * It starts the loading of the messages and reports the progress to a handler
 * until it is told to stop.
 *
 */
public class ProgressThread extends Thread {        
    
    // Class constants defining state of the thread
    public final static int STATE_DONE = 0;
    final static int STATE_RUNNING = 1;
    
    // Message handler used by thread
    Handler mHandler;
    
    // Context, used to access application assets.
    Context mContext;
    
    // Current state of the thread
    int mState;  
    
    // Time between updates in milliseconds
    long mSleepInterval;
    
    // The percentage variable
    int total;

    /**
     * The <code>ProgressThread</code> constructor.
     */
    public ProgressThread(Handler h, Context c) {
    	mHandler = h;
        // The interval is read on every tick, so setUpdateInterval takes effect from the next
        // sleep.
        mSleepInterval = 100;
        mContext = c;
    }
       
    
    public void run() {

        mState = STATE_RUNNING;   
        total = 0;
        
     // Start lengthy operation in a background thread
        new Thread(new Runnable() {
            public void run() {
            	Utils.initMessages(mContext);
            }
        }).start();
        
        while (mState == STATE_RUNNING) {
            
        	// Sleep for the specified interval
			try {
				Thread.sleep(mSleepInterval);
			} catch (InterruptedException e) {
				Log.e("ERROR", "Thread Interrupted");
			}

			// Update the handler
			Message msg = mHandler.obtainMessage();
			Bundle b = new Bundle();
			b.putInt("total", total);
			msg.setData(b);
			// The value sent comes from before this tick's check, so 100 reaches the handler one
			// interval after loading finishes.
			mHandler.sendMessage(msg);
			
            if (Utils.isMessagesInit()) {
				total = 100;
			}
			else {
				// Counts ticks rather than real progress; for example, after 30 ticks of 50 ms the
				// handler sees 30 while loading continues.
				total++;
			}
        }
    }
    
    
    public void setState(int state) { 
    	mState = state; 
    }
    
    public void setUpdateInterval(long milli) { 
    	mSleepInterval = milli; 
    }
}
