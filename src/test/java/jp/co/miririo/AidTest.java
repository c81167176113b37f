/*
 * These tests drive Aid's static API against AdController, whose dialog message ends with the
 * creative style or "default style". They check which style each number selects: 2 gives
 * PLAIN_TEXT, 1 gives POPUP_IMAGE and 0 gives the default. They also check that each button sends
 * its own Unity callback, and that with no callback object no Unity messages are sent at all.
 */
package jp.co.miririo;

import static com.midator.nyampoojump.NyampooActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AidTest {
	private static String shownStyle() {
		Aid.showDialog();
		// AdController's message is "AID ad <media>: <style>", so the test checks only the end of
		// it.
		return shadowOf(latestDialog()).getMessage().toString();
	}

	@Test
	public void dialogButtonsTellTheCallback() {
		Aid.startLoading("media", 2, launch(), "Callback");
		assertTrue(Aid.hasLoadedContent());
		assertTrue(shownStyle().endsWith("PLAIN_TEXT"));
		assertTrue(Aid.isDialogShown());
		// Close dismisses the dialog, so isDialogShown is expected to turn false right after.
		latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertFalse(Aid.isDialogShown());
		Aid.showDialog();
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Each showDialog sends an open callback and each button sends its own, so two shows give
		// four messages in this order.
		assertEquals(List.of("Callback.adAgentDidOpenDialog()", "Callback.adAgentDidDetectCloseButtonWasTapped()",
				"Callback.adAgentDidOpenDialog()", "Callback.adAgentDidDetectDetailButtonWasTapped()"), unity());
	}

	@Test
	public void nothingShowsWithoutLoadedContent() {
		Activity activity = launch();
		// Aid's state lives in static calls rather than in an instance, so it is destroyed first
		// to drop any content loaded before this test.
		Aid.destroy();
		Aid.showDialog();
		assertNull(latestDialog());
		assertFalse(Aid.hasLoadedContent());
		// A null callback object is expected to keep every Unity message back, which the final
		// assertion checks.
		Aid.startLoading("media", 1, activity, null);
		assertTrue(shownStyle().endsWith("POPUP_IMAGE"));
		latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Aid.startLoading("media", 0, activity, null);
		assertTrue(shownStyle().endsWith("default style"));
		latestDialog().dismiss();
		Aid.stopLoading();
		AlertDialog dismissed = latestDialog();
		Aid.showDialog();
		// After stopLoading, AdController.showDialog returns early without building a dialog, so
		// the latest dialog is still the dismissed one.
		assertSame(dismissed, latestDialog());
		assertFalse(Aid.hasLoadedContent());
		Aid.destroy();
		assertFalse(Aid.isDialogShown());
		assertEquals(List.of(), unity());
	}
}
