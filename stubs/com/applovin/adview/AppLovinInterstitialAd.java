// Stand-in for the AppLovin ad network's interstitial: nothing is ready until a test raises ready;
// showing a ready one uses it up.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
	public static int ready = 0;

	public static boolean isAdReadyToDisplay(Context context) {
		return ready > 0;
	}

	public static void show(Context context) {
		if (ready == 0)
			return;
		ready--;
		AppLovinSdk.calls.add("show interstitial");
	}
}
