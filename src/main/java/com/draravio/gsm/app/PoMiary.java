/*
 * Sends a measurement request by SMS to the stored boiler number and then opens
 * FullscreenActivity. Each click reads the PIN and number through DatabaseHandler, builds the text
 * from the PIN plus ".?" and shows a toast saying whether the send call threw.
 */
package com.draravio.gsm.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.util.List;

public class PoMiary extends Activity {
	
	private DatabaseHandler db = new DatabaseHandler(this);
	private Button buttonSend;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.pomiary);
     
            buttonSend = (Button) findViewById(R.id.buttonSend);
            buttonSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	String[] myStringArray = new String[2];
                    	
                    	// When several rows come back, the last row's PIN and number are used;
                    	// with no rows, both entries stay null.
                    	List<DbKonfig> dbKonfigs = db.getAllDbKonfig();
                    	for (DbKonfig cn : dbKonfigs) {
                    		myStringArray[0] = cn.getPIN();
                    		myStringArray[1] = cn.getNumer();	
                		}
                    	
                    	// Any exception from the send is caught and reported by a toast; the
                    	// screen change below runs in both cases.
                    	try {
        				    SmsManager smsManager = SmsManager.getDefault();
        				    // For PIN 1234 the text is "1234.?", the same request form that
        				    // PierwszeUruchomienie sends.
        				    smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0]+".?", null, null);
        				    Toast.makeText(getApplicationContext(), "Prośba o przesłanie pomiarów z kotła została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
        				    } catch (Exception e) {
        				    	Toast.makeText(getApplicationContext(), "Prośba o przesłanie pomiarów z kotła nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
        				   e.printStackTrace();
        				   }
                    		
                            Intent intent = new Intent(v.getContext(), FullscreenActivity.class);
                            startActivityForResult(intent, 0);
                    }        
            });
		}
	}
