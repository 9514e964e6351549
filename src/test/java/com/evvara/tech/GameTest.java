/*
 * Robolectric tests that drive Game by raising codes through CJni and calling its callbacks
 * directly, then advance the main looper and check the intents started and the calls recorded by
 * ShadowGame and the ad network stubs. Those stubs, CJni and AD keep their state in static fields
 * that outlive a test, so setUp resets all of them before building a fresh Game. Most tests raise
 * a code, run one tick so Game's polling can act on it, and then read what was started or
 * recorded.
 */
package com.evvara.tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.InterstitialAd;
import com.lansalix.adstatistics.ADCtrl;
import com.lansalix.adstatistics.MoveActivity;
import com.vungle.publisher.VunglePub;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	static final String STORE = "market://details?id=";
	ActivityController<Game> controller;
	Game game;

	@Before
	public void setUp() throws Exception {
		// Every non-final field is set through a null instance with 0 or false, so each one must
		// be static and either int or boolean; any other type makes set throw.
		for (Field f : CJni.class.getDeclaredFields()) {
			if (!Modifier.isFinal(f.getModifiers())) {
				f.setAccessible(true);
				f.set(null, f.getType() == int.class ? (Object) 0 : false);
			}
		}
		AD.spShown = false;
		AD.isShowAd = true;
		AD.nAdShowType = 0;
		AD.nMoreType = 0;
		AD.inId = "unit";
		ADCtrl.ourAppGamePackage = "";
		AppLovinSdk.calls.clear();
		AppLovinIncentivizedInterstitial.ready = 0;
		AppLovinInterstitialAd.ready = 0;
		Chartboost.reset();
		VunglePub.reset();
		InterstitialAd.calls.clear();
		InterstitialAd.fills.clear();
		ShadowGame.calls.clear();
		// setup() runs create, start and resume, which is why the startup test sees Chartboost's
		// onCreate, onStart and onResume.
		controller = Robolectric.buildActivity(Game.class).setup();
		game = controller.get();
	}

	/**
	 * Runs every main-looper task that falls due within the given time and moves the clock forward
	 * by it.
	 */
	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * One second, the step the tests treat as one pass of Game's polling.
	 */
	void tick() {
		idle(1000);
	}

	/**
	 * Each call consumes one started intent and returns null once none are left, so
	 * assertNull(started()) proves nothing more was started.
	 */
	Intent started() {
		return shadowOf(game).getNextStartedActivity();
	}

	/**
	 * Unwraps the chooser that facebookShareActivity.onClickPostStatusUpdate builds and returns
	 * the shared text, failing if the action or type differs.
	 */
	String shared() {
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	/**
	 * Fails unless the code opened a dialog that is still showing after one tick.
	 */
	AlertDialog dialogOnRaise(int code) {
		CJni.testFunWithInt(code);
		tick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	void clearRecorded() {
		AppLovinSdk.calls.clear();
		Chartboost.calls.clear();
		VunglePub.getInstance().calls.clear();
		InterstitialAd.calls.clear();
	}

	String recorded() {
		// Joins all four call lists into one string, so a test can search for a provider's show
		// call without knowing which list holds it.
		return "" + AppLovinSdk.calls + Chartboost.calls + VunglePub.getInstance().calls + InterstitialAd.calls;
	}

	/**
	 * Gives every provider exactly one ad; Vungle's 30000 of 30000 ms counts as a completed view,
	 * and the AdMob fill matches the "unit" that setUp puts in AD.inId.
	 */
	void fillAll() {
		AppLovinIncentivizedInterstitial.ready = 1;
		AppLovinInterstitialAd.ready = 1;
		VunglePub.getInstance().fill(30000, 30000);
		Chartboost.cached.addAll(Arrays.asList("Interstitial Default", "RewardedVideo Default"));
		InterstitialAd.fills.add("unit");
	}

	@Test
	public void startsWithEngineViewAdNetworksAndPoll() {
		Object view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(view instanceof Cocos2dxGLSurfaceView);
		// The colour, depth and stencil sizes are read by name from GLSurfaceView's private config
		// chooser, so this check depends on those framework fields.
		Object chooser = ReflectionHelpers.getField(view, "mEGLConfigChooser");
		int[] sizes = new int[6];
		String[] names = {"mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize", "mDepthSize", "mStencilSize"};
		for (int i = 0; i < 6; i++)
			sizes[i] = ReflectionHelpers.<Integer>getField(chooser, names[i]);
		assertEquals("[5, 6, 5, 0, 16, 8]", Arrays.toString(sizes));
		assertEquals(Arrays.asList("initializeSdk", "preload"), AppLovinSdk.calls);
		assertEquals(Arrays.asList("init YOUR_VUNGLE_APP_ID", "onResume"), VunglePub.getInstance().calls);
		assertEquals(1, VunglePub.getInstance().listeners.size());
		assertNotNull(Chartboost.delegate);
		assertEquals(Arrays.asList("startWithAppId", "onCreate", "onStart", "onResume"), Chartboost.calls);

		// The three cache requests are expected only after a short delay, not during creation.
		idle(100);
		assertTrue(Chartboost.calls.containsAll(Arrays.asList("cacheInterstitial Default",
				"cacheMoreApps Default", "cacheRewardedVideo Default")));

		// One flag a tick, in the chain's order: the quit dialog comes before more games.
		CJni.testFunWithInt(7);
		// Both codes are raised before the first tick: that tick shows only the quit dialog, and
		// the next one opens MoveActivity.
		CJni.testFunWithInt(2);
		tick();
		assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
		assertNull(started());
		tick();
		assertEquals(MoveActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void rateOnStoreOpensOwnStorePage() {
		CJni.testFunWithInt(0);
		tick();
		Intent intent = started();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(STORE + "lulu.ninja.jump.run.up", intent.getDataString());
	}

	@Test
	public void quitDialogFinishesOnQuitAndKeepsGameOnCancel() {
		// Cancel must leave the activity running, while Quit must finish it; idle lets anything
		// the click posts to the main looper run.
		dialogOnRaise(2).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(10);
		assertFalse(game.isFinishing());
		dialogOnRaise(2).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(10);
		assertTrue(game.isFinishing());
	}

	@Test
	public void shareStatusSharesAppName() {
		CJni.testFunWithInt(1);
		tick();
		// The text is the app's name alone, with no mode or score.
		assertEquals("Jump Game", shared());
	}

	@Test
	public void challengeSharesModeAndScore() {
		String[] expected = {"Classic Mode: 7", "Zen Mode: 7", "Limite Mode: 12.5\"", "Acade Mode: 7"};
		for (int mode = 0; mode < 4; mode++) {
			// Mode 2 is expected to join the third and fourth arguments as 12.5 followed by a
			// double quote; the other modes show only the third, 7.
			CJni.sendGameMessage(0, mode, mode == 2 ? 12 : 7, 5);
			tick();
			assertEquals("Jump Game " + expected[mode], shared());
		}
		// Mode 4 has no label, so nothing is shared and CJni.bOpenShareDetail stays false.
		CJni.sendGameMessage(0, 4, 7, 5);
		tick();
		assertNull(started());
		assertFalse(CJni.bOpenShareDetail);
	}

	@Test
	public void rateDialogOpensStoreOnRateAndClosesOnCancel() {
		AlertDialog dialog = dialogOnRaise(6);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(10);
		assertFalse(dialog.isShowing());
		assertNull(started());
		dialogOnRaise(6).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(10);
		assertEquals(STORE + "lulu.ninja.jump.run.up", started().getDataString());
	}

	@Test
	public void videoFollowsProviderOrderAndCompletionReachesNative() {
		// With no provider ready, code 8 must show nothing and send nothing to the native side.
		CJni.testFunWithInt(8);
		tick();
		assertFalse(recorded().matches(".*(show|play).*"));
		assertTrue(ShadowGame.calls.isEmpty());
		String[] first = {"playAd", "show video", "showRewardedVideo Default"};
		for (int type = 0; type < 3; type++) {
			clearRecorded();
			fillAll();
			// videoAdType chooses the provider tried first: 0 Vungle, 1 AppLovin, 2 Chartboost,
			// going by the expected strings; each completed video must send exactly one SendInfo.
			game.videoAdType = type;
			CJni.testFunWithInt(8);
			tick();
			assertTrue(recorded().contains(first[type]));
			assertEquals(Arrays.asList("SendInfo()"), ShadowGame.calls);
			ShadowGame.calls.clear();
		}
	}

	@Test
	public void vungleViewNotCompletedGrantsNothing() {
		// 1000 of 30000 ms makes the stub report an incomplete view; calls index 2 follows init
		// and onResume from startup.
		VunglePub.getInstance().fill(1000, 30000);
		game.showBetterVideoAd();
		assertEquals("playAd", VunglePub.getInstance().calls.get(2));
		assertTrue(ShadowGame.calls.isEmpty());
	}

	@Test
	public void moreGamesUsesChartboostWhenCachedElseMoveActivity() {
		Chartboost.cached.add("MoreApps Default");
		CJni.testFunWithInt(7);
		tick();
		// The stub's show uses up the cached ad, so the second request below falls back to
		// MoveActivity.
		assertTrue(Chartboost.calls.contains("showMoreApps Default"));
		assertNull(started());
		CJni.testFunWithInt(7);
		tick();
		assertEquals(MoveActivity.class.getName(), started().getComponent().getClassName());
		assertEquals(2, AD.nMoreType);
	}

	@Test
	public void ourAppGameOpensItsStorePage() {
		ADCtrl.ourAppGamePackage = "our.app.game";
		// Code 100 opens the store page of whatever package ADCtrl.ourAppGamePackage holds.
		CJni.testFunWithInt(100);
		tick();
		assertEquals(STORE + "our.app.game", started().getDataString());
	}

	@Test
	public void crossPromotedCodesOpenStorePagesAndUnknownCodesNothing() {
		Set<String> pages = new HashSet<String>();
		for (int code = 10001; code <= 10028; code++) {
			CJni.testFunWithInt(code);
			tick();
			String page = started().getDataString();
			assertTrue(page.startsWith(STORE));
			pages.add(page);
		}
		// The 28 codes must open 28 different store pages.
		assertEquals(28, pages.size());
		// Codes 4, 5 and 10029 are expected to start nothing and to leave CJni.openGame at 0.
		for (int code : new int[] {4, 5, 10029}) {
			CJni.testFunWithInt(code);
			tick();
			assertNull(started());
			assertEquals(0, CJni.openGame);
		}
	}

	@Test
	public void chartboostInterstitialShowsWhenCachedElseCaches() {
		// Lets startup caching happen first, so that clearing leaves only this test's calls.
		idle(100);
		Chartboost.calls.clear();
		AD.isShowAd = false;
		Chartboost.cached.add("Interstitial Default");
		CJni.testFunWithInt(9);
		tick();
		// While AD.isShowAd is false, even a cached interstitial is neither shown nor cached
		// again.
		assertTrue(Chartboost.calls.isEmpty());
		AD.isShowAd = true;
		CJni.testFunWithInt(9);
		tick();
		CJni.testFunWithInt(9);
		tick();
		// The first request shows the cached ad, which uses it up, so the second finds none and
		// asks Chartboost to cache another.
		assertEquals(Arrays.asList("showInterstitial Default", "cacheInterstitial Default"), Chartboost.calls);
	}

	@Test
	public void interstitialWaitsMoreThanFortyTicks() {
		InterstitialAd.fills.add("unit");
		// At 39 s plus one tick the request is ignored; one more tick later it loads and shows
		// "unit", and AD.nAdShowType ends at 2.
		idle(39000);
		CJni.testFunWithInt(3);
		tick();
		assertTrue(InterstitialAd.calls.isEmpty());
		CJni.testFunWithInt(3);
		tick();
		assertEquals(Arrays.asList("loadAd unit", "show unit"), InterstitialAd.calls);
		assertEquals(2, AD.nAdShowType);
	}

	@Test
	public void interstitialFollowsProviderOrder() {
		String[] first = {"show unit", "show interstitial", "showInterstitial Default", "playAd"};
		for (int type = 0; type < 4; type++) {
			clearRecorded();
			fillAll();
			// interstitialAdType orders the providers: 0 AdMob, 1 AppLovin, 2 Chartboost, 3
			// Vungle.
			game.interstitialAdType = type;
			game.showBetterInterstitialAd();
			idle(10);
			assertTrue(recorded().contains(first[type]));
		}
		// AdMob loads AD.inId and shows nothing when the load fails.
		InterstitialAd.calls.clear();
		// With no fill, the stub's posted load reports a failure, so only the loadAd call is
		// recorded.
		InterstitialAd.fills.clear();
		game.interstitialAdType = 0;
		game.showBetterInterstitialAd();
		idle(10);
		assertEquals(Arrays.asList("loadAd unit"), InterstitialAd.calls);
	}

	@Test
	public void videoReadySentOnce() {
		tick();
		assertTrue(ShadowGame.calls.isEmpty());
		Chartboost.cached.add("RewardedVideo Default");
		tick();
		tick();
		// The rewarded video is cached before the second of these three ticks, yet only one
		// sendReady is expected, so readiness is not sent again on a later tick.
		assertEquals(Arrays.asList("sendReady()"), ShadowGame.calls);
	}

	@Test
	public void settingsAreCopiedAndFirstInterstitialShowsOncePerProcess() {
		// Three fills for "first" mean an ad would still be available if the first interstitial
		// were shown again.
		InterstitialAd.fills.addAll(Arrays.asList("first", "first", "first"));
		game.notify(true, 0, 2, 1, "app", "first");
		idle(10);
		assertEquals("app", AD.id);
		assertEquals(2, game.videoAdType);
		assertEquals(0, game.interstitialAdType);
		assertEquals(1, game.moreAdType);
		assertEquals(Arrays.asList("loadAd first", "show first"), InterstitialAd.calls);
		game.notify(true, 0, 2, 1, "app", "first");
		Robolectric.buildActivity(Game.class).setup().get().notify(true, 0, 2, 1, "app", "first");
		idle(10);
		// Neither a second notify on this Game nor one on a newly built Game adds calls.
		assertEquals(2, InterstitialAd.calls.size());

		AD.spShown = false;
		// Even with AD.spShown reset, a notify whose first argument is false clears AD.isShowAd
		// and shows nothing.
		game.notify(false, 0, 2, 1, "app", "first");
		idle(10);
		assertFalse(AD.isShowAd);
		assertEquals(2, InterstitialAd.calls.size());
	}

	@Test
	public void ourAppGameNoticeReachesNativeUnlessMahjong() {
		game.OurAppGameNotify(false, "our.game", "lulu.ninja.jump.run.up");
		// Nothing reaches the native side when the flag is false or when the app package is
		// free.mahjong.game.
		game.OurAppGameNotify(true, "our.game", "free.mahjong.game");
		assertTrue(ShadowGame.calls.isEmpty());
		game.OurAppGameNotify(true, "our.game", "lulu.ninja.jump.run.up");
		assertEquals(Arrays.asList("sendOurAppGame()"), ShadowGame.calls);
	}

	@Test
	public void lifecycleReachesNetworksAndBackClosesChartboostFirst() {
		Chartboost.calls.clear();
		VunglePub.getInstance().calls.clear();
		// Pause and resume must reach both Chartboost and Vungle, in that order.
		controller.pause().resume();
		assertEquals(Arrays.asList("onPause", "onResume"), Chartboost.calls);
		assertEquals(Arrays.asList("onPause", "onResume"), VunglePub.getInstance().calls);

		Chartboost.cached.add("Interstitial Default");
		CJni.testFunWithInt(9);
		tick();
		// The stub reports the shown interstitial as closed, so the first back keeps the activity
		// and only the second one finishes it.
		game.onBackPressed();
		assertFalse(game.isFinishing());
		game.onBackPressed();
		assertTrue(game.isFinishing());

		controller.pause().stop().destroy();
		assertTrue(Chartboost.calls.containsAll(Arrays.asList("onStop", "onDestroy")));
		// Destroying the activity must stop and destroy Chartboost and remove Game's Vungle
		// listener.
		assertTrue(VunglePub.getInstance().listeners.isEmpty());
	}
}
