// Stand-in for AdMob's interstitial (no network): an ad unit has an ad only after a test adds its id
// to fills. loadAd reports its result later on the main looper; show() shows a loaded ad once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAd {
	public static final List<String> calls = new ArrayList<String>();
	public static final List<String> fills = new ArrayList<String>();
	private String adUnitId;
	private AdListener listener;
	private boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		calls.add("loadAd " + adUnitId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = fills.remove(adUnitId);
				if (listener == null)
					return;
				if (loaded)
					listener.onAdLoaded();
				else
					listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
			}
		});
	}

	public void show() {
		if (!loaded)
			return;
		loaded = false;
		calls.add("show " + adUnitId);
	}
}
