/*
 * Process-wide wrapper over one private SharedPreferences file that stores the current question
 * index, the given answers string and per-message favourite flags. getInstance builds the single
 * instance from the first context it receives, and every save commits synchronously.
 */
package com.dorlaren.womensextests;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The <code>SettingsService</code> represents the service that
 * is responsible of persisting and loading the last usage of the system.
 * <br>
 * Its used by the trivia tests, helping it to persist the last question index and
 * the last given answers. 
 *
 */
public class SettingsService {
	private static final String GIVEN_ANSWERS = "given_answers";
	
	private static final String INDEX_MESSAGE = "index_message";

	private static final String PREFS_NAME = "bla_sexspecialist_settings";

	private static SettingsService sInstance;

	private SharedPreferences mSettings;

	private SettingsService(Context context) {

		mSettings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Creates the instance on the first call only, and later contexts are ignored. The method is
	 * not synchronized.
	 */
	public static SettingsService getInstance(Context context) {

		if (sInstance == null) {

			sInstance = new SettingsService(context);
		}
		return sInstance;
	}

	public int getMessageIndex() {
		return mSettings.getInt(INDEX_MESSAGE, 0);
	}

	public void saveMessageIndex(int value) {
		SharedPreferences.Editor editor = mSettings.edit();
		editor.putInt(INDEX_MESSAGE, value);
		editor.commit();
	}
	
	public void setFavoriteMessage(int msgId, boolean isFavorite) {
		SharedPreferences.Editor editor = mSettings.edit();
		// Favourites are keyed by the message id as a string, so id 12 is stored under "12" as 1
		// or 0.
		editor.putInt(msgId + "", isFavorite ? 1: 0);
		editor.commit();
	}

	public boolean isMessageFavorite(int msgId) {
		return mSettings.getInt(msgId + "", 0) == 1;
	}
	
	public void saveAnswers(String answersAsString) {
		SharedPreferences.Editor editor = mSettings.edit();
		editor.putString(GIVEN_ANSWERS, answersAsString);
		editor.commit();		
	}

	public String loadAnswers() {		
		// Returns an empty string when nothing has been saved.
		return  mSettings.getString(GIVEN_ANSWERS, "");
	}
}
