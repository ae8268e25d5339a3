/*
 * One trivia test as read from data.xml: its name, icon file, description, questions and results.
 */
package com.dorlaren.womensextests;

import java.util.ArrayList;

/**
 * Holds one test: name and icon are fixed at construction, while description, questions and
 * results stay null until their setters run, so a reader must set them before use.
 */
public class Trivia {
	private String name;
	private String icon;
	private String description;
	private ArrayList<Question> questions;
	private ArrayList<Result> results;

	public Trivia(String name, String icon) {
		this.name = name;
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the stored list itself, so a caller's changes show up in this test.
	 */
	public ArrayList<Question> getQuestions() {
		return questions;
	}

	public void setQuestions(ArrayList<Question> questions) {
		this.questions = questions;
	}

	public ArrayList<Result> getResults() {
		return results;
	}

	/**
	 * Keeps the caller's list as given, unsorted here even though Result orders by ascending
	 * score.
	 */
	public void setResults(ArrayList<Result> results) {
		this.results = results;
	}
}
