package com.draravio.gsm.app;

/**
 * One config row: id, PIN, phone number and klient flag; 1 in klient marks the app as configured.
 */
public class DbKonfig {
	int _id;
	String _pin;
	String _numer;
	int _klient;

	// Empty constructor
	public DbKonfig() {

	}
	// constructor
	public DbKonfig(int id, String pin, String numer, int klient) {
		this._id = id;
		this._pin = pin;
		this._numer = numer;
		this._klient = klient;}

	// constructor
	public DbKonfig(String pin, String numer, int klient) {
		this._pin = pin;
		this._numer = numer;
		this._klient = klient;}
	// getting ID
	public int getID() {
		return this._id;
	}

	// setting id
	public void setID(int id) {
		this._id = id;
	}

	// getting PIN
	public String getPIN() {
		return this._pin;
	}

	// setting PIN
	public void setPIN(String pin) {
		this._pin = pin;
	}

	// getting Numer
	public String getNumer() {
		return this._numer;
	}

	// setting Numer
	public void setNumer(String numer) {
		this._numer = numer;
	}

	// getting Klient
	public int getKlient() {
		return this._klient;
	}

	// setting Klient
	public void setKlient(int klient) {
		this._klient = klient;
	}
	
 }
