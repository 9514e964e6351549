// Stand-in for the Chartboost ad network: the callbacks an app overrides.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {
	public boolean shouldRequestInterstitial(String location) {
		return true;
	}

	public boolean shouldDisplayInterstitial(String location) {
		return true;
	}

	public void didDisplayInterstitial(String location) {
	}

	public void didCacheInterstitial(String location) {
	}

	public boolean shouldRequestMoreApps(String location) {
		return true;
	}

	public boolean shouldDisplayMoreApps(String location) {
		return true;
	}

	public void didCacheMoreApps(String location) {
	}

	public void didCacheRewardedVideo(String location) {
	}

	public void willDisplayVideo(String location) {
	}

	public void didCompleteRewardedVideo(String location, int reward) {
	}

	public boolean shouldDisplayRewardedVideo(String location) {
		return true;
	}

	public void didClickRewardedVideo(String location) {
	}
}
