/*
 * Bridges a native game engine to Android features by polling static flags that native code sets
 * on CJni. A Handler created in onCreate fires about once a second, acts on at most one raised
 * flag per tick, clears it and then reposts itself; onDestroy removes its pending messages to end
 * the loop. The actions include showing dialogs, sharing, opening store pages through openPlayApp,
 * and showing interstitial or video ads. Results go back to native code through the three native
 * static methods, called from the poll, the ad-notify callback and video completion.
 */
package com.evvara.tech;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.lansalix.adstatistics.ADCtrl;
import com.lansalix.adstatistics.ADNotifyOurAppGame;
import com.lansalix.adstatistics.NewAdCtrl;

import lulu.ninja.jump.run.up.R;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Game extends AdAllActivity implements ADNotifyOurAppGame {
	public native static void sendReady(String str);
	public native static void sendOurAppGame(String str);
	public native static void SendInfo(String str);
	CheckJniHandler mHandler;
	/**
	 * Counts poll ticks, each about one second apart; lastAdCount holds the tick at which an
	 * interstitial was last really requested.
	 */
	int count = 0;
	int lastAdCount = 0;
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
            super.onCreate(savedInstanceState);  
            
            mHandler = new CheckJniHandler();
            // This starts the once-per-second poll. Each handled message posts the next one, so
            // the loop keeps running after the first tick until onDestroy removes it.
            mHandler.sendMessageDelayed(new Message(), 1000);
    }  

	/**
	 * Opens the store listing of the given package through a market: URI; if no activity can
	 * handle it, the error is logged and nothing else happens.
	 */
	public void openPlayApp(String pckg)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=" + pckg));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Log.e("openPlayApp", "no app opens " + intent.getData());
		}
	}
	@Override
	public void OurAppGameNotify(boolean bShow, String strOurAppGamePckgName,
			String strAppPackageName) {
		Log.e("OurAppGameNotify", bShow + " pckg="+strOurAppGamePckgName+ "a void=" + strAppPackageName);
		// The native side is told only when showing is requested and the reported app package does
		// not contain "mahjong"; the argument passed is an empty string.
		if (bShow && !strAppPackageName.contains("mahjong")) {
			Log.e("1111111", bShow + " pckg="+strOurAppGamePckgName+ "a void=" + strAppPackageName);
			sendOurAppGame("");
		}

	};
	// Polls the flags set by the native side once per second
	class CheckJniHandler extends Handler {
        /**
         * Flags are tested in a fixed else-if order, so when several are set in the same second
         * only the first is handled and the rest wait for later ticks; each branch clears its own
         * flag so the request is acted on once.
         */
        public void handleMessage(Message msg){
	    	super.handleMessage(msg);
	    	count ++;

	    	if (CJni.isShow) {
	    		Log.e("", "show back dialog");
	    		NewAdCtrl.dialog();
				CJni.isShow = false;
			} else if (CJni.isGood) {
				Log.e("", "show good");
				openPlayApp(getPackageName());
				CJni.isGood = false;
			}  else if (CJni.bOpenShareDetail) {
				Log.e("", "show share bOpenShareDetail");
				CJni.bOpenShareDetail = false;
				// The flag is already cleared, so a mode outside 0 to 3 drops the request
				// silently. Mode 2 builds the score from two parts, e.g. bigTime 12 and smallTime
				// 5 give 12.5"; the other modes send jumpHeight.
				if (CJni.gameMode == 2) {
					postFacebookChallenge("Limite Mode", ""+CJni.bigTime +"." +CJni.smallTime +"\"");
				} else if (CJni.gameMode == 0) {
					postFacebookChallenge("Classic Mode", ""+CJni.jumpHeight);
				} else if (CJni.gameMode == 1) {
					postFacebookChallenge("Zen Mode", ""+CJni.jumpHeight);
				} else if (CJni.gameMode == 3) {
					postFacebookChallenge("Acade Mode", ""+CJni.jumpHeight);
				}
			} else if (CJni.isShare) {
				Log.e("", "show share");
				CJni.isShare = false;
				onClickPostStatusUpdate(getString(R.string.app_name));
				CJni.isShare = false;
			} else if (CJni.isShowRate) {
				Log.e("", "show rate");
				NewAdCtrl
						.dialogRate();
				CJni.isShowRate = false;
			}  else if (CJni.isShowVideo) {
				Log.e("", "show isShowVideo");
				showBetterVideoAd();
				CJni.isShowVideo = false;
			} else if (CJni.isShowMore) {
				showBetterMore();
				AD.nMoreType ++;
				CJni.isShowMore = false;
			}  else if (CJni.openOurGame) {
				CJni.openOurGame = false;
				Log.e("openOurGame", ADCtrl.ourAppGamePackage);
				openPlayApp(ADCtrl.ourAppGamePackage);
			} else if (CJni.openFreecell) {
				openPlayApp("pppcard.freecell.solitaire.poker");
				CJni.openFreecell = false;
			} else if (CJni.openSolitaire) {
				openPlayApp("pppcard.klondike.solitaire.poker");
				CJni.openSolitaire = false;
			} else if (CJni.openTripeaks) {
				openPlayApp("pppcard.tripeaks.solitaire.poker");
				CJni.openTripeaks = false;
			} else if (CJni.openPyramid) {
				openPlayApp("pppcard.pyramid.solitaire.poker");
				CJni.openPyramid = false;
			} else if (CJni.openSpider) {
				openPlayApp("ppp.spider.solitaire.poker");
				CJni.openSpider = false;
			} else if (CJni.openGame != 0) {
				switch (CJni.openGame) {
				case CJni.ANDROID_MSG_OPEN_V3SOLITAIRE:
					openPlayApp("jinjin.klondike.solitaire.poker");
					break;
				case CJni.ANDROID_MSG_OPEN_REVERSI:
					openPlayApp("jinjin.ninja.reversi.othello");
					break;
				case CJni.ANDROID_MSG_OPEN_STARBOX:
					openPlayApp("ppp.star.box.puzzle.game");
					break;
				case CJni.ANDROID_MSG_OPEN_SUDOKU:
					openPlayApp("ppp.sudoku.number.puzzles.game");
					break;
				case CJni.ANDROID_MSG_OPEN_V2FREECELL:
					openPlayApp("zzz.freecell.solitaire.poker");
					break;
				case CJni.ANDROID_MSG_OPEN_V2MAHJONG:
					openPlayApp("jinjin.mahjong.master.solitaire");
					break;
				case CJni.ANDROID_MSG_OPEN_V3BUBBLE:
					openPlayApp("jinjin.bubble.shooter.bubbleshooter");
					break;
				case CJni.ANDROID_MSG_OPEN_V3PYRAMID:
					openPlayApp("jinjin.pyramid.solitaire.poker");
					break;
				case CJni.ANDROID_MSG_OPEN_V3SPIDER:
					openPlayApp("jinjin.spider.solitaire.poker");
					break;
				case CJni.ANDROID_MSG_OPEN_V2SOLITAIRE:
					openPlayApp("zzz.klondike.solitaire.poker");
					break;
				case CJni.ANDROID_MSG_OPEN_V2SPIDER:
					openPlayApp("zzz.spider.solitaire.poker.hd");
					break;
				case CJni.ANDROID_MSG_OPEN_V3TRIPEAKS:
					openPlayApp("zzz.tripeaks.solitaire.poker");
					break;
				case CJni.ANDROID_MSG_OPEN_V2PARAMID:
					openPlayApp("zzz.pyramid.solitaire.game.free");
					break;
				case CJni.ANDROID_MSG_OPEN_ZBUBBLE:
					openPlayApp("zzz.free.bubble.shooter.game");
					break;
				case CJni.ANDROID_MSG_OPEN_V3MAHJONG:
					openPlayApp("qinz.mahjong.hd.free.game");
					break;
				case CJni.ANDROID_MSG_OPEN_V4MAHJONG:
					openPlayApp("ding.free.mahjong.game.hd");
					break;
				case CJni.ANDROID_MSG_OPEN_V4MAHJONG_P:
					openPlayApp("ding.mahjong.solitaire");
					break;
				case CJni.ANDROID_MSG_OPEN_UNBLOCK:
					openPlayApp("ding.unblock.me.car.blocks");
					break;
				case CJni.ANDROID_MSG_OPEN_V4SOLITAIRE_PRO:
					openPlayApp("qinz.spider.freecell.pyramid.solitaire");
					break;
				case CJni.ANDROID_MSG_OPEN_V4SPIDER:
					openPlayApp("qinz.classic.spider.solitaire.spidersolitaire");
					break;
				case CJni.ANDROID_MSG_OPEN_V4TRIPEAS:
					openPlayApp("qinz.tripeaks.solitaire.tripeakssolitaire");
					break;
				case CJni.ANDROID_MSG_OPEN_BUBBLE:
					openPlayApp("yyygame.bubble.shooter.bubbleshooter");
					break;
				case CJni.ANDROID_MSG_OPEN_MAHJONG:
					openPlayApp("yyygame.mahjong.master.game");
					break;
				default:
					break;
				}
				CJni.openGame = 0;
			}
			else if (CJni.isShowChartboost) {
				CJni.isShowChartboost = false;
				Log.e("", "Show Chartboost ad");
				// A cached interstitial is shown at once; otherwise one is only requested, so this
				// tick shows nothing.
				if (AD.isShowAd) {
					if (Chartboost.hasInterstitial("Default")) {
						Chartboost.showInterstitial("Default");
					} else 
						Chartboost.cacheInterstitial("Default");
				}
			} else if (CJni.isShowAD) {
				CJni.isShowAD = false;
				Log.e("", "show ad");
				// With one-second ticks, real interstitials need more than 40 ticks between them:
				// with lastAdCount 10, tick 50 is skipped and tick 51 shows. The request is
				// consumed and nAdShowType still counts up even when skipped.
				if (count - lastAdCount > 40) {
					Log.e("", "show ad real");
					lastAdCount = count;
					if (AD.isShowAd)
						showBetterInterstitialAd();
				}
				
				AD.nAdShowType++;
				
			} else if (!CJni.isVideoReady){
		    	if (isVideoAdReady()) {
		    		CJni.isVideoReady = true;
		    		sendReady("");
		    	}
			}
	    	// Reposting at the end of every tick, whichever branch ran, is what keeps the loop
	    	// alive.
	    	mHandler.sendMessageDelayed(new Message(), 1000);
    	}
	};
    @Override  
	public Cocos2dxGLSurfaceView onCreateView() {  
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);  
		// Requests an RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8); 
		return glSurfaceView;  
	}
    @Override
	public void onDestroy() {
		super.onDestroy();
		// Removing every pending message stops the poll loop, so no tick runs against a destroyed
		// activity.
		mHandler.removeCallbacksAndMessages(null);
	}
    @Override
	public void videoAdComplete() {
		// notify the native side that the video finished
		super.videoAdComplete();
		SendInfo("");
	}
}
