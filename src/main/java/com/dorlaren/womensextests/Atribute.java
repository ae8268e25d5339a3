/*
 * One XML attribute of an Element: its local name and its value.
 */
package com.dorlaren.womensextests;

public class Atribute {
	public Atribute(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String name;
	private String value;

	public String getValue() {
		return value;
	}
}
