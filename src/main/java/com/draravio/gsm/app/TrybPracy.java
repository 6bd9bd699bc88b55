/*
 * Lets the user pick one of three operating modes with radio buttons and send the choice by SMS to
 * the configured device, then opens FullscreenActivity. On each press of send, the handler loads
 * the PIN and phone number from DatabaseHandler and reads the checked radio button. It maps that
 * button to a MODE value of 0, 1 or 2 and sends the PIN followed by that MODE command. The three
 * cases differ only in the digit they send.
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

public class TrybPracy extends Activity {
    /**
     * Assigned inside the click handler, so it is looked up again on every send rather than once
     * in onCreate.
     */
    private RadioGroup radioGroup;
    private RadioButton radioButton;
    private Button buttonSend;
    /**
     * Supplies the stored configuration rows that hold the PIN and destination number.
     */
    private DatabaseHandler db = new DatabaseHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trybpracy);

        buttonSend = (Button) findViewById(R.id.buttonSend);
        buttonSend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Fetched at click time; the group must exist in the trybpracy layout or the later
                // getCheckedRadioButtonId call fails.
                radioGroup = (RadioGroup) findViewById(R.id.radioStan);

                // Local, so every click starts with both slots null and depends only on the rows
                // read now.
                String[] myStringArray = new String[2];

                // Reading PIN and phone number from the stored config
                List<DbKonfig> dbKonfigs = db.getAllDbKonfig();
                // The last row overwrites earlier ones, so its PIN and number are used; with no
                // rows both slots stay null.
                for (DbKonfig cn : dbKonfigs) {

                    myStringArray[0] = cn.getPIN();
                    myStringArray[1] = cn.getNumer();

                }
                // Returns -1 when nothing is checked, which matches no case below, so no SMS and
                // no toast, but navigation still happens.
                int selectedId = radioGroup.getCheckedRadioButtonId();

                switch (selectedId){
                    // First button sends MODE=0; with PIN 1234 the body is 1234.MODE=0.
                    case R.id.radioButton:
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            // A null number from an empty configuration makes SmsManager throw,
                            // which the catch below turns into the retry toast.
                            smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0]+".MODE=0", null, null);
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        break;
                    // Second button sends MODE=1.
                    case R.id.radioButton2:
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            // Same as the first case except the digit, so changes to the message
                            // format must be made in all three cases.
                            smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0]+".MODE=1", null, null);
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        break;
                    // Third button sends MODE=2.
                    case R.id.radioButton3:
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            // Same send and toasts as the other cases, with the digit 2.
                            smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0]+".MODE=2", null, null);
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        // Each case breaks, so exactly one MODE command is sent per click.
                        break;

                }

                // Reached after any outcome, including no selection, so pressing send always
                // leaves this screen.
                Intent intent = new Intent(v.getContext(), FullscreenActivity.class);
                startActivityForResult(intent, 0);//runs the intent
            }

        });
    }

}
