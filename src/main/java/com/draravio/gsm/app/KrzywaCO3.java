/*
 * Works the same way as the CO2 screen, but with the krzywaco3 layout and the command prefix
 * .CO3C= instead of .CO2C=. A press of the send button loads the stored PIN and phone number and
 * turns the checked radio button into a value from 1 to 12. It sends PIN + ".CO3C=" + value by SMS
 * and shows a success or failure toast. It then opens KrzywaObieguMenu. No state carries over
 * between presses except the database handler and the view references.
 */
package com.draravio.gsm.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.util.List;

public class KrzywaCO3 extends Activity {
	private Button buttonSend;
	private RadioGroup radioGroup;
	private RadioButton radioButton;

	/**
	 * Built with the activity as its context during field initialisation, so the click handler can
	 * query the configuration without opening anything itself.
	 */
	private DatabaseHandler db = new DatabaseHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler below finds buttonSend, radioStan and twelve radio ids in this layout; if
		// one is missing, findViewById gives null and the first use fails.
		setContentView(R.layout.krzywaco3);

		buttonSend = (Button) findViewById(R.id.buttonSend);

		buttonSend.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				radioGroup = (RadioGroup) findViewById(R.id.radioStan);
				// Index 0 is the PIN and index 1 the destination number; with an empty
				// configuration table both remain null.
				String[] myStringArray = new String[2];

				List<DbKonfig> dbKonfigs = db.getAllDbKonfig();
				// Every row overwrites the array, so the last row returned by getAllDbKonfig wins
				// when there is more than one.
				for (DbKonfig cn : dbKonfigs) {
					myStringArray[0] = cn.getPIN();
					myStringArray[1] = cn.getNumer();
				}

				// A group with no checked button gives -1, which no case matches, so the press
				// sends nothing and shows no toast but still opens the menu.
				int selectedId = radioGroup.getCheckedRadioButtonId();

				// The value after .CO3C= matches the button's position: radioButton sends 1,
				// radioButton4 sends 4, radioButton12 sends 12.
				switch (selectedId) {
				case R.id.radioButton:
					try {
						SmsManager smsManager = SmsManager.getDefault();
						// With PIN 1234 and radioButton2 checked, the text is 1234.CO3C=2. Both
						// pending-intent arguments are null, so the outcome of the actual delivery
						// is never reported back to this screen.
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO3C=" + 1, null, null);
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
								Toast.LENGTH_LONG).show();

					} catch (Exception e) {
						// Shown when getting the manager or sending throws, for example when the
						// stored number is null or SMS permission is denied; the handler then
						// carries on to the menu screen.
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień nie powiodła się, spróbuj ponownie.",
								Toast.LENGTH_LONG).show();
						e.printStackTrace();
					}
					break;

				case R.id.radioButton2:
					try {
						SmsManager smsManager = SmsManager.getDefault();
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO3C=" + 2, null, null);
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
								Toast.LENGTH_LONG).show();

					} catch (Exception e) {
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień nie powiodła się, spróbuj ponownie.",
								Toast.LENGTH_LONG).show();
						e.printStackTrace();
					}
					break;

				case R.id.radioButton3:
					try {
						SmsManager smsManager = SmsManager.getDefault();
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO3C=" + 3, null, null);
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
								Toast.LENGTH_LONG).show();

					} catch (Exception e) {
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień nie powiodła się, spróbuj ponownie.",
								Toast.LENGTH_LONG).show();
						e.printStackTrace();
					}
					break;

				case R.id.radioButton4:
					try {
						SmsManager smsManager = SmsManager.getDefault();
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO3C=" + 4, null, null);
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
								Toast.LENGTH_LONG).show();

					} catch (Exception e) {
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień nie powiodła się, spróbuj ponownie.",
								Toast.LENGTH_LONG).show();
						e.printStackTrace();
					}
					break;
				// Cases 5 to 12 copy the same block, so a change to the text format or the toasts
				// must be repeated in every case.
				case R.id.radioButton5:
					try {
						SmsManager smsManager = SmsManager.getDefault();
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO3C=" + 5, null, null);
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
								Toast.LENGTH_LONG).show();

					} catch (Exception e) {
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień nie powiodła się, spróbuj ponownie.",
								Toast.LENGTH_LONG).show();
						e.printStackTrace();
					}
					break;
				case R.id.radioButton6:
					try {
						SmsManager smsManager = SmsManager.getDefault();
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO3C=" + 6, null, null);
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
								Toast.LENGTH_LONG).show();

					} catch (Exception e) {
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień nie powiodła się, spróbuj ponownie.",
								Toast.LENGTH_LONG).show();
						e.printStackTrace();
					}
					break;

				case R.id.radioButton7:
					try {
						SmsManager smsManager = SmsManager.getDefault();
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO3C=" + 7, null, null);
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
								Toast.LENGTH_LONG).show();

					} catch (Exception e) {
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień nie powiodła się, spróbuj ponownie.",
								Toast.LENGTH_LONG).show();
						e.printStackTrace();
					}
					break;

				case R.id.radioButton8:
					try {
						SmsManager smsManager = SmsManager.getDefault();
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO3C=" + 8, null, null);
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
								Toast.LENGTH_LONG).show();

					} catch (Exception e) {
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień nie powiodła się, spróbuj ponownie.",
								Toast.LENGTH_LONG).show();
						e.printStackTrace();
					}
					break;

				case R.id.radioButton9:
					try {
						SmsManager smsManager = SmsManager.getDefault();
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO3C=" + 9, null, null);
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
								Toast.LENGTH_LONG).show();

					} catch (Exception e) {
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień nie powiodła się, spróbuj ponownie.",
								Toast.LENGTH_LONG).show();
						e.printStackTrace();
					}
					break;
				case R.id.radioButton10:
					try {
						SmsManager smsManager = SmsManager.getDefault();
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO3C=" + 10, null, null);
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
								Toast.LENGTH_LONG).show();

					} catch (Exception e) {
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień nie powiodła się, spróbuj ponownie.",
								Toast.LENGTH_LONG).show();
						e.printStackTrace();
					}
					break;

				case R.id.radioButton11:
					try {
						SmsManager smsManager = SmsManager.getDefault();
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO3C=" + 11, null, null);
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
								Toast.LENGTH_LONG).show();

					} catch (Exception e) {
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień nie powiodła się, spróbuj ponownie.",
								Toast.LENGTH_LONG).show();
						e.printStackTrace();
					}
					break;

				case R.id.radioButton12:
					try {
						SmsManager smsManager = SmsManager.getDefault();
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO3C=" + 12, null, null);
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
								Toast.LENGTH_LONG).show();

					} catch (Exception e) {
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień nie powiodła się, spróbuj ponownie.",
								Toast.LENGTH_LONG).show();
						e.printStackTrace();
					}
					break;
				}

				// Runs after any press whatever the switch did, so the user leaves this screen
				// even when nothing was selected or sending failed.
				Intent i = new Intent(v.getContext(), KrzywaObieguMenu.class);
				// Request code 0 goes unused because no onActivityResult is defined here. This
				// activity stays on the back stack under the new menu.
				startActivityForResult(i, 0);

			}
		});
	}

}
