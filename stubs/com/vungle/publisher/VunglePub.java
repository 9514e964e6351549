// Stand-in for the Vungle ad network (no network): records the app's calls for a test to read.
// No ad is playable until a test calls fill(); playing it uses it up and reports the view to the
// registered listeners as the real network does.
package com.vungle.publisher;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VunglePub {
	private static VunglePub instance = new VunglePub();
	public final List<String> calls = new ArrayList<String>();
	public final List<EventListener> listeners = new ArrayList<EventListener>();
	private int watchedMillis = -1;
	private int videoDurationMillis;

	public static VunglePub getInstance() {
		return instance;
	}

	public static void reset() {
		instance = new VunglePub();
	}

	/** Makes one ad playable, which the viewer will watch for watchedMillis of its length. */
	public void fill(int watchedMillis, int videoDurationMillis) {
		this.watchedMillis = watchedMillis;
		this.videoDurationMillis = videoDurationMillis;
	}

	public void init(Context context, String appId) {
		calls.add("init " + appId);
	}

	public void setEventListeners(EventListener... eventListeners) {
		listeners.clear();
		listeners.addAll(Arrays.asList(eventListeners));
	}

	public void clearEventListeners() {
		listeners.clear();
	}

	public boolean isAdPlayable() {
		return watchedMillis >= 0;
	}

	public void playAd() {
		if (!isAdPlayable())
			return;
		calls.add("playAd");
		int watched = watchedMillis;
		watchedMillis = -1;
		for (EventListener listener : listeners) {
			listener.onAdStart();
			listener.onVideoView(watched >= videoDurationMillis, watched, videoDurationMillis);
			listener.onAdEnd(false);
		}
	}

	public void onResume() {
		calls.add("onResume");
	}

	public void onPause() {
		calls.add("onPause");
	}
}
