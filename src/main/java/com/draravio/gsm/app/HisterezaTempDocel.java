/*
 * Lets the user step an integer with plus and minus and sends it by SMS as a BOJH= setting. The
 * value is kept in a static counter shown in the edit field. On send, the PIN and phone number are
 * read from the config rows, PIN.BOJH=value is sent, and FullscreenActivity opens afterwards.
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

public class HisterezaTempDocel extends Activity {
    /**
     * Static, so the value persists across visits to this screen; nothing stops it going below
     * zero, e.g. 0 then minus gives -1.
     */
    public static int num=0;
    EditText text;
    private DatabaseHandler db = new DatabaseHandler(this);
	private Button buttonSend;
    private Button plus;
    private Button minus;
    private String[] myStringArray = new String[2];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.histereza);
		
		plus = (Button) findViewById(R.id.button);
		minus = (Button) findViewById(R.id.button2);
        buttonSend = (Button) findViewById(R.id.buttonSetStyl);
		text = (EditText) findViewById(R.id.tempDoceMate);
		text.setText(String.valueOf(num));
		 
		plus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		        num++;
		        text.setText(String.valueOf(num));
		        
			}
		});
		
		minus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				num--;
		        text.setText(String.valueOf(num));
		        
			}
		});
		
		buttonSend.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				List<DbKonfig> dbKonfigs = db.getAllDbKonfig();
		        // Only the last row's PIN and number remain; with no rows both stay null and the
		        // send lands in the catch.
		        for (DbKonfig cn : dbKonfigs) {
		        	myStringArray[0] = cn.getPIN();
		        	myStringArray[1] = cn.getNumer();
		        	
		        }
				try {
					SmsManager smsManager = SmsManager.getDefault();
					// The message uses the field's text, not num, so hand-typed input is sent
					// unchanged; e.g. num 2 gives PIN.BOJH=2.
					smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0]+".BOJH="+text.getText(), null, null);
			 		Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}
				// Reached on success and on failure alike.
				Intent intent = new Intent(v.getContext(), FullscreenActivity.class);
				HisterezaTempDocel.this.startActivityForResult(intent, 0);
			}
		});
	}
}
