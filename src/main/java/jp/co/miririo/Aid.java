/*
 * Static bridge from Unity to an AdController dialog ad, keeping one controller and the activity
 * in shared static fields. startLoading creates the controller on the UI thread, picks its style
 * and starts preloading. showDialog and stopLoading then post work to the stored activity, and
 * dialog events are forwarded to the Unity object named by callback.
 */
package jp.co.miririo;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.unity3d.player.UnityPlayer;

import jp.co.fullspeed.aid.AdController;

public class Aid
{
	private static AdController adController;
	private static Activity activity;

	public static void startLoading(final String mediaId, final int adType, final Activity activity, final String callback) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Each call replaces any earlier controller, but the field is set only when this
				// runnable runs, so queries made right after startLoading may still see null and
				// return false.
				adController = new AdController(mediaId, activity) {
					@Override
					protected void dialogDidShow(Dialog dialog) {
						super.dialogDidShow(dialog);
						if (callback != null) {
							UnityPlayer.UnitySendMessage(callback, "adAgentDidOpenDialog", "");
						}
					}
					
					@Override
					protected void dialogCloseButtonWasClicked(Dialog dialog, View view) {
						super.dialogCloseButtonWasClicked(dialog, view);
						if (callback != null) {
							UnityPlayer.UnitySendMessage(callback, "adAgentDidDetectCloseButtonWasTapped", "");
						}
					}
					
					@Override
					protected void dialogDetailButtonWasClicked(Dialog dialog,
							View view) {
						super.dialogDetailButtonWasClicked(dialog, view);
						if (callback != null) {
							UnityPlayer.UnitySendMessage(callback, "adAgentDidDetectDetailButtonWasTapped", "");
						}
					}
				};
				// adType 1 selects the popup image style and 2 plain text; any other value leaves
				// the controller's default style.
				if(adType == 1){
					adController.setCreativeStyle(AdController.CreativeStyle.POPUP_IMAGE);
				}else if(adType == 2){
					adController.setCreativeStyle(AdController.CreativeStyle.PLAIN_TEXT);
				}
				adController.startPreloading();
			}
		});
		
		// Stored for showDialog and stopLoading, which post to this activity's UI thread.
		Aid.activity = activity;
	}

	public static void showDialog() {
		if (adController != null)
		{
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adController.showDialog(AdController.DialogType.ON_DEMAND);
				}
			});
		}
	}
	
	public static void stopLoading() {
		if (adController != null)
		{
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adController.stopPreloading();
				}
			});
		}
	}

	public static boolean hasLoadedContent() {
		return adController == null ? false : adController.hasLoadedContent();
	}

	public static boolean isDialogShown() {
		return adController == null ? false : adController.isDialogShown();
	}

	public static void destroy() {
		if (adController != null)
		{
			adController = null;
		}
	}

}
