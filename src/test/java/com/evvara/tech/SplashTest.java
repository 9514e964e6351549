/*
 * Checks Splash by advancing the main looper by hand: it shows a blue full-screen view, starts
 * Game after 1000 ms (not by 900 ms) and finishes itself only later. Game is built from the
 * started intent to show that Game's own startup does not close the splash; a further 2000 ms is
 * then enough for it to finish.
 */
package com.evvara.tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	@Test
	public void showsSplashThenStartsGameAndFinishes() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		// 0xFF1565C0 is an opaque ARGB colour, set as the background of the first content view.
		assertEquals(0xFF1565C0, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent game = shadowOf(splash).getNextStartedActivity();
		assertEquals(Game.class.getName(), game.getComponent().getClassName());
		Robolectric.buildActivity(Game.class, game).setup();
		assertFalse(splash.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertTrue(splash.isFinishing());
	}
}
