/*
 * Runs one test. The "TRIVIA" extra picks the test, and its questions are shown one at a time as
 * radio buttons whose ids are the answer positions. Forward stores the checked id in the current
 * Question and advances only when an answer is checked. On the last question, performEnd turns the
 * given answers into a 0–100 percentage and opens ResultActivity. Back moves the index down
 * without reading the selection. onPause writes the index and the given answers to
 * SettingsService, and finishing a test resets both.
 */
package com.dorlaren.womensextests;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The <code>FrameActivity</code> displays a trivia test.
 * <br>
 * It handles one question at a time.
 * Moving to the next question is allowed once an answer was chosen. It is possible to
 * browse back over the questions and see the count of questions and the index of the current question.  
 *
 */
public class FrameActivity extends Activity implements  OnClickListener{
	/**
	 * Holds raw points while performEnd adds them up, then is overwritten with the percentage.
	 */
	private int score = 0;
	/**
	 * Zero-based position of the question on screen, kept within 0..messageLastIndex by the
	 * buttons.
	 */
	private int mIndex;
	/**
	 * Index of the last question; -1 when the test has no questions.
	 */
	private int messageLastIndex;
	private TextView messageIndexView;
	private TextView questionTextView;	
	private RadioGroup radioGroup;
	private SettingsService mSettings;
	private Question question;
	private ArrayList<Question> questions;
	private int triviaID;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame);
        
        radioGroup = (RadioGroup)findViewById(R.id.rgGroup1);        
        questionTextView = (TextView)findViewById(R.id.questionText);
           
        mSettings = SettingsService.getInstance(getApplicationContext());
        
        // Defaults to 0 when the extra is missing, so the first test is used.
        triviaID = getIntent().getIntExtra("TRIVIA", 0);
        ArrayList<Trivia> trivias = Utils.getTriviasList();
        Trivia trivia = trivias.get(triviaID);
        questions = trivia.getQuestions();       
        
        messageLastIndex = questions.size() - 1;        
        
        messageIndexView = ((TextView)findViewById(R.id.message_index));
        
        showMesage();        
        
        Button btnBack = (Button)findViewById(R.id.btn_back1);
        btnBack.setOnClickListener(this);
        Button btnForward = (Button)findViewById(R.id.btn_forward1);
        btnForward.setOnClickListener(this);
    }
    
    /**
     * Adds each question's own score plus its highest answer score. The running maximum starts at
     * 0, so negative answer scores count as 0. For example, a question scored 1 with answers 0, 2
     * and 5 adds 6. Returns 1 instead of 0 so the later division never divides by zero.
     */
    private int getMaxScore() {
    	int maxScore = 0;
    	for (Question question : questions) {
			maxScore += question.getScore();
			int ansScore = 0;
			for (Answer answer : question.getAnswers()) {
				if (ansScore < answer.score){
					ansScore = answer.score; 
				}
			}	
			maxScore += ansScore;		
		}
    	return maxScore == 0 ? 1 : maxScore;
    }
    
    /**
     * A question counts as trivia when every answer scores zero; correctness then comes from the
     * right-answer index rather than from points.
     */
    private boolean isTrivia(Question question) {
		for (Answer answer : question.getAnswers()) {
			if (answer.score != 0) return false;
		}
		return true;
	}
    
    private void performEnd() {
    	boolean isTrivia = false;
    	
    	if (questions.size() > 0) {
			// Only the first question decides the mode for the whole test. An empty test stays in
			// points mode.
			isTrivia = isTrivia(questions.get(0));		
		}
	    
    	for (Question question : questions) {
    		if (isTrivia) {
    			// Given answers are zero-based radio ids, while the right answer is one-based,
    			// hence the +1: given answer 2 matches right answer 3.
    			score += question.getGivenAnswer() + 1 == question.getRightAnswer() ? 1 : 0;
    		}
    		else {
    		
    			// Every given answer must be a valid index into that question's answers, which
    			// forward navigation ensures by refusing to advance without a selection.
    			score += question.getAnswers().get(question.getGivenAnswer()).score;

    		}
			    			
		}       
        
       
        Intent i = new Intent(this, ResultActivity.class);
        
        int total = isTrivia ?  questions.size() : getMaxScore();
        
        // For example, 2 points out of 3 possible gives 66.67, and the cast truncates it to 66.
        score = (int)(((double)score * 100) / total);
        i.putExtra("SCORE", score);
        i.putExtra("TRIVIA", triviaID);
        // Clears saved progress so the next run starts at the first question with no stored
        // answers.
        mSettings.saveMessageIndex(0);
        mSettings.saveAnswers("");
        startActivity(i);
        finish();
    }
    
	public void onClick(View v) {		
		
		switch (v.getId()) {
			case R.id.btn_back1:				
				if (mIndex > 0) {
					mIndex--;
					showMesage();				
				}
				break;
			case R.id.btn_forward1:
				// Radio ids equal answer positions, so the checked id is the answer index; -1
				// means nothing is checked.
				int answerID = radioGroup.getCheckedRadioButtonId();
				
				// store the chosen answer
				question.setGivenAnswer(answerID);
				
				
				// if not selected answer, then do not allow to move further.
				if(answerID == Question.NO_ANSWER) break;
				
				// On the last question, forward ends the test instead of advancing.
				if (mIndex == messageLastIndex) {
					performEnd();
				}
				else {
					mIndex++;
					showMesage();					
				}
				break;
			default:
				break;
		}
	}

    @Override
    protected void onPause() {
        super.onPause();
        mSettings.saveMessageIndex(mIndex);
        
        // On any question but the last, it saves the checked answer and the answers so far. On the
        // last question, it clears saved progress instead.
        if(mIndex != messageLastIndex) {
	        int answerID = radioGroup.getCheckedRadioButtonId();
	        question.setGivenAnswer(answerID);
	        mSettings.saveAnswers(getAnswersAsString(questions,mIndex));
        }
        else {
        	mSettings.saveMessageIndex(0);
            mSettings.saveAnswers("");
        }
        
    }
    
    /**
     * Joins the given answers for indices 0..mIndex, each followed by a colon; for example,
     * answers 1 and -1 give "1:-1:".
     */
    private static String getAnswersAsString(ArrayList<Question> questions, int mIndex) {
    	String res = "";
    	for (int i = 0; i <= mIndex; i++) {
			res += questions.get(i).getGivenAnswer() + ":";
		}
    	return res;
    }

    /**
     * Rebuilds the view for mIndex in this order: counter, question text, one radio button per
     * answer, then a re-check of the stored answer, so returning to a question shows its earlier
     * choice.
     */
    private void showMesage() {
    	// show counter
    	if(messageIndexView != null) 
    	messageIndexView.setText((mIndex + 1) +"/"+ (messageLastIndex + 1));
    	
    	// add question 
    	question = questions.get(mIndex);    	
    	questionTextView.setText(question.getQuestionText());    	
    	// Forgets the checked id of the buttons removed below; else re-checking the same id is skipped.
    	radioGroup.clearCheck();
    	radioGroup.removeAllViews();
    	// The question text sits inside the radio group, so it must be added again after
    	// removeAllViews.
    	radioGroup.addView(questionTextView);
    	
    	// add answers
    	ArrayList<Answer> answers = question.getAnswers();
    	
    	for (int i = 0; i < answers.size(); i++) {
    		RadioButton radioButton = new SeparatedRadioButton(this);
    		radioButton.setText(answers.get(i).text);
    		radioButton.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,	 LayoutParams.WRAP_CONTENT));
    		radioButton.setPadding(radioButton.getPaddingLeft() + 20, radioButton.getPaddingTop() + 20, radioButton.getPaddingRight(), radioButton.getPaddingBottom() + 20);
    		// This id is also the answer index that onClick and onPause read back.
    		radioButton.setId(i);  
    		radioButton.setButtonDrawable(R.drawable.button_radio);
    		radioButton.setTextColor(getResources().getColor(R.color.color_answer));
    		radioGroup.addView(radioButton);    
    	}
    	
    	// select already selected answer
    	radioGroup.check(question.getGivenAnswer());
    	
    	// refresh all views
    	View scrollView = findViewById(R.id.mainContainer);    	
    	if(scrollView != null) {
    		
			// Hiding and showing the container again makes it redraw with the new children.
			scrollView.setVisibility(View.INVISIBLE);
			scrollView.setVisibility(View.VISIBLE);
		}
	}
    
	
    /**
     * Radio button that paints a faint dark-gray-to-red bar along its top edge as a separator: 3
     * pixels tall and inset 25 pixels on each side.
     */
    private static class SeparatedRadioButton extends RadioButton{

		public SeparatedRadioButton(Context context) {
			super(context);
		}
    	
    	@Override
		protected void onDraw(Canvas canvas) {
    		super.onDraw(canvas);    		
    		int[] color = new int[]{Color.DKGRAY, Color.RED};    		
 			// Keeps at least a 3-pixel top padding so the text sits below the bar drawn over the top
 			// edge, and the other paddings set when the list was built.
 			setPadding(getPaddingLeft(),Math.max(getPaddingTop(),3),getPaddingRight(),getPaddingBottom());
    		GradientDrawable grad = new GradientDrawable(Orientation.TOP_BOTTOM, color);
    		grad.setBounds(25,0,getWidth() - 25,3);
    		grad.setAlpha(100);
    		grad.draw(canvas);
    		
		}
    }
    
	 
}
