/*
 * Sends one of two fixed commands for CO3 by SMS to the number stored in the local configuration
 * table, each prefixed with the stored PIN. On each press of the send button the config rows are
 * read, the checked radio button picks the command, and the message goes out through the default
 * SmsManager. A toast then reports whether the call returned or threw, and the StanObieguCOMenu
 * screen opens either way.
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

public class ObiegCO3 extends Activity {

	private Button buttonSend;
	private RadioGroup radioGroup;
	private RadioButton radioButton;
	/**
	 * Created in the field initializer, so each instance of this screen has its own handler.
	 */
	private DatabaseHandler db = new DatabaseHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.obiegco3);

		buttonSend = (Button) findViewById(R.id.buttonSend);
		buttonSend.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// get the radio group
				radioGroup = (RadioGroup) findViewById(R.id.radioStan);
				String[] myStringArray = new String[2];
				List<DbKonfig> dbKonfigs = db.getAllDbKonfig();

				// Each row overwrites both slots, so the last row returned wins; with no rows both
				// slots stay null.
				for (DbKonfig cn : dbKonfigs) {
					myStringArray[0] = cn.getPIN();
					myStringArray[1] = cn.getNumer();
				}

				// id of the checked radio button
				int selectedId = radioGroup.getCheckedRadioButtonId();
				// getCheckedRadioButtonId gives -1 when nothing is checked, which reaches default:
				// no SMS is sent, but the menu below still opens.
				switch (selectedId) {
				case R.id.radioButton:
					try {
						SmsManager smsManager = SmsManager.getDefault();
						// The body is the PIN followed by the command; for example, PIN 1234 gives
						// "1234.CO3A=1". No sent or delivery intents are passed, so the toast only
						// confirms that the call returned.
						smsManager.sendTextMessage(myStringArray[1], null,myStringArray[0]+ ".CO3A=1", null, null);
						Toast.makeText(getApplicationContext(),"Zmiana ustawie\u0144 zosta\u0142a wys\u0142ana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								"Zmiana ustawie\u0144 nie powiod\u0142a si\u0119, spr\u00f3buj ponownie.",
								Toast.LENGTH_LONG).show();
						e.printStackTrace();
					}
					break;
				case R.id.radioButton2:
					try {
						SmsManager smsManager = SmsManager.getDefault();
						smsManager.sendTextMessage(myStringArray[1], null,myStringArray[0]+ ".CO3=0", null, null);
						Toast.makeText(getApplicationContext(),"Zmiana ustawie\u0144 zosta\u0142a wys\u0142ana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								"Zmiana ustawie\u0144 nie powiod\u0142a si\u0119, spr\u00f3buj ponownie.",
								Toast.LENGTH_LONG).show();
						e.printStackTrace();
					}
				default:
					break;
				}
				// Runs after every press, whether the send succeeded, failed or was skipped.
				Intent intent = new Intent(v.getContext(),StanObieguCOMenu.class);
				startActivityForResult(intent, 0);
			}

		});

	}
}
