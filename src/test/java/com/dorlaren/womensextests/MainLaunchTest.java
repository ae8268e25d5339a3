package com.dorlaren.womensextests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainLaunchTest {

	@Test
	public void showsWelcomeAndClosesLoadingDialogAt100() throws Exception {
		// Utils's flag lasts from one test to the next; the launch starts with nothing loaded.
		Field init = Utils.class.getDeclaredField("init");
		init.setAccessible(true);
		init.set(null, false);

		Main main = Robolectric.buildActivity(Main.class).setup().get();

		assertEquals("Welcome! Choose a test, answer one question at a time and see your result at the end.",
				((TextView) main.findViewById(R.id.howto_text)).getText().toString());
		// The dialog that onResume showed; the loading thread may have closed it already.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof BlaProgressDialog);

		for (int i = 0; i < 250 && dialog.isShowing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(dialog.isShowing());
		assertEquals(100, ((BlaProgressDialog) dialog).getProgress());
	}
}
