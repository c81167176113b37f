/*
 * Opens Twitter's share page through a view intent and tells an optional listener whether that
 * launch threw; the shorter overloads pass null for the parts they omit.
 */
package jp.co.miririo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Twitter
{
	public static void tweet(Activity activity, String text, String url, TweetListener listener) {
		try {
		    // The url goes after the text with a space, so text "hi" and url "u" give text=hi u.
		    String tweetUrl = "http://twitter.com/share?" + "text=" + text;
		    if (url != null) {
		    	tweetUrl += " " + url;
		    }
		    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl));
		    activity.startActivity(intent);
		    if (listener != null) {
		    	listener.onComplete(true);
		    }
		} catch (Exception e) {
		    e.printStackTrace();
			if (listener != null) {
				listener.onComplete(false);
			}
		}
	}

	public static void tweet(Activity activity, String text) {
		tweet(activity, text, null, null);
	}

	public static void tweet(Activity activity, String text, String url) {
		tweet(activity, text, url, null);
	}

	public static void tweet(Activity activity, String text, TweetListener listener) {
		tweet(activity, text, null, listener);
	}

}
