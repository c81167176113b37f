/*
 * Unity host activity that starts crash reporting and Tapjoy on creation and offers the game a
 * quit dialog that carries an ad. The game first calls initQuitView, which stores the ad unit and
 * test devices and builds an ad view on the UI thread. showQuitView then stores the dialog texts
 * and, once that view exists, shows QuitDialogFragment. The fragment reads the title, button
 * labels and ad view straight from the activity's fields. Its buttons or a cancel report back to
 * Unity through the "~QuitDialog" object, and a cancel also loads a new ad for next time.
 */
package com.midator.nyampoojump;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.crittercism.app.Crittercism;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.tapjoy.Tapjoy;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerNativeActivity;

public class NyampooActivity extends UnityPlayerNativeActivity {
	private String quitAdUnitId;
	private String[] quitAdTestDevices;
	/**
	 * Null until the first loadAdView runs on the UI thread; showQuitView treats null as nothing
	 * to show.
	 */
	private AdView quitAdView;
	/**
	 * These dialog texts are set by showQuitView just before the fragment is shown, because the
	 * fragment reads them from here.
	 */
	private String quitTitle;
	private String quitPositiveButtonName;
	private String quitNegativeButtonName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Crittercism
		super.onCreate(savedInstanceState);
		Crittercism.initialize(getApplicationContext(), "YOUR_CRITTERCISM_APP_ID");
		
		// Tapjoy
		connectTapjoy();
	}
	
	public void initQuitView(String quitAdUnitId, String[] quitAdTestDevices) {
		Log.d("NyampooActivity", "initQuitView");
		this.quitAdUnitId = quitAdUnitId;
		this.quitAdTestDevices = quitAdTestDevices;
		
		// 終了ダイアログ用の広告を先読みしておく
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadAdView();
			}
		});
	}
	
	public void showQuitView(String title, String positiveButtonName, String negativeButtonName) {
		Log.d("NyampooActivity", "showQuitView");
		this.quitTitle = title;
		this.quitPositiveButtonName = positiveButtonName;
		this.quitNegativeButtonName = negativeButtonName;
		
		// 広告ロードできていなければ何もしない
		if (quitAdView == null) {
			// Only the existence of the view object is checked, not whether its ad request has
			// finished.
			return;
		}
		
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DialogFragment dialog = new QuitDialogFragment();
				dialog.show(getFragmentManager(), "QuitDialog");
			}
		});
	}
	
	// private
	
	// Tapjoyへ接続
	private void connectTapjoy() {
		// 必須パラメータを設定
		Tapjoy.connect(getApplicationContext(), "YOUR_TAPJOY_SDK_KEY");
		
		// デバッグを有効に
		Tapjoy.setDebugEnabled(true);
	}
	
	// 広告ロード
	private void loadAdView() {
		Log.d("NyampooActivity", "loadAdView");
		quitAdView = new AdView(this);
		quitAdView.setAdUnitId(quitAdUnitId);
		quitAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
		AdRequest.Builder builder = new AdRequest.Builder();
		// quitAdTestDevices must be non-null; an empty array simply registers no test devices.
		for (String deviceId : quitAdTestDevices) {
			builder.addTestDevice(deviceId);
		}
		quitAdView.loadAd(builder.build());
	}
	
	private void quitDialogOK() {
		UnityPlayer.UnitySendMessage("~QuitDialog", "DialogOK", "");
	}
	
	private void quitDialogCancel() {
		// A fresh view is built before telling Unity, so the next showQuitView finds a new ad
		// rather than the one already placed in this dialog's layout.
		loadAdView();
		UnityPlayer.UnitySendMessage("~QuitDialog", "DialogCancel", "");
	}
	
	// Quit用ダイアログ
	public static class QuitDialogFragment extends DialogFragment
	{
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			final NyampooActivity activity = (NyampooActivity)getActivity();
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(activity.quitTitle);
			builder.setView(createAdLayoutView());
			builder.setPositiveButton(activity.quitPositiveButtonName,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							activity.quitDialogOK();
						}
					});
			builder.setNegativeButton(activity.quitNegativeButtonName,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							activity.quitDialogCancel();
						}
					});
			return builder.create();
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			NyampooActivity activity = (NyampooActivity)getActivity();
			// Back-press or outside-touch cancels arrive here rather than through the negative
			// button, so both paths report DialogCancel and reload the ad.
			activity.quitDialogCancel();
			super.onCancel(dialog);
		}
		
		private View createAdLayoutView() {
			LinearLayout layout = new LinearLayout(getActivity());
			layout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layout.setLayoutParams(layoutParams);
			layout.setGravity(Gravity.CENTER);

			NyampooActivity activity = (NyampooActivity)getActivity();
			layout.addView(activity.quitAdView);
			return layout;
		}
	}
}
