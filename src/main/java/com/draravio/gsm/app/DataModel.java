/*
 * Plain holder of an id, a name and an integer anKli, each with a getter and setter and no checks
 * on the values set.
 */
package com.draravio.gsm.app;

public class DataModel {
	private int id;
	private String name;
	private int anKli;

	public DataModel(int id, String name, int anKli) {
		this.id = id;
		this.name = name;
		this.anKli = anKli;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getAnKli() {
		return anKli;
	}

	public void setAnKli(int anKli) {
		this.anKli = anKli;
	}
}
