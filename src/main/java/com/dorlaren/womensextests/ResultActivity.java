/*
 * Shows the finished test's percentage, picks a background using a threshold of 60, and chooses a
 * result text and hint from the test's results. Both lookups walk the results from last to first
 * and take the first whose score is below the percentage, falling back to the first entry. The
 * results must therefore be non-empty and ordered by ascending score.
 */
package com.dorlaren.womensextests;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The <code>ResultActivity</code> displays the result of a completed trivia test.
 * <br> 
 * There are also indication if the user matches or not 
 * the required score of the trivia's author.
 *
 */
public class ResultActivity extends Activity implements OnClickListener{

	private int score;
	private Trivia trivia;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result_layout);
		score = getIntent().getIntExtra("SCORE", 0);
		int triviaID = getIntent().getIntExtra("TRIVIA", 0);
		trivia = Utils.getTriviasList().get(triviaID);
		
	    LinearLayout l = (LinearLayout)findViewById(R.id.main_layout);
	    l.setBackgroundResource(getBgByScore());

	    String text = getTextByScore(); 
	    TextView resultText  = (TextView)findViewById(R.id.resultText); 
	    resultText.setText(text);
	    TextView scoreText = (TextView)findViewById(R.id.scoreRatio);
	    scoreText.setText("Your result: " + String.valueOf(score) + " of 100");
	    
	    TextView resultTextHint  = (TextView)findViewById(R.id.resultTextHint);
	    resultTextHint.setText(getHint());
	    
		findViewById(R.id.btn_tryagain).setOnClickListener(this);
	}

	private int getBgByScore() {
		// Below 60 uses the broken background; 60 and above uses the love background.
		return score < 60 ? R.drawable.frame_bg_broke : R.drawable.frame_bg_love; 
	}
	
	private CharSequence getHint() {
		ArrayList<Result> results = trivia.getResults();
		// For example, with thresholds 0, 40 and 70 and a score of 55: 70 is not below 55 but 40
		// is, so the second result's hint is chosen. A score of 0 matches none and falls back to
		// the first.
		for (int i = results.size() - 1; i >= 0; i--) {
			if (results.get(i).getScore() < score) {
				return results.get(i).getHint();
			}
		}
		return results.get(0).getHint();
	}
	
	private String getTextByScore() {
		ArrayList<Result> results = trivia.getResults();
		
		for (int i = results.size() - 1; i >= 0; i--) {
			if (results.get(i).getScore() < score) {
				return results.get(i).getText();
			}
		}
		return results.get(0).getText();
	}

	@Override
	public void onClick(View view) {
		// Try again returns to the full test list.
		Intent i = new Intent(this, AllTriviasActivity.class);
		i.putExtra("MODE", Utils.MODE.START);
		startActivity(i);
	}
}
