/*
 * Sends one of twelve numbered setting values by SMS, chosen with a radio group, to the phone
 * number stored in the local configuration database, prefixed by the stored PIN. All the work
 * happens in the send button's click handler. It reads the configuration rows, maps the checked
 * radio button to a value from 1 to 12, and sends the message. It then reports the outcome in a
 * toast and opens KrzywaObieguMenu whatever the outcome.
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

public class KrzywaCO1 extends Activity {
	private Button buttonSend;
	private RadioGroup radioGroup;
	private RadioButton radioButton;
	 /**
	  * Built with this activity as its context when the activity object is created, before
	  * onCreate runs.
	  */
	 private DatabaseHandler db = new DatabaseHandler(this);
	 
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
	     setContentView(R.layout.krzywaco1);
	    
	    
	     buttonSend = (Button) findViewById(R.id.buttonSend);
		
		buttonSend.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Looked up again on every click instead of once in onCreate; the checked id is
				// read only after the configuration rows are loaded.
				radioGroup = (RadioGroup) findViewById(R.id.radioStan);
			
				// Local to the click, so each press starts with both entries null; index 0 holds
				// the PIN and index 1 the destination number.
				String[] myStringArray = new String[2];

				List<DbKonfig> dbKonfigs=db.getAllDbKonfig();     
   			     
				    // Each row overwrites the pair, so with several rows the last one returned is
				    // used, and with none both entries stay null.
				    for(DbKonfig cn : dbKonfigs)
				    { 
				    	myStringArray[0]=cn.getPIN();
				    	myStringArray[1]=cn.getNumer();
				    	
				    }
				    // Each radio button id maps to the number after CO1C=: radioButton gives 1 and
				    // radioButtonN gives N, up to 12. If nothing is checked the id is -1, no case
				    // matches, and no SMS is sent.
				    switch(radioGroup.getCheckedRadioButtonId()) {
		            case R.id.radioButton:
		                  
		        	    // The text is the PIN, a dot and the setting, so with PIN 1234 this case
		        	    // sends 1234.CO1C=1 to the stored number, with no delivery or sent
		        	    // callbacks.
		        	    try { 
						  
						    SmsManager smsManager = SmsManager.getDefault();
						    
						    smsManager.sendTextMessage(myStringArray[1], null,myStringArray[0]+".CO1C=1" , null, null);
						    Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
				    				Toast.LENGTH_LONG).show();
						    }
						    catch (Exception e) {
						  	 // Any exception from getting the manager or sending ends up here. The
						  	 // user sees a toast saying the change failed and asking to try again,
						  	 // and the stack trace is printed.
						  	 Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.",
						    			Toast.LENGTH_LONG).show();
						    	e.printStackTrace();
						    }
		                
		                // Each case ends with break so exactly one message goes out per click;
		                // without it control would fall into the next case and also send the next
		                // value.
		                break;
		                
		            // The second button sends the value 2; apart from that digit the block matches
		            // the first case.
		            case R.id.radioButton2:
		            	
		            	try { 
							  
						    SmsManager smsManager = SmsManager.getDefault();
						    
						    smsManager.sendTextMessage(myStringArray[1], null,myStringArray[0]+".CO1C=2" , null, null);
						    Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
				    				Toast.LENGTH_LONG).show();
						    }
						    catch (Exception e) {
						  	 Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.",
						    			Toast.LENGTH_LONG).show();
						    	e.printStackTrace();
						    }
		            	
		                break;
		                
		            case R.id.radioButton3:
		            	
		            try { 
		            	 SmsManager smsManager = SmsManager.getDefault();
						    
						    // Built the same way as the cases above, so with PIN 1234 the text
						    // here is 1234.CO1C=3.
						    smsManager.sendTextMessage(myStringArray[1], null,myStringArray[0]+".CO1C=3" , null, null);
						    Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
				    				Toast.LENGTH_LONG).show();
							  
						    }
						    catch (Exception e) {
						  	 Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.",
						    			Toast.LENGTH_LONG).show();
						    	e.printStackTrace();
						    }
		            	
		                break;
		                
		            case R.id.radioButton4:
		            	
		            try { 
		            	 SmsManager smsManager = SmsManager.getDefault();
						    
						    smsManager.sendTextMessage(myStringArray[1], null,myStringArray[0]+".CO1C=4" , null, null);
						    Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
				    				Toast.LENGTH_LONG).show();
							  
						    }
						    catch (Exception e) {
						  	 Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.",
						    			Toast.LENGTH_LONG).show();
						    	e.printStackTrace();
						    }
		            	
		                break;
		                
		            case R.id.radioButton5:
		                  
		            try { 
		            	 SmsManager smsManager = SmsManager.getDefault();
						    
						    // The success toast only means the message was handed to SmsManager
						    // without an exception; the text tells the user to wait for a reply
						    // SMS.
						    smsManager.sendTextMessage(myStringArray[1], null,myStringArray[0]+".CO1C=5" , null, null);
						    Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
				    				Toast.LENGTH_LONG).show();
							  
						    }
						    catch (Exception e) {
						  	 Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.",
						    			Toast.LENGTH_LONG).show();
						    	e.printStackTrace();
						    }
		                
		                break;
		                
		            case R.id.radioButton6:
		            	
		            try { 
		            	 SmsManager smsManager = SmsManager.getDefault();
						    
						    smsManager.sendTextMessage(myStringArray[1], null,myStringArray[0]+".CO1C=6" , null, null);
						    Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
				    				Toast.LENGTH_LONG).show();
							  
						    }
						    catch (Exception e) {
						  	 Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.",
						    			Toast.LENGTH_LONG).show();
						    	e.printStackTrace();
						    }
		            	
		                break;
		                
		            case R.id.radioButton7:
		                 
		            try { 
		            	 SmsManager smsManager = SmsManager.getDefault();
						    
						    // The digit is written directly into the string literal of each case,
						    // so changing the mapping means editing the literal in that case.
						    smsManager.sendTextMessage(myStringArray[1], null,myStringArray[0]+".CO1C=7" , null, null);
						    Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
				    				Toast.LENGTH_LONG).show();
							  
						    }
						    catch (Exception e) {
						  	 Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.",
						    			Toast.LENGTH_LONG).show();
						    	e.printStackTrace();
						    }
		                
		                break;
		                
		            case R.id.radioButton8:
		            	
		            try { 
		            	 SmsManager smsManager = SmsManager.getDefault();
						    
						    smsManager.sendTextMessage(myStringArray[1], null,myStringArray[0]+".CO1C=8" , null, null);
						    Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
				    				Toast.LENGTH_LONG).show();
							  
						    }
						    catch (Exception e) {
						  	 Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.",
						    			Toast.LENGTH_LONG).show();
						    	e.printStackTrace();
						    }
		            	
		                break;
		                
		            case R.id.radioButton9:
		                  
		            try { 
		            	 SmsManager smsManager = SmsManager.getDefault();
						    
						    // Single-digit values end the message one character sooner than the
						    // two-digit values in the last three cases.
						    smsManager.sendTextMessage(myStringArray[1], null,myStringArray[0]+".CO1C=9" , null, null);
						    Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
				    				Toast.LENGTH_LONG).show();
							  
						    }
						    catch (Exception e) {
						  	 Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.",
						    			Toast.LENGTH_LONG).show();
						    	e.printStackTrace();
						    }
		                
		                break;
		                
		            case R.id.radioButton10:
		            	
		            try { 
		            	 SmsManager smsManager = SmsManager.getDefault();
						    
						    // From here on the value has two digits, so the sixth character after
						    // the dot pair is sent too: with PIN 1234 this becomes 1234.CO1C=10.
						    smsManager.sendTextMessage(myStringArray[1], null,myStringArray[0]+".CO1C=10" , null, null);
						    Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
				    				Toast.LENGTH_LONG).show();
							  
						    }
						    catch (Exception e) {
						  	 Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.",
						    			Toast.LENGTH_LONG).show();
						    	e.printStackTrace();
						    }
		            	
		                break;
		                
		            case R.id.radioButton11:
		            	
		            try { 
		            	 SmsManager smsManager = SmsManager.getDefault();
						    
						    // Eleventh button, sending the value 11 with the same PIN prefix and
						    // destination.
						    smsManager.sendTextMessage(myStringArray[1], null,myStringArray[0]+".CO1C=11" , null, null);
						    Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
				    				Toast.LENGTH_LONG).show();
							  
						    }
						    catch (Exception e) {
						  	 Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.",
						    			Toast.LENGTH_LONG).show();
						    	e.printStackTrace();
						    }
		            	
		                break;
		                
		            // Last mapped button; any other checked id falls through the switch without a
		            // matching case.
		            case R.id.radioButton12:
		            	try { 
		            	 SmsManager smsManager = SmsManager.getDefault();
						    
						    // With PIN 1234 this sends 1234.CO1C=12, the highest value the screen
						    // offers.
						    smsManager.sendTextMessage(myStringArray[1], null,myStringArray[0]+".CO1C=12" , null, null);
						    Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
				    				Toast.LENGTH_LONG).show();
							  
						    }
						    catch (Exception e) {
						  	 Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.",
						    			Toast.LENGTH_LONG).show();
						    	e.printStackTrace();
						    }
		            	
		                // Ends the switch; control then goes on to open the menu.
		                break;

				    }
				      // Reached after every case and also when nothing was checked, so the menu
				      // opens even if no SMS went out or the send failed.
				      Intent intent = new Intent(v.getContext(), KrzywaObieguMenu.class);
				      	startActivityForResult(intent, 0);
				    
	                
				 
	               
			}
		});
		
	}

}
