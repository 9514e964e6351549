// Stand-in for the Chartboost ad network (no network): records the app's calls for a test to read.
// Nothing is cached until a test adds "<Interstitial|MoreApps|RewardedVideo> <location>" to cached;
// showing a cached ad uses it up and reports to the delegate as the real network does.
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Chartboost {
	public static final List<String> calls = new ArrayList<String>();
	public static final Set<String> cached = new HashSet<String>();
	public static ChartboostDelegate delegate;
	static boolean interstitialOnScreen = false;

	public static void reset() {
		calls.clear();
		cached.clear();
		delegate = null;
		interstitialOnScreen = false;
	}

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		calls.add("startWithAppId");
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void setLoggingLevel(CBLogging.Level level) {
	}

	public static void onCreate(Activity activity) {
		calls.add("onCreate");
	}

	public static void onStart(Activity activity) {
		calls.add("onStart");
	}

	public static void onResume(Activity activity) {
		calls.add("onResume");
	}

	public static void onPause(Activity activity) {
		calls.add("onPause");
	}

	public static void onStop(Activity activity) {
		calls.add("onStop");
	}

	public static void onDestroy(Activity activity) {
		calls.add("onDestroy");
	}

	/** Closes an interstitial on screen and says so; false when there is none. */
	public static boolean onBackPressed() {
		boolean closed = interstitialOnScreen;
		interstitialOnScreen = false;
		return closed;
	}

	private static boolean show(String kind, String location) {
		if (!cached.remove(kind + " " + location))
			return false;
		calls.add("show" + kind + " " + location);
		return true;
	}

	public static boolean hasInterstitial(String location) {
		return cached.contains("Interstitial " + location);
	}

	public static void cacheInterstitial(String location) {
		calls.add("cacheInterstitial " + location);
	}

	public static void showInterstitial(String location) {
		if (show("Interstitial", location)) {
			interstitialOnScreen = true;
			delegate.didDisplayInterstitial(location);
		}
	}

	public static boolean hasMoreApps(String location) {
		return cached.contains("MoreApps " + location);
	}

	public static void cacheMoreApps(String location) {
		calls.add("cacheMoreApps " + location);
	}

	public static void showMoreApps(String location) {
		show("MoreApps", location);
	}

	public static boolean hasRewardedVideo(String location) {
		return cached.contains("RewardedVideo " + location);
	}

	public static void cacheRewardedVideo(String location) {
		calls.add("cacheRewardedVideo " + location);
	}

	public static void showRewardedVideo(String location) {
		if (show("RewardedVideo", location)) {
			delegate.willDisplayVideo(location);
			delegate.didCompleteRewardedVideo(location, 0);
		}
	}
}
