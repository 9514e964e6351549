package com.evvara.tech;

import android.content.Intent;

import lulu.ninja.jump.run.up.R;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Shares the game's status and challenges as plain text through Android's share chooser.
 */
public class facebookShareActivity extends Cocos2dxActivity {

	public void postFacebookChallenge(String mode, String score) {
		onClickPostStatusUpdate(getString(R.string.app_name) + " " + mode + ": " + score);
	}

	public void onClickPostStatusUpdate(String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		startActivity(Intent.createChooser(intent, null));
	}
}
