/*
 * Lets the user pick one of twelve settings and sends it as an SMS command to a configured phone
 * number, then opens the KrzywaObieguMenu screen. Each press of the send button runs the click
 * handler. It reads the PIN and number from DatabaseHandler and maps the checked radio button to a
 * value from 1 to 12. It then sends the text PIN + ".CO2C=" + value through SmsManager, and a long
 * toast reports whether the send call returned or threw. The configuration is read again on every
 * press, so edits to it apply on the next press.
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

public class KrzywaCO2 extends Activity {
	private Button buttonSend;
	private RadioGroup radioGroup;
	private RadioButton radioButton;

	/**
	 * Built with the activity as its context during field initialisation, before onCreate runs,
	 * and reused by every press of the send button.
	 */
	private DatabaseHandler db = new DatabaseHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The click handler expects this layout to hold buttonSend, radioStan and the twelve radio
		// ids used in the switch; findViewById gives null for a missing id and the handler would
		// then fail.
		setContentView(R.layout.krzywaco2);

		buttonSend = (Button) findViewById(R.id.buttonSend);

		buttonSend.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				radioGroup = (RadioGroup) findViewById(R.id.radioStan);
				// Slot 0 holds the PIN and slot 1 the destination number; both stay null when
				// getAllDbKonfig returns no rows.
				String[] myStringArray = new String[2];

				List<DbKonfig> dbKonfigs = db.getAllDbKonfig();
				// Each row overwrites the previous values, so with several rows only the last one
				// in the returned list is used.
				for (DbKonfig cn : dbKonfigs) {
					myStringArray[0] = cn.getPIN();
					myStringArray[1] = cn.getNumer();
				}

				// Gives -1 when nothing is checked; -1 matches no case, so no SMS and no toast
				// follow, yet the menu screen below still opens.
				int selectedId = radioGroup.getCheckedRadioButtonId();

				// The cases differ only in the value after .CO2C=, which is the button's position:
				// radioButton gives 1, radioButton2 gives 2, on up to radioButton12 giving 12.
				switch (selectedId) {
				case R.id.radioButton:
					try {
						SmsManager smsManager = SmsManager.getDefault();
						// With PIN 1234 and the first button checked, the body is 1234.CO2C=1. No
						// sent or delivery intents are passed, so the toast only means the call
						// returned, not that the message arrived. With no configuration rows the
						// PIN prints as the word null and the null number makes the platform
						// throw, which lands in the catch.
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO2C=" + 1, null, null);
						Toast.makeText(
								getApplicationContext(),
								"Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
								Toast.LENGTH_LONG).show();

					} catch (Exception e) {
						// Catching every exception keeps a failed send, for example a denied SMS
						// permission, from stopping the handler before it opens the menu screen.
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
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO2C=" + 2, null, null);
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
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO2C=" + 3, null, null);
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
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO2C=" + 4, null, null);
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
				// Cases 5 to 12 repeat the same send-and-toast block, so a change to the message
				// format or the toasts has to be made in all twelve cases.
				case R.id.radioButton5:
					try {
						SmsManager smsManager = SmsManager.getDefault();
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO2C=" + 5, null, null);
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
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO2C=" + 6, null, null);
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
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO2C=" + 7, null, null);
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
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO2C=" + 8, null, null);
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
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO2C=" + 9, null, null);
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
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO2C=" + 10, null, null);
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
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO2C=" + 11, null, null);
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
						smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO2C=" + 12, null, null);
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

				// Reached after the switch whichever case ran, including none and a failed send,
				// so every press leaves this screen for the menu.
				Intent i = new Intent(v.getContext(), KrzywaObieguMenu.class);
				// Request code 0 is passed but this class has no onActivityResult, so any result
				// is ignored. This activity is not finished, so each press stacks a new menu
				// instance above it.
				startActivityForResult(i, 0);

			}
		});
	}

}
