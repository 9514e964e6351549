// Stand-in for the AppLovin ad network: told when a shown ad appears and when it is closed.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
	void adDisplayed(AppLovinAd ad);

	void adHidden(AppLovinAd ad);
}
