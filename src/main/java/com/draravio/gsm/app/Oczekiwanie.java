/*
 * Waits for the user to confirm authorization. It loads the stored PIN and number, logs every
 * config row with the PIN masked, and on the button press writes them with the current klientArray
 * value into config row 1 before opening FullscreenActivity. Static fields let other code append
 * text to this screen and set the client value while it is open.
 */
package com.draravio.gsm.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class Oczekiwanie extends Activity {
	static TextView messageBox;
	public static String[] myStringArray = new String[2];
	public static int[] klientArray = new int[1];
	private DatabaseHandler db = new DatabaseHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reset on each creation, so row 1 is saved with 0 unless other code sets it before the
		// press.
		klientArray[0] = 0;
		setContentView(R.layout.oczekiwanie);
		messageBox = (TextView) findViewById(R.id.textView3);
		List<DbKonfig> dbKonfigs = db.getAllDbKonfig();

		// Reading all data from db
		for (DbKonfig cn : dbKonfigs) {
			myStringArray[0] = cn.getPIN();
			myStringArray[1] = cn.getNumer();
		}
		// Reading all data from db
		Log.d("Reading:", "Reading all data..");
		for (DbKonfig ok : dbKonfigs) {
			String log = "Id: " + ok.getID() + ", PIN: " + "****"
					+ ", TELEFON: " + ok.getNumer() + ", KLIENT: "
					+ ok.getKlient();
			// Writing the configuration rows in the log
			Log.d("Dane: ", log);
		}
		findViewById(R.id.buttonAutoryzuj).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View view) {
						db.updateDbKonfig(1, myStringArray[0], myStringArray[1],
								klientArray[0]);
						Intent intent = new Intent(view.getContext(),
								FullscreenActivity.class);
						// CLEAR_TOP finishes any activities above an existing FullscreenActivity
						// in the task instead of stacking another copy.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						view.getContext().startActivity(intent);

					}
				});
	}

	/**
	 * Needs onCreate to have set messageBox first. Text is appended, never replaced.
	 */
	public static void updateMessageBox(String msg) {
		messageBox.append(msg);
	}

}
