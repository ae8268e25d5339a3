/*
 * Checks that Main's rate and more-apps buttons each start an ACTION_VIEW intent for the expected
 * store URI. clickOnMain builds a fully set-up Main, clicks the button by id and returns the next
 * activity intent that Robolectric recorded, which is null if the click started nothing.
 */
package com.dorlaren.womensextests;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainStoreTest {

	private Intent clickOnMain(int buttonId) {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(buttonId).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void rateOpensThisAppsStorePage() {
		Intent intent = clickOnMain(R.id.btn_rate);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The details URI carries the app's own package name as its id.
		assertEquals("market://details?id=com.dorlaren.womensextests", intent.getDataString());
	}

	@Test
	public void moreAppsOpensTheStoreSearch() {
		Intent intent = clickOnMain(R.id.btn_more);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:ExamplePublisher", intent.getDataString());
	}
}
