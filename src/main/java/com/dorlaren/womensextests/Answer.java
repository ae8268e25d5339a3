/*
 * Holds one answer option's text and its numeric score, parsed from a string, so a non-integer
 * score throws NumberFormatException.
 */
package com.dorlaren.womensextests;

/**
 * The <code>Answer</code> class represents an answer option
 * for a question.
 * 
 */
public class Answer {
	public Answer(String text, String score) {
		this.text = text;
		this.score = Integer.parseInt(score);
	}

	public String text;
	public int score;
}
