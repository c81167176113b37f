/*
 * Callback that Twitter.tweet uses to report whether it could launch the share page.
 */
package jp.co.miririo;

public interface TweetListener {
	public void onComplete(boolean success);
}
