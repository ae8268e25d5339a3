/*
 * Walks the app's flow from Main through AllTriviasActivity and FrameActivity to the intent that
 * opens ResultActivity, reloading data with Utils.loadData before each test. The helpers click a
 * view and return the next started intent, check an answer by clicking its radio button, and pair
 * each answer with a Next press. The tests cover list rows, the description screen, needing an
 * answer before moving on, and Back restoring an earlier choice. They also cover both scoring
 * modes and the progress that SettingsService saves on pause and clears at the end.
 */
package com.dorlaren.womensextests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TriviaFlowTest {

	@Before
	public void freshData() {
		// The list and the answers given in it last from one test to the next.
		Utils.loadData();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Returns null when the click started no activity, for example Next pressed with no answer
		// checked.
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * setup runs the full create, start and resume sequence; the controller is returned so a test
	 * can later pause and resume the same activity.
	 */
	private static ActivityController<FrameActivity> openTest(int trivia) {
		Intent intent = new Intent().putExtra("TRIVIA", trivia);
		return Robolectric.buildActivity(FrameActivity.class, intent).setup();
	}

	/** Checks the answer at the given position on the question shown, as a tap on it does. */
	private static void check(FrameActivity frame, int answer) {
		((RadioGroup) frame.findViewById(R.id.rgGroup1)).getChildAt(answer + 1).performClick();
	}

	/** Answers each question in turn and presses Next; returns what the last Next started. */
	private static Intent answerAll(FrameActivity frame, int... answers) {
		Intent started = null;
		for (int answer : answers) {
			check(frame, answer);
			// Each press overwrites started, so only the intent from the final Next is returned;
			// with no answers it stays null.
			started = click(frame, R.id.btn_forward1);
		}
		return started;
	}

	@Test
	public void mainButtonOpensTheListOfTestsWithNamesAndIcons() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		Intent intent = click(main, R.id.btn_all);
		assertEquals(AllTriviasActivity.class.getName(), intent.getComponent().getClassName());

		AllTriviasActivity list = Robolectric.buildActivity(AllTriviasActivity.class, intent).setup().get();
		ListView listView = list.findViewById(R.id.itemsList);
		// The data holds two tests: index 0 is the heart trivia and index 1 is the romance points
		// test.
		assertEquals(2, listView.getAdapter().getCount());
		// Asks the adapter directly for row 1's view, without a layout pass, to read its name and
		// icon.
		View row = listView.getAdapter().getView(1, null, listView);
		assertEquals("How romantic are you?", ((TextView) row.findViewById(R.id.trvianame_txt)).getText().toString());
		assertNotNull(((ImageView) row.findViewById(R.id.trivia_icon)).getDrawable());
	}

	@Test
	public void tappingARowShowsTheDescriptionAndStartsThatTest() {
		AllTriviasActivity list = Robolectric.buildActivity(AllTriviasActivity.class).setup().get();
		ListView listView = list.findViewById(R.id.itemsList);
		shadowOf(listView).performItemClick(1);
		Intent intent = shadowOf(list).getNextStartedActivity();
		// Tapping a row first opens Main showing that test's description, not the questions.
		assertEquals(Main.class.getName(), intent.getComponent().getClassName());

		Main main = Robolectric.buildActivity(Main.class, intent).setup().get();
		assertEquals("Answer honestly and find out how much romance you bring to a relationship.",
				text(main, R.id.howto_text));
		// The same button that opened the list at launch now starts the chosen test, passing its
		// index 1.
		Intent started = click(main, R.id.btn_all);
		assertEquals(FrameActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("TRIVIA", -1));
	}

	@Test
	public void nextNeedsAnAnswerAndBackShowsTheEarlierChoice() {
		FrameActivity frame = openTest(0).get();
		RadioGroup group = frame.findViewById(R.id.rgGroup1);
		assertEquals("1/3", text(frame, R.id.message_index));
		assertEquals("How many chambers does the human heart have?", text(frame, R.id.questionText));
		assertEquals(4, group.getChildCount());

		// No answer is checked, so Next does not move off the first question.
		click(frame, R.id.btn_forward1);
		assertEquals("1/3", text(frame, R.id.message_index));

		answerAll(frame, 2);
		assertEquals("2/3", text(frame, R.id.message_index));
		// The second question opens with nothing checked, because -1 means no checked button.
		assertEquals(-1, group.getCheckedRadioButtonId());
		check(frame, 2);
		click(frame, R.id.btn_back1);
		assertEquals("1/3", text(frame, R.id.message_index));
		// Back shows question 1 with its earlier answer 2, child 3, checked again.
		assertTrue(((RadioButton) group.getChildAt(3)).isChecked());
	}

	@Test
	public void drawingAnAnswerKeepsThePaddingItWasBuiltWith() {
		View answer = ((RadioGroup) openTest(0).get().findViewById(R.id.rgGroup1)).getChildAt(1);
		int left = answer.getPaddingLeft();
		int top = answer.getPaddingTop();
		int bottom = answer.getPaddingBottom();
		Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
		// Drawing twice checks that drawing leaves the padding untouched instead of adding to it
		// on each draw.
		answer.draw(canvas);
		answer.draw(canvas);
		assertEquals(left, answer.getPaddingLeft());
		assertEquals(top, answer.getPaddingTop());
		assertEquals(bottom, answer.getPaddingBottom());
	}

	@Test
	public void triviaModeScoresTheShareOfRightAnswers() {
		// Four chambers and the rose are right; adrenaline is not.
		Intent result = answerAll(openTest(0).get(), 2, 1, 0);
		assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(66, result.getIntExtra("SCORE", -1));
		assertEquals(0, result.getIntExtra("TRIVIA", -1));
	}

	@Test
	public void pointsModeScoresPointsGivenOverTheMostPossible() {
		// 2 and 1 points of the 2 + 2 possible.
		Intent result = answerAll(openTest(1).get(), 0, 1);
		assertEquals(75, result.getIntExtra("SCORE", -1));
		assertEquals(1, result.getIntExtra("TRIVIA", -1));
	}

	@Test
	public void leavingHalfWaySavesProgressAndFinishingClearsIt() {
		ActivityController<FrameActivity> controller = openTest(0);
		FrameActivity frame = controller.get();
		answerAll(frame, 2);
		check(frame, 1);
		controller.pause();
		SettingsService settings = SettingsService.getInstance(frame);
		// The saved index is 0-based, so 1 is the second question; the answers string is each
		// answer followed by a colon, and it includes the one checked but not yet submitted.
		assertEquals(1, settings.getMessageIndex());
		assertEquals("2:1:", settings.loadAnswers());

		controller.resume();
		// Answer 1 is checked again on question 2, then 0 on question 3; the final Next resets the
		// index to 0 and empties the answers string.
		answerAll(frame, 1, 0);
		assertEquals(0, settings.getMessageIndex());
		assertEquals("", settings.loadAnswers());

		settings.setFavoriteMessage(12, true);
		assertTrue(settings.isMessageFavorite(12));
		// Favorites are kept per message number, so setting 12 leaves 13 unset.
		assertFalse(settings.isMessageFavorite(13));
	}
}
