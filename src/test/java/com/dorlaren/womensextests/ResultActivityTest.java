/*
 * Opens ResultActivity with SCORE and TRIVIA extras, the way FrameActivity does, and checks the
 * score line, the background drawable, and the result text and hint chosen for that score. It also
 * checks that Try again opens AllTriviasActivity.
 */
package com.dorlaren.womensextests;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

	/** Opens the result of the points test (thresholds 0, 30 and 60) as FrameActivity does. */
	private static ResultActivity showScore(int score) {
		// TRIVIA 1 selects the second test in the loaded data; SCORE is already a value out of
		// 100.
		Intent intent = new Intent().putExtra("SCORE", score).putExtra("TRIVIA", 1);
		return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
	}

	private static String text(ResultActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int background(ResultActivity activity) {
		// getCreatedFromResId gives the resource id the background was loaded from, so backgrounds
		// are compared by id rather than by pixels.
		return shadowOf(activity.findViewById(R.id.main_layout).getBackground()).getCreatedFromResId();
	}

	@Test
	public void showsScoreBackgroundAndTheResultBelowItAndTryAgainOpensTheList() {
		// 60 is the love background's lowest score; a threshold equal to the score is not below it.
		ResultActivity result = showScore(60);
		assertEquals("Your result: 60 of 100", text(result, R.id.scoreRatio));
		assertEquals(R.drawable.frame_bg_love, background(result));
		assertEquals("Quietly romantic.", text(result, R.id.resultText));
		assertEquals("Say out loud what you feel more often.", text(result, R.id.resultTextHint));

		result.findViewById(R.id.btn_tryagain).performClick();
		Intent intent = shadowOf(result).getNextStartedActivity();
		assertEquals(AllTriviasActivity.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void aScoreBelowEveryThresholdTakesTheFirstResult() {
		ResultActivity result = showScore(0);
		// Score 0 gets the first result and the broke background.
		assertEquals(R.drawable.frame_bg_broke, background(result));
		assertEquals("Practical at heart.", text(result, R.id.resultText));
		assertEquals("A small surprise now and then goes a long way.", text(result, R.id.resultTextHint));
	}
}
