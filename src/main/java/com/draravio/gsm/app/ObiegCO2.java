/*
 * Offers two radio choices and sends the matching SMS command, prefixed with the stored PIN, to
 * the number from the configuration table. It then opens StanObieguCOMenu. Each click re-queries
 * the table and keeps the PIN and number of the last row. A long toast reports whether
 * sendTextMessage threw.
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

public class ObiegCO2 extends Activity {

    private Button buttonSend;
    private DatabaseHandler db = new DatabaseHandler(this);
    private RadioButton radioButton;
    private RadioGroup radioGroup;

    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.obiegco2);
        buttonSend=(Button)findViewById(R.id.buttonSend);
        buttonSend.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Resolved again on each click; because the layout is set once, it is the same
                // group every time.
                radioGroup = (RadioGroup) findViewById(R.id.radioStan);
                String[] myStringArray = new String[2];

                List<DbKonfig> dbKonfigs = db.getAllDbKonfig();

                // Every row overwrites both slots, so only the last row counts; no rows leave
                // nulls and the send then fails into the catch.
                for (DbKonfig cn : dbKonfigs) {
                    myStringArray[0] = cn.getPIN();
                    myStringArray[1] = cn.getNumer();
                }

                // Returns -1 when nothing is selected; no case matches, so nothing is sent or
                // shown before the menu opens.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                switch (selectedId) {
                    // The first option sends key CO2A with value 1, and the second sends key CO2
                    // with value 0; with PIN 1234 these read "1234.CO2A=1" and "1234.CO2=0".
                    case R.id.radioButton:
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO2A=1", null, null);
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            // Any exception from the send, such as a missing SMS permission, ends
                            // here and is not retried.
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        break;
                    case R.id.radioButton2:
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO2=0", null, null);
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        break;
                }
                // Opened after the switch whatever the outcome, with request code 0, while this
                // activity stays underneath.
                Intent intent = new Intent(v.getContext(), StanObieguCOMenu.class);
                startActivityForResult(intent, 0);
            }
        });


    }

}
