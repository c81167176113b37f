/*
 * Runs the whole plug-in flow in order and asserts nothing, so it fails only if a call throws.
 * Both dialogs are declined, and the tweet result is printed.
 */
package com.midator.nyampoojump;

import static com.midator.nyampoojump.NyampooActivityTest.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import jp.co.miririo.Aid;
import jp.co.miririo.TweetListener;
import jp.co.miririo.Twitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Plays the Unity game's part: calls the plug-in as the game's scripts do and answers its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	@Test
	public void play() {
		NyampooActivity activity = launch();
		activity.initQuitView("quit-ad-unit", new String[] {"TEST_DEVICE"});
		activity.showQuitView("Quit the game?", "Quit", "Stay");
		latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling lets the replies to the click that were posted to the main thread run before the
		// next step starts.
		shadowOf(Looper.getMainLooper()).idle();

		// "AidCallback" names the Unity object that gets the ad callbacks. Style 1 maps to
		// POPUP_IMAGE, as AidTest checks.
		Aid.startLoading("aid-media", 1, activity, "AidCallback");
		Aid.showDialog();
		latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Twitter.tweet(activity, "Hello", "http://example.com", new TweetListener() {
			@Override
			public void onComplete(boolean success) {
				System.out.println("Tweet page opened: " + success);
			}
		});
	}
}
