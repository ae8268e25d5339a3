/*
 * One result of a trivia test: the lowest score that leads to it, its text and a hint. Results
 * sort by ascending score.
 */
package com.dorlaren.womensextests;

public class Result implements Comparable<Result> {
	private String hint;
	private String text;
	private int score;

	public Result(String hint, String text, int score) {
		this.hint = hint;
		this.text = text;
		this.score = score;
	}

	public String getHint() {
		return hint;
	}

	public String getText() {
		return text;
	}

	public int getScore() {
		return score;
	}

	public int compareTo(Result other) {
		return Integer.compare(score, other.score);
	}
}
