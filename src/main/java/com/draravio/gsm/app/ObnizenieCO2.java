/*
 * Lets the user step an integer up or down with two buttons and sends it by SMS as the CO2D value,
 * prefixed with the stored PIN, to the number in the local configuration table. Because the
 * counter is static, its value persists across visits to this screen within the process. Each send
 * attempt shows a toast for success or exception and then opens the ObnizenieWobiegu menu.
 */
package com.draravio.gsm.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.List;

public class ObnizenieCO2 extends Activity{
	EditText text;
	/**
	 * Shared across all instances through static. There is no limit, so it may go negative; for
	 * example, 0 minus one gives -1.
	 */
	public static int  num=0;
	private DatabaseHandler db = new DatabaseHandler(this);
	private Button plus;
	private Button minus;
	private Button buttonSend;
	private String[] myStringArray = new String[2];
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.obnizenieco2);
		
		// find the button by id
		plus = (Button) findViewById(R.id.button);
		minus = (Button) findViewById(R.id.button2);
		buttonSend = (Button) findViewById(R.id.buttonSetStyl);
		text = (EditText) findViewById(R.id.tempDoceMate);
		
		// Starts from the value kept since the last visit.
		text.setText(String.valueOf(num));
		
		plus.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// up the number and change label
				num++;
				text.setText(String.valueOf(num));
			}
		});

		// setup listener to subtract and change the label
		minus.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// down the number and change label
				num--;
				text.setText(String.valueOf(num));
			}
		});
		buttonSend.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				List<DbKonfig> dbKonfigs = db.getAllDbKonfig();

				// Only the final row's values stay. Since the array is a field, an empty table on
				// a later press keeps the earlier values.
				for (DbKonfig cn : dbKonfigs) {
					myStringArray[0] = cn.getPIN();
					myStringArray[1] = cn.getNumer();
				}
				try {
					SmsManager smsManager = SmsManager.getDefault();
					// The body is built from the field text, not from num, so hand-typed input is
					// sent unchanged. For example, PIN 1234 and text 3 give "1234.CO2D=3".
					smsManager.sendTextMessage(myStringArray[1], null,myStringArray[0]+ ".CO2D="
							+text.getText(), null, null);
					Toast.makeText(getApplicationContext(),"Zmiana ustawie\u0144 zosta\u0142a wys\u0142ana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(),
							"Zmiana ustawie\u0144 nie powiod\u0142a si\u0119, spr\u00f3buj ponownie.",
							Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}
			// Navigation happens whether or not the send threw.
			Intent intent = new Intent(v.getContext(),ObnizenieWobiegu.class);
			startActivityForResult(intent,0);
			}

		});
	}
}
