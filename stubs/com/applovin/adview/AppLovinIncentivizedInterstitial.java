// Stand-in for the AppLovin ad network's rewarded video: nothing is ready until a test raises ready;
// showing a ready video uses it up and reports it as watched to the end.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinIncentivizedInterstitial {
	public static int ready = 0;

	public static AppLovinIncentivizedInterstitial create(Context context) {
		return new AppLovinIncentivizedInterstitial();
	}

	public void preload(AppLovinAdLoadListener listener) {
		AppLovinSdk.calls.add("preload");
	}

	public boolean isAdReadyToDisplay() {
		return ready > 0;
	}

	public void show(Context context, Object rewardListener, Object playbackListener,
			AppLovinAdDisplayListener displayListener) {
		if (ready == 0)
			return;
		ready--;
		AppLovinSdk.calls.add("show video");
		AppLovinAd ad = new AppLovinAd() {
		};
		displayListener.adDisplayed(ad);
		displayListener.adHidden(ad);
	}
}
