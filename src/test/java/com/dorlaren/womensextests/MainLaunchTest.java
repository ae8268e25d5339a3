/*
 * Launches Main under Robolectric and checks its loading phase: the welcome text, the
 * BlaProgressDialog shown on resume closing at 100, and a pause and resume during loading leaving
 * the first loading thread ended. Each test first clears Utils's private static init flag by
 * reflection, since it outlives a single test. waitForDialogToClose pumps the main looper, so work
 * that the loading thread posts to it actually runs.
 */
package com.dorlaren.womensextests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainLaunchTest {

	@Before
	public void nothingLoaded() throws Exception {
		// Utils's flag lasts from one test to the next; the launch starts with nothing loaded.
		setLoaded(false);
	}

	/**
	 * Writes Utils's private static field init by reflection, with a null target because the field
	 * is static; if the field is renamed, getDeclaredField throws NoSuchFieldException and every
	 * test fails in setup.
	 */
	private static void setLoaded(boolean loaded) throws Exception {
		Field init = Utils.class.getDeclaredField("init");
		init.setAccessible(true);
		init.set(null, loaded);
	}

	/**
	 * Polls at most 250 times with 20 ms sleeps, about five seconds, idling the main looper on
	 * each pass; it returns quietly on timeout and leaves any failure to the caller's assert.
	 */
	private static void waitForDialogToClose(Dialog dialog) throws InterruptedException {
		for (int i = 0; i < 250 && dialog.isShowing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void showsWelcomeAndClosesLoadingDialogAt100() throws Exception {
		Main main = Robolectric.buildActivity(Main.class).setup().get();

		assertEquals("Welcome! Choose a test, answer one question at a time and see your result at the end.",
				((TextView) main.findViewById(R.id.howto_text)).getText().toString());
		// The dialog that onResume showed; the loading thread may have closed it already.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof BlaProgressDialog);

		waitForDialogToClose(dialog);
		assertFalse(dialog.isShowing());
		// Progress 100 shows that loading ran to its end before the dialog closed.
		assertEquals(100, ((BlaProgressDialog) dialog).getProgress());
	}

	@Test
	public void pausedAndResumedWhileLoadingLeavesNoThreadPolling() throws Exception {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create().start().resume();
		Field field = Main.class.getDeclaredField("progressThread");
		field.setAccessible(true);
		// Holds the thread that the first resume started, so the test can check that it ends once
		// the second resume has run.
		Thread first = (Thread) field.get(controller.get());
		// Loading still runs when the screen is paused and resumed, then ends.
		setLoaded(false);
		controller.pause().resume();
		// The flag is false during the pause and resume and true afterwards, so loading is pending
		// at the second resume and can then finish during the wait.
		setLoaded(true);

		waitForDialogToClose(ShadowDialog.getLatestDialog());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Waits up to one second for the first thread; isAlive being false shows it stopped rather
		// than polling on.
		first.join(1000);
		assertFalse(first.isAlive());
	}
}
