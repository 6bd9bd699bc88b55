/*
 * Shows collected message text and loads the stored configuration into static fields. messageBox
 * is bound and filled from FullscreenActivity.Dane, then each stored row's PIN and number are
 * copied into myStringArray.
 */
package com.draravio.gsm.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class wiadomosci_list extends Activity {
	public static String[] myStringArray = new String[2];
	/**
	 * The wiadomosci receiver adds each matching SMS body here.
	 */
	public static ArrayList<String> mylist = new ArrayList<String>();
	public static TextView messageBox;
	private DatabaseHandler db = new DatabaseHandler(this);

    /**
     * Called when the activity is first created.
     */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.wiadomosci);
		 messageBox = (TextView)findViewById(R.id.mamo);
        for(String entry : FullscreenActivity.Dane) {
        	 messageBox.append(entry);
        }
        List<DbKonfig> dbKonfigs = db.getAllDbKonfig();
        // Each row overwrites both slots, so the last row wins.
        for (DbKonfig cn2 : dbKonfigs ) {
        	myStringArray[0] = cn2.getPIN();
        	myStringArray[1] = cn2.getNumer();
		}
	}
}
