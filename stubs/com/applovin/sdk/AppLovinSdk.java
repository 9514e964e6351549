// Stand-in for the AppLovin ad network (no network): records the app's requests for a test to read.
package com.applovin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppLovinSdk {
	public static final List<String> calls = new ArrayList<String>();

	public static void initializeSdk(Context context) {
		calls.add("initializeSdk");
	}
}
