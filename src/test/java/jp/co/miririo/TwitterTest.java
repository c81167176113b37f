/*
 * These tests check that Twitter.tweet opens a twitter.com share page in a VIEW intent. The page's
 * text is the message, followed by a space and the URL when one is given. The listener is expected
 * to get true when the page opened and false when no activity can open it.
 */
package jp.co.miririo;

import static com.midator.nyampoojump.NyampooActivityTest.launch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwitterTest {
	/**
	 * This collects each listener result in the order it arrives.
	 */
	private final List<Boolean> results = new ArrayList<Boolean>();

	@Test
	public void tweetOpensTheSharePage() {
		Activity activity = launch();
		Twitter.tweet(activity, "Hello", "http://example.com", results::add);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The space between the text and the URL is expected to stay unencoded in the data string.
		assertEquals("http://twitter.com/share?text=Hello http://example.com", intent.getDataString());
		assertEquals(List.of(true), results);
	}

	@Test
	public void tweetWithoutUrlOrBrowser() {
		Activity activity = launch();
		Twitter.tweet(activity, "Hello");
		assertEquals("http://twitter.com/share?text=Hello", shadowOf(activity).getNextStartedActivity().getDataString());
		// With checkActivities(true), Robolectric throws ActivityNotFoundException when no
		// activity resolves the intent. Here no browser is installed, so the listener is expected
		// to get false.
		shadowOf(activity.getApplication()).checkActivities(true);
		Twitter.tweet(activity, "Hello", results::add);
		assertEquals(List.of(false), results);
	}
}
