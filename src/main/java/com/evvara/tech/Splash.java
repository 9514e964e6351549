/*
 * Shows a splash layout, launches Game after one second and closes itself after three, using two
 * Handlers whose delayed messages are queued in onCreate.
 */
package com.evvara.tech;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import lulu.ninja.jump.run.up.R;

public class Splash extends Activity {
	StartGameHandler mHandler;
	FinishHandler mHandlerFinish;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		mHandler = new StartGameHandler();
        mHandler.sendMessageDelayed(new Message(), 1000);
        
        mHandlerFinish = new FinishHandler();
        // The splash finishes two seconds after Game starts. If the splash closes earlier,
        // onDestroy drops both messages.
        mHandlerFinish.sendMessageDelayed(new Message(), 3000);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing both queues keeps Game from being launched, and finish from running, once the
		// splash is already gone.
		mHandler.removeCallbacksAndMessages(null);
		mHandlerFinish.removeCallbacksAndMessages(null);
	}
	class StartGameHandler extends Handler {
        public void handleMessage(Message msg){
	    	super.handleMessage(msg);
	    	
	    	// Game opens on top of the still-open splash, which the second handler closes later.
	    	startActivity(new Intent(Splash.this, Game.class));
	    }
	}
	class FinishHandler extends Handler {
        public void handleMessage(Message msg){
	    	super.handleMessage(msg);
	    	
	    	finish();
	    }
	}
}
