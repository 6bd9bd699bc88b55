package com.draravio.gsm.app;

/**
 * Plain holder of two ints and a name; no checks on any value.
 */
public class DataModel {
	private int anInt;
	private String name;
	private int anKli;

	public DataModel(int anInt, String name, int anKli) {
		this.anInt = anInt;
		this.name = name;
		this.anKli = anKli;
	}

	public int getAnInt() {
		return anInt;
	}

	public void setAnInt(int anInt) {
		this.anInt = anInt;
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
