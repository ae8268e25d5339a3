/*
 * Launch screen with two roles, chosen by the "TRIVIA" extra. With no extra (-1), it loads data,
 * shows the welcome text, and its main button opens the test list. With a test index, it shows
 * that test's description, and the button starts FrameActivity. On the first resume while messages
 * are not yet initialised, a ProgressThread starts and a progress dialog appears; the handler updates
 * the dialog from the thread's messages and dismisses it at 100, then tells the thread to stop.
 */
package com.dorlaren.womensextests;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

/**
 * The <code>Main</code> Activity is the first activity that will be displayed 
 * when the application is launched.
 * <br>
 * Without a chosen trivia test it shows the welcome text and leads to the list of all tests;
 * with a chosen test it shows the test's description and starts it.
 * Viewing other applications from the publisher is also available. 
 */
public class Main extends Activity implements OnClickListener{
    
    /** Id of the progress dialog */
    private static final int PROGRESS_DIALOG = 0;    
	private ProgressThread progressThread;
	private BlaProgressDialog progressDialog;
	/**
	 * -1 means no test is chosen; otherwise it is an index into Utils.getTriviasList().
	 */
	private int triviaID;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
       
        
        Button btnAll= (Button)findViewById(R.id.btn_all);
        btnAll.setOnClickListener(this);
        Button btnRate = (Button)findViewById(R.id.btn_rate);
        btnRate.setOnClickListener(this);
        Button btnMore = (Button)findViewById(R.id.btn_more);
        btnMore.setOnClickListener(this);
        
        progressDialog = new BlaProgressDialog(this);
        progressDialog.setTitle(getString(R.string.app_name));
        progressDialog.setMessage("Loading...");
        
        triviaID = getIntent().getIntExtra("TRIVIA", -1);
        
        TextView welcomeView = (TextView)findViewById(R.id.howto_text);
        
        if (triviaID < 0) {
        	// Data is loaded only on the entry without a test. The entry with a test reads the
        	// list and needs it loaded already.
        	Utils.loadData();        	
        	welcomeView.setText(Utils.parseWelcome());
        }
        else {
        	String description = Utils.getTriviasList().get(triviaID).getDescription();      	
            welcomeView.setText(description);
        }
          
    }

    @Override
	protected void onResume() {
		super.onResume();
		// A ProgressThread is created only on the first such resume; a later one, for example after
		// a pause while loading, leaves the running thread to finish.
		if(!Utils.isMessagesInit() && progressThread == null) {
	        progressThread = new ProgressThread(handler, getApplicationContext());
	        // Polls every 50 ms instead of the default 100.
	        progressThread.setUpdateInterval(50);
	        progressThread.start();
			showDialog(PROGRESS_DIALOG);
		}
	}
    
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case PROGRESS_DIALOG:               
                return progressDialog;                
            default:
                return super.onCreateDialog(id);
        }
    }
    
    /** Update the progress bar */
    final Handler handler = new Handler() {    	
        // Runs on the main thread. "total" is the percentage sent by the thread, and 100 or more
        // means initialisation has finished.
        public void handleMessage(Message msg) {
            int total = msg.getData().getInt("total");
            progressDialog.setProgress(total);
            if (total >= 100) {
               // A screen destroyed while loading, for example when turned, has no dialog left.
               if (!isDestroyed()) dismissDialog(PROGRESS_DIALOG);
                // Setting the state to done ends the thread's polling loop.
                progressThread.setState(ProgressThread.STATE_DONE);
            }
        }
    };

	public void onClick(View v) {
		if (v.getId() == R.id.btn_rate) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName()));			
			startActivity(intent);
			return;
		}
		
		Intent i;
		
		// The more-apps button opens a store search. Otherwise the target depends on whether a
		// test was chosen.
		if (v.getId() == R.id.btn_more) {
			i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExamplePublisher"));
		}
		else if (triviaID < 0) {
			i = new Intent(this, AllTriviasActivity.class);
		}
		else {
			i = new Intent(this, FrameActivity.class);
			// FrameActivity reads this same "TRIVIA" key.
			i.putExtra("TRIVIA", triviaID);
		}		
		startActivity(i);
	}

}
