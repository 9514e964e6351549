/*
 * Shows rewarded-video, interstitial, more-apps and admob-style interstitial ads by choosing
 * between the AppLovin, Vungle, Chartboost and Google Mobile Ads SDKs in a configurable order of
 * preference. onCreate starts every SDK, preloads an AppLovin rewarded video and, 100 ms later,
 * caches the Chartboost "Default" interstitial, more-apps page and rewarded video.
 * NewAdCtrl.checkAdNew reports the preferred orders back through notify, which stores them in the
 * instance fields and in AD, then may show one interstitial straight away. The showBetter* methods
 * read those fields, and the lifecycle overrides pass each activity event on to Chartboost and
 * Vungle.
 */
package com.evvara.tech;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lansalix.adstatistics.MoveActivity;
import com.lansalix.adstatistics.NewAdCtrl;
import com.lansalix.adstatistics.NewAdNotify;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

public class AdAllActivity extends facebookShareActivity implements
		NewAdNotify {
	/**
	 * AppLovin rewarded-video ad, created in onCreate; every show path and isVideoAdReady read it,
	 * so none of them may run before onCreate.
	 */
	AppLovinIncentivizedInterstitial myIncent;
	/**
	 * Vungle publisher object taken from getInstance, started with this activity in onCreate and
	 * fed its resume, pause and destroy events below.
	 */
	final VunglePub vunglePub = VunglePub.getInstance();
	/**
	 * Order selectors used until notify replaces them: video order 0 (Vungle first) and
	 * interstitial order 1 (AppLovin first).
	 */
	int videoAdType = 0;
	int interstitialAdType = 1;
	int moreAdType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Asks for the ad configuration, passing this activity as the NewAdNotify, so the answer
		// arrives later through notify.
		NewAdCtrl.checkAdNew(this,this);
		// applovin
		AppLovinSdk.initializeSdk(this);
		// The ad is created and preloaded here so that isAdReadyToDisplay can be true by the time
		// a show method is called.
		myIncent = AppLovinIncentivizedInterstitial.create(this);
		// preload
		myIncent.preload(new AppLovinAdLoadListener() {

			public void adReceived(AppLovinAd ad) {

			}

			public void failedToReceiveAd(int errorCode) {

			}

		});
		// vungle
		vunglePub.init(this, "YOUR_VUNGLE_APP_ID");
		vunglePub.setEventListeners(vungleListener);
		// chartboost
		Chartboost.startWithAppId(this, "YOUR_CHARTBOOST_APP_ID",
				"YOUR_CHARTBOOST_APP_SIGNATURE");
		// The delegate answers true to every request and display question and reports a completed
		// rewarded video to videoAdComplete.
		Chartboost.setDelegate(delegate);
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);
		Chartboost.onCreate(this);

		// The handler is built on the thread running onCreate and has no Looper argument, so it
		// posts to that thread's Looper; the caching therefore runs after onCreate has returned,
		// at least 100 ms later.
		new LoadChartBoostHandler().sendMessageDelayed(new Message(), 100);
	}

	/**
	 * The single reward hook: the AppLovin listener calls it when its video is hidden, Vungle
	 * calls it only when isCompletedView is true, and Chartboost calls it from
	 * didCompleteRewardedVideo.
	 */
	public void videoAdComplete() {
		Log.e("", "videoAdComplete");
	}

	AppLovinAdDisplayListener appLovinListener = new AppLovinAdDisplayListener() {
		@Override
		public void adDisplayed(AppLovinAd appLovinAd) {
			// Video started
		}

		@Override
		public void adHidden(AppLovinAd appLovinAd) {
			// Video ended
			videoAdComplete();
			// Starts loading the next AppLovin video, so a later isAdReadyToDisplay check can be
			// true again.
			myIncent.preload(null);
		}
	};

	/**
	 * Of all its callbacks, only onVideoView does anything; the rest are left empty.
	 */
	private final EventListener vungleListener = new EventListener() {

		@Override
		public void onVideoView(boolean isCompletedView, int watchedMillis,
				int videoDurationMillis) {
			// Called when the video view is finished
			if (isCompletedView) {
				videoAdComplete();
			}
		}

		@Override
		public void onAdStart() {
			// Called before playing an ad
		}

		@Override
		public void onAdEnd(boolean wasCallToActionClicked) {
			// Called when the user leaves the ad and control is returned to
			// your application
		}

		@Override
		public void onAdPlayableChanged(boolean isAdPlayable) {
			// Called when the ad's playable state has changed.
		}

		@Override
		public void onAdUnavailable(String reason) {
			// This method is called when an ad cannot be played.
		}
	};

	/**
	 * Each branch plays the first network in its order that has a video ready; if none is ready,
	 * nothing is shown. For example, with videoAdType 2 and only Vungle ready, the Chartboost and
	 * AppLovin checks both fail and vunglePub.playAd() runs.
	 */
	public void showBetterVideoAd() {
		if(videoAdType==0){
			if (vunglePub.isAdPlayable()) {
				vunglePub.playAd();
			} else if (myIncent.isAdReadyToDisplay()) {
				myIncent.show(this, null, null, appLovinListener);
			} else if (Chartboost.hasRewardedVideo("Default")) {
				Chartboost.showRewardedVideo("Default");
			}
		}else if(videoAdType==1){
			if(myIncent.isAdReadyToDisplay()){
				Log.e("", "show video1 aaplovin");
				myIncent.show(this, null, null, appLovinListener);
			}else if(vunglePub.isAdPlayable()){
				Log.e("", "show video1 vungle");
				vunglePub.playAd();
			}else if(Chartboost.hasRewardedVideo("Default")){
				Log.e("", "show video1 chartboost");
				Chartboost.showRewardedVideo("Default");
			}
		}else if (videoAdType == 2) {
			if (Chartboost.hasRewardedVideo("Default")) {
				Chartboost.showRewardedVideo("Default");
			} else if (myIncent.isAdReadyToDisplay()) {
				myIncent.show(this, null, null, appLovinListener);
			} else if (vunglePub.isAdPlayable()) {
				vunglePub.playAd();
			} 
		} else  {
			if (vunglePub.isAdPlayable()) {
				vunglePub.playAd();
			}  
			else if (myIncent.isAdReadyToDisplay()) {
				myIncent.show(this, null, null, appLovinListener);
			} else if (Chartboost.hasRewardedVideo("Default")) {
				Chartboost.showRewardedVideo("Default");
			} 
		} 
	}

	/**
	 * Shows nothing unless AD.isShowAd is true. Otherwise interstitialAdType picks the order, and
	 * every order ends with showAdmobInterstitial as the last resort. For example, with type 2 and
	 * no cached Chartboost interstitial but a ready AppLovin one, AppLovinInterstitialAd.show
	 * runs.
	 */
	public void showBetterInterstitialAd() {
		if (AD.isShowAd) {
			Log.e("", "showBetterInterstitialAd " + interstitialAdType);
			if (interstitialAdType == 0) {
				 showAdmobInterstitial();
			} else if (interstitialAdType == 1) {
				if (AppLovinInterstitialAd.isAdReadyToDisplay(this)) {
					Log.e("", "show1 in aaplovin");
					AppLovinInterstitialAd.show(this);
				} else if (Chartboost.hasInterstitial("Default")) {
					Log.e("", "show1 in chartboost");
					Chartboost.showInterstitial("Default");
				} else{
					showAdmobInterstitial();
				}
			} else if (interstitialAdType == 2) {
				if (Chartboost.hasInterstitial("Default")) {
					Log.e("", "show2 in chartboost");
					Chartboost.showInterstitial("Default");
				} else if (AppLovinInterstitialAd.isAdReadyToDisplay(this)) {
					Log.e("", "show2 in aaplovin");
					AppLovinInterstitialAd.show(this);
				} else {
					showAdmobInterstitial();
				}
			} else if (interstitialAdType == 3) {
				if (vunglePub.isAdPlayable()) {
					vunglePub.playAd();
				} else if (AppLovinInterstitialAd.isAdReadyToDisplay(this)) {
					Log.e("", "show2 in aaplovin");
					AppLovinInterstitialAd.show(this);
				}else if (Chartboost.hasInterstitial("Default")) {
					Log.e("", "show2 in chartboost");
					Chartboost.showInterstitial("Default");
				} else{
					showAdmobInterstitial();
				}
			} else  {
				showAdmobInterstitial();
			}
		}

		
	}

	/**
	 * If Chartboost has no cached more-apps page, MoveActivity opens in its place.
	 */
	public void showBetterMore() {
		if (Chartboost.hasMoreApps("Default")) {
			Chartboost.showMoreApps("Default");
		} else {
			startActivity(new Intent(this, MoveActivity.class));
		}
	}

	/**
	 * Does nothing unless AD.adType is 0. Every call builds a new InterstitialAd from AD.inId and
	 * shows it from onAdLoaded; a failed load is ignored, so no ad appears.
	 */
	public void showAdmobInterstitial() {
		if (AD.adType == 0) {
			final InterstitialAd interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(AD.inId);
			interstitial.loadAd(new AdRequest.Builder().build());

			interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
					interstitial.show();
				}
				public void onAdFailedToLoad(int errorCode) {

				}
			});
		} 
		
		
	}

	/**
	 * All three checks always run, so every ready network is logged; the result is true when at
	 * least one has a video.
	 */
	public boolean isVideoAdReady(){
		boolean ret=false;
		if (myIncent.isAdReadyToDisplay()) {
			Log.e("", "AppLovin is Ready");
			ret=true;
		}
		if(vunglePub.isAdPlayable()){
			Log.e("", "vungle is Ready");
			ret=true;
		}
		if(Chartboost.hasRewardedVideo("Default")){
			Log.e("", "chartboost is Ready" );
			ret=true;
		}
		return ret;
		
	}
	/**
	 * Fills the Chartboost cache for the "Default" location used by every hasInterstitial,
	 * hasMoreApps and hasRewardedVideo check in this class.
	 */
	class LoadChartBoostHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Chartboost.cacheInterstitial("Default");
			Chartboost.cacheMoreApps("Default");
			Chartboost.cacheRewardedVideo("Default");
		}
	}

	private ChartboostDelegate delegate = new ChartboostDelegate() {
		/*
		 * Chartboost delegate methods
		 */

		/*
		 * shouldRequestInterstitial
		 * 
		 * Should the loading of an interstitial ad be allowed to occur?
		 */
		@Override
		public boolean shouldRequestInterstitial(String location) {
			Log.e("TAG",
					"SHOULD REQUEST Interstitial: "
							+ (location != null ? location : "null"));
			// Returning true lets the request go ahead; a false here would stop the "Default"
			// interstitial from being cached.
			return true;
		}

		/*
		 * shouldDisplayInterstitial
		 * 
		 * Should the interstitial be allowed to display on screen?
		 */
		@Override
		public boolean shouldDisplayInterstitial(String location) {
			Log.e("TAG",
					"SHOULD Display Interstitial: "
							+ (location != null ? location : "null"));
			return true;

		}

		/*
		 * didDisplayInterstitial
		 */
		@Override
		public void didDisplayInterstitial(String location) {
			super.didDisplayInterstitial(location);
		}

		/*
		 * didCacheInterstitial
		 * 
		 * An interstitial has been loaded and stored in the cache.
		 */
		@Override
		public void didCacheInterstitial(String location) {
			super.didCacheInterstitial(location);
			Log.e("didCacheInterstitial", "didCacheInterstitial");
		}

		/*
		 * shouldRequestMoreApps
		 * 
		 * Should the loading of a More Apps page be allowed to occur?
		 */
		@Override
		public boolean shouldRequestMoreApps(String location) {
			Log.e("TAG",
					"SHOULD REQUEST MORE APPS: "
							+ (location != null ? location : "null"));
			return true;
		}

		/*
		 * shouldDisplayMoreApps
		 * 
		 * Should the More Apps page be allowed to display on screen?
		 */
		@Override
		public boolean shouldDisplayMoreApps(String location) {
			Log.e("TAG",
					"SHOULD DISPLAY MORE APPS: "
							+ (location != null ? location : "null"));
			return true;
		}

		/*
		 * didCacheMoreApps
		 * 
		 * A More Apps page has been loaded and stored in the cache.
		 */
		@Override
		public void didCacheMoreApps(String location) {
			Log.e("TAG",
					"DID CACHE MORE APPS: "
							+ (location != null ? location : "null"));
		}

		/*
		 * didCacheRewardedVideo
		 * 
		 * A rewarded video has been loaded and stored in the cache.
		 */
		@Override
		public void didCacheRewardedVideo(String location) {
			Log.e("TAG",
					"didCacheRewardedVideo: "
							+ (location != null ? location : "null"));

			super.didCacheRewardedVideo(location);
		}

		/*
		 * willDisplayVideo
		 * 
		 * Fired right before a video starts playback.
		 */
		@Override
		public void willDisplayVideo(String location) {
			super.willDisplayVideo(location);
		}

		/*
		 * didCompleteRewardedVideo
		 * 
		 * The user has watched the rewarded video entirely.
		 */
		@Override
		public void didCompleteRewardedVideo(String location, int reward) {
			// Passes the completion on to the shared reward hook.
			super.didCompleteRewardedVideo(location, reward);
			videoAdComplete();
			Log.e("didCompleteRewardedVideo", "didCompleteRewardedVideo");
		}

		/*
		 * shouldDisplayRewardedVideo
		 * 
		 * Should the rewarded video be allowed to display?
		 */
		@Override
		public boolean shouldDisplayRewardedVideo(String location) {
			return true;
		}

		@Override
		public void didClickRewardedVideo(String location) {
			super.didClickRewardedVideo("Default");
		}

	};

	@Override
	public void onStart() {
		super.onStart();
		Chartboost.onStart(this);
	};

	/**
	 * Chartboost and Vungle both need to see the resume and pause events to stay in step with this
	 * activity.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Chartboost.onResume(this);
		vunglePub.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		Chartboost.onPause(this);
		vunglePub.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		Chartboost.onStop(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Chartboost.onDestroy(this);
		// vunglePub comes from getInstance and outlives this activity, so its listeners are
		// cleared here to stop it calling back into a destroyed activity.
		vunglePub.clearEventListeners();
	}

	@Override
	public void onBackPressed() {
		// If an interstitial is on screen, close it. Otherwise continue as
		// normal.
		if (!Chartboost.onBackPressed())
			super.onBackPressed();
	}

	/**
	 * Copies the reported settings into AD and into this activity's selectors, so later show calls
	 * follow them. AD.spShown then makes sure the interstitial in the if below is shown at most
	 * once for as long as that flag stays true.
	 */
	@Override
	public void notify(boolean isShowAd, int inType, int videoType, int moreType, String id,
			String inId) {
		 AD.inType=inType;
		 AD.videoType=videoType;
		 AD.moreType=moreType;
		AD.isShowAd = isShowAd;
			videoAdType = videoType;
			moreAdType = moreType;
			interstitialAdType = inType;
			AD.id = id;
			AD.inId = inId;
			Log.e("", "inType = " + AD.inType);
			Log.e("", "videoType = " + AD.videoType);
			Log.e("", "moreType = " + AD.moreType);
			Log.e("", "isShowAd = " + AD.isShowAd);
			Log.e("", "AD.id = " + AD.id + ";show ad = " + AD.isShowAd);
			Log.e("", "AD.inId = " + AD.inId + ";show ad = " + AD.isShowAd);
			if (AD.isShowAd) {
				if (!AD.spShown) {
					AD.spShown = true;
					Log.e("", "show first in");
					showBetterInterstitialAd();

				}
		} 
		
	}
}
