/*
 * Holds one question's text, its answers, its own score, the index of the right answer and the
 * answer the user picked. Score and right answer are parsed from strings, so non-integers throw
 * NumberFormatException.
 */
package com.dorlaren.womensextests;

import java.util.ArrayList;

/**
 * The <code>Question</code> class represents a question object.
 * <br>
 * This object holds the question text, its answers, the right answer and the given answer.
 *
 */
public class Question { 
	
	public static final int NO_ANSWER = -1;
	private String questionText;
	private int rightAnswer;
	private int score;
	/**
	 * -1 is also the RadioGroup value for no selection, so an unanswered question is shown with
	 * nothing checked.
	 */
	private int givenAnswer = NO_ANSWER;
	private ArrayList<Answer> answers = new ArrayList<Answer>(); 
	
	public ArrayList<Answer> getAnswers() {
		return answers;
	}

	public void addScore(String score) {
		this.score = Integer.parseInt(score);		
	}
	
	public int getScore() {
		return score;
	}
	
	public void setQuestionText(String questionText) {
		this.questionText = questionText;		
	}
	
	public String getQuestionText() {
		return questionText;
	}

	public int getRightAnswer() {
		return rightAnswer;
	}

	public void setRightAnswer(String rightAnswer) {
		this.rightAnswer = Integer.parseInt(rightAnswer);
	}
	
	public void addAnswer(Answer answer) {
		answers.add(answer);
	}
	
	/**
	 * Returning the chosen answer by the user.
	 * 
	 * @return The chosen answer by the user.
	 */
	public int getGivenAnswer() {
		return givenAnswer;
	}

	/**
	 * Set the given answer chosen by the user
	 * 
	 * @param givenAnswer the answer chosen by the user
	 */
	public void setGivenAnswer(int givenAnswer) {
		this.givenAnswer = givenAnswer;
	}
}
