/*
 * Lets the user set a number with plus and minus buttons or by typing into the field, then sends
 * it to the stored boiler number by SMS as "PIN.FTT=value" before opening FullscreenActivity. The
 * counter num is static, so it keeps its value between openings of this screen while the process
 * lives and is shown in the field at each onCreate. The send handler reads the field's text, not
 * num.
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

public class ProbaOgnia extends Activity {
	
	private DatabaseHandler db = new DatabaseHandler(this);
	private Button buttonSend;
	private Button plus;
	private Button minus;
	/**
	 * Starts at 0 and has no bounds, so pressing minus at 0 gives -1.
	 */
	public static int num = 0;
	EditText text;
	/**
	 * This is a field rather than a local, so values from an earlier click stay when a later read
	 * returns no rows. When there are several rows, the last row read wins.
	 */
	private String[] myStringArray = new String[2];
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.probaognia);
            
            plus = (Button) findViewById(R.id.button);
            minus = (Button) findViewById(R.id.button2);
            buttonSend = (Button) findViewById(R.id.buttonSetStyl);
            text = (EditText) findViewById(R.id.tempDoceMate);
            text.setText(String.valueOf(num));
	      
            
	        plus.setOnClickListener(new View.OnClickListener() {        	 
	            @Override
	            public void onClick(View v) {
	                // Each press changes num and rewrites the field, which replaces anything typed
	                // there.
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
                    	
                	List<DbKonfig> dbKonfigs = db.getAllDbKonfig();
                	for (DbKonfig cn : dbKonfigs) {
	                		myStringArray[0] = cn.getPIN();
	                		myStringArray[1] = cn.getNumer();	
                	}
        	
        	try {
			    SmsManager smsManager = SmsManager.getDefault();
			    // Sends whatever the field holds at that moment: after two plus presses from 0,
			    // with PIN 1234, the text is "1234.FTT=2".
			    smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0]+".FTT="+text.getText(), null, null);
			    Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
			    } catch (Exception e) {
			    	Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
			   e.printStackTrace();
		   		}
                		
                        Intent intent = new Intent(v.getContext(), FullscreenActivity.class);
                        startActivityForResult(intent, 0);
                }        
        	});
	}
}
