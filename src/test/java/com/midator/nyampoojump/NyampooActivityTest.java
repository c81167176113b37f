/*
 * These tests launch NyampooActivity from the package's launcher intent under Robolectric. They
 * check its effects in two places: ShadowLog entries, where the Crittercism, Tapjoy and
 * UnityPlayer classes in the stubs folder log under their own tags, and the latest dialog on the
 * main looper. The launch, unity and latestDialog helpers are static so that the other test
 * classes can import them. A quit dialog must be set up with initQuitView before showQuitView
 * shows anything.
 */
package com.midator.nyampoojump;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NyampooActivityTest {
	/** Starts the activity as Android does, from the manifest's launch intent. */
	public static NyampooActivity launch() {
		// This asks the package manager for the manifest's launcher intent, so the test breaks if
		// the manifest stops declaring a launcher.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.midator.nyampoojump");
		assertEquals(NyampooActivity.class.getName(), intent.getComponent().getClassName());
		// setup() runs the activity through create, start and resume to visible, as a real launch
		// would.
		return Robolectric.buildActivity(NyampooActivity.class, intent).setup().get();
	}

	/** What Unity has received, and the latest dialog after the UI thread has run. */
	public static List<String> unity() {
		List<String> messages = new ArrayList<String>();
		// UnityPlayer.UnitySendMessage logs each message under the "Unity" tag, so this list keeps
		// the order the messages were sent in and is empty when none were sent.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		return messages;
	}

	public static AlertDialog latestDialog() {
		// Idling first runs any work posted to the main thread, such as a dialog shown from there.
		// getLatestDialog gives null when no dialog was shown, which the assertNull check relies
		// on.
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static View adIn(AlertDialog dialog) {
		// This expects the dialog's custom view to be a ViewGroup whose first child is the ad
		// view.
		return ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
	}

	@Test
	public void startsFromLauncherAndDeclaresPermission() throws Exception {
		NyampooActivity activity = launch();
		// Crittercism logs once per call and Tapjoy once per call, so this expects a single
		// initialize and two Tapjoy calls.
		assertEquals(1, ShadowLog.getLogsForTag("Crittercism").size());
		assertEquals(2, ShadowLog.getLogsForTag("Tapjoy").size());
		// This throws NameNotFoundException when the manifest doesn't declare the permission,
		// which is why the test declares throws Exception.
		PermissionInfo permission = activity.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
		assertEquals(Manifest.permission.C2D_MESSAGE, com.telroria.gziputil.Manifest.permission.C2D_MESSAGE);
	}

	@Test
	public void quitDialogOkTellsUnity() {
		NyampooActivity activity = launch();
		activity.showQuitView("Quit?", "Yes", "No");
		// Before initQuitView, showQuitView is expected to show no dialog at all.
		assertNull(latestDialog());
		activity.initQuitView("unit", new String[] {"device"});
		activity.showQuitView("Quit?", "Yes", "No");
		AlertDialog dialog = latestDialog();
		assertEquals("Quit?", shadowOf(dialog).getTitle());
		assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		assertEquals("com.google.android.gms.ads.AdView", adIn(dialog).getClass().getName());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The click's Unity message may be posted, so the looper is idled before the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("~QuitDialog.DialogOK()"), unity());
	}

	@Test
	public void quitDialogCancelReloadsTheAd() {
		NyampooActivity activity = launch();
		// An empty list of test devices must still give a working dialog.
		activity.initQuitView("unit", new String[0]);
		activity.showQuitView("Quit?", "Yes", "No");
		AlertDialog first = latestDialog();
		first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		activity.showQuitView("Quit?", "Yes", "No");
		AlertDialog second = latestDialog();
		assertNotSame(first, second);
		// Each show is expected to build a new dialog holding a new ad view, not reuse the old
		// ones.
		assertNotSame(adIn(first), adIn(second));
		// Cancelling the dialog is expected to report the same message as the negative button, so
		// both actions log it in turn.
		second.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("~QuitDialog.DialogCancel()", "~QuitDialog.DialogCancel()"), unity());
	}
}
