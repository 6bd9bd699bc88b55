/*
 * Sends a P3 setting of 1 or 0 to the stored boiler number by SMS, chosen with two radio buttons,
 * then opens FullscreenActivity. Each click reads the PIN and number through DatabaseHandler, maps
 * the checked button to the value and sends "PIN.P3=value"; a toast reports whether the send call
 * threw.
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

public class PompaDodatkowa extends Activity{
	
	private DatabaseHandler db = new DatabaseHandler(this);
	private Button buttonSend;
	private RadioGroup radioGroup;
	private RadioButton radioButton;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.pompadodatkowa);
     
            buttonSend = (Button) findViewById(R.id.buttonSend);
            buttonSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	// The group is looked up on each click, so the checked button is read at
                    	// the moment of sending.
                    	radioGroup = (RadioGroup) findViewById(R.id.radioStan);
                    	String[] myStringArray = new String[2];
                    	
                    	// If several rows come back, the last one wins; if there are none, both
                    	// entries stay null.
                    	List<DbKonfig> dbKonfigs = db.getAllDbKonfig();
                    	for (DbKonfig cn : dbKonfigs) {
                    		myStringArray[0] = cn.getPIN();
                    		myStringArray[1] = cn.getNumer();	
                		}
                    	
                    	// getCheckedRadioButtonId returns -1 when no button is checked. In that
                    	// case neither case matches, so no SMS is sent and no toast appears, but
                    	// the screen still changes below.
                    	int selectedId = radioGroup.getCheckedRadioButtonId();
                        
                    	switch(selectedId){
                        
                    	case R.id.radioButton:
                        	try {
            				    SmsManager smsManager = SmsManager.getDefault();
            				    // For PIN 1234 this button sends "1234.P3=1" and the second button
            				    // sends "1234.P3=0".
            				    smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0]+".P3=1", null, null);
            				    Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
            				    } catch (Exception e) {
            				    	Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
            				   e.printStackTrace();
        				   		}
                    		break;
                    		
                    	case R.id.radioButton2:
                        	try {
                			    SmsManager smsManager = SmsManager.getDefault();
                			    smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0]+".P3=0", null, null);
                			    Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                			    } catch (Exception e) {
                			    	Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                			   e.printStackTrace();
        				   		}
                    		break;
                    			
                    	}
                    		
                            // Runs after the switch in every outcome, including a failed or
                            // skipped send.
                            Intent intent = new Intent(v.getContext(), FullscreenActivity.class);
                            startActivityForResult(intent, 0);
                    }        
            });
		}
	}
