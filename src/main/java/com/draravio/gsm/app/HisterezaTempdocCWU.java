/*
 * Lets the user pick a whole number with plus and minus buttons, then sends it by SMS as a setting
 * to the phone number stored in the local configuration database, prefixed by the stored PIN. The
 * counter lives in a static field, so the value shown survives leaving and reopening the screen
 * while the process lives, and after a send the screen always moves on to FullscreenActivity.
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

public class HisterezaTempdocCWU extends Activity {
    private Button plus;
    private Button minus;
    private Button buttonSend;
    /**
     * Static, so every instance shares it; it changes only through the plus and minus buttons,
     * never from text typed into the field.
     */
    public static int num = 0;
	EditText text;
	private DatabaseHandler db = new DatabaseHandler(this);
	private String[] myStringArray = new String[2];
	

	protected void onCreate (Bundle savedInstanceState)
	{
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.histeretempcwu);
		 plus = (Button) findViewById(R.id.button);
		 minus = (Button) findViewById(R.id.button2);
		  buttonSend = (Button) findViewById(R.id.buttonSetStyl);
		  text = (EditText) findViewById(R.id.tempDoceMate);
		  	    
		  
		  
		text.setText(String.valueOf(num));
	    plus.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View arg0) {
	            // Counts from num, not from the field: with num at 5 and the user having typed 9,
	            // a press shows 6.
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

	            @Override
	            public void onClick(View v) {
	               
	            	 // Each row overwrites both entries, so the last row returned wins; with no
	            	 // rows, the field keeps values from an earlier click, or nulls on the first.
	            	 List<DbKonfig> dbKonfigs=db.getAllDbKonfig();     
	   			     
	   				    for(DbKonfig cn : dbKonfigs)
	   				    { 
	   				    	myStringArray[0]=cn.getPIN();
	   				    	myStringArray[1]=cn.getNumer();
	   				    	
	   				    }
	            	 
					try { 
						  
						    SmsManager smsManager = SmsManager.getDefault();
						    
						    
						    // Sends whatever the field holds at click time, so with PIN 1234 and
						    // 45 in the field the text is 1234.WATH=45.
						    smsManager.sendTextMessage(myStringArray[1], null,myStringArray[0]+".WATH="+text.getText() , null, null);
						    Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.",
				    				Toast.LENGTH_LONG).show();
						    }
						    catch (Exception e) {
						  	 Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.",
						    			Toast.LENGTH_LONG).show();
						    	e.printStackTrace();
						    }
						
					
		      
	                // Runs whether or not sending succeeded, because it sits after the try and
	                // catch.
	                Intent intent = new Intent(v.getContext(), FullscreenActivity.class);
	                startActivityForResult(intent, 0);
	               
	            }
	        });

	  
		 
		      
		 

	}
	 
	


}
