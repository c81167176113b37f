package jp.co.fullspeed.aid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

/** Stand-in for the AID ad SDK, which no registry serves: a plain dialog with Close and Detail buttons. */
public class AdController {
	public enum CreativeStyle { POPUP_IMAGE, PLAIN_TEXT }

	public enum DialogType { ON_DEMAND }

	private final String mediaId;
	private final Activity activity;
	private CreativeStyle creativeStyle;
	private boolean loaded;
	private AlertDialog dialog;

	public AdController(String mediaId, Activity activity) {
		this.mediaId = mediaId;
		this.activity = activity;
	}

	public void setCreativeStyle(CreativeStyle creativeStyle) {
		this.creativeStyle = creativeStyle;
	}

	public void startPreloading() {
		loaded = true;
	}

	public void stopPreloading() {
		loaded = false;
	}

	public boolean hasLoadedContent() {
		return loaded;
	}

	public boolean isDialogShown() {
		return dialog != null && dialog.isShowing();
	}

	public void showDialog(DialogType type) {
		if (!loaded) {
			return;
		}
		final AlertDialog shown = new AlertDialog.Builder(activity)
				.setMessage("AID ad " + mediaId + ": " + (creativeStyle == null ? "default style" : creativeStyle))
				.setNegativeButton("Close", null)
				.setPositiveButton("Detail", null)
				.show();
		dialog = shown;
		shown.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialogCloseButtonWasClicked(shown, view);
			}
		});
		shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialogDetailButtonWasClicked(shown, view);
			}
		});
		dialogDidShow(shown);
	}

	protected void dialogDidShow(Dialog dialog) {
	}

	protected void dialogCloseButtonWasClicked(Dialog dialog, View view) {
		dialog.dismiss();
	}

	protected void dialogDetailButtonWasClicked(Dialog dialog, View view) {
		dialog.dismiss();
	}
}
