// Stand-in for the AppLovin ad network: an ad it served.
package com.applovin.sdk;

public interface AppLovinAd {
}
