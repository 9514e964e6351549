// Stand-in for the native game side: a Robolectric shadow that records Game's native calls in order.
package com.evvara.tech;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(Game.class)
public class ShadowGame extends ShadowActivity {
	public static final List<String> calls = new ArrayList<String>();

	@Implementation
	protected static void sendReady(String str) {
		calls.add("sendReady(" + str + ")");
	}

	@Implementation
	protected static void sendOurAppGame(String str) {
		calls.add("sendOurAppGame(" + str + ")");
	}

	@Implementation
	protected static void SendInfo(String str) {
		calls.add("SendInfo(" + str + ")");
	}
}
