/*
 * Offers two radio choices and, when the send button is pressed, sends the matching command by SMS
 * to the number stored in the configuration table, prefixed with the stored PIN. It then opens
 * StanObieguCOMenu. The PIN and number come from the last row the query returns on each click. A
 * long toast reports whether the send call threw.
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

public class ObiegCO1 extends Activity {

    private Button buttonSend;
    private DatabaseHandler db = new DatabaseHandler(this);
    private RadioButton radioButton;
    private RadioGroup radioGroup;

    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.obiegco1);
        buttonSend=(Button)findViewById(R.id.buttonSend);
        buttonSend.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Looked up on each click; it always resolves to the same view inflated in
                // onCreate.
                radioGroup = (RadioGroup) findViewById(R.id.radioStan);
                String[] myStringArray = new String[2];

                List<DbKonfig> dbKonfigs = db.getAllDbKonfig();

                // The last row wins; with an empty table both slots stay null, so the send throws
                // and the catch shows the failure toast.
                for (DbKonfig cn : dbKonfigs) {
                    myStringArray[0] = cn.getPIN();
                    myStringArray[1] = cn.getNumer();
                }

                // Returns -1 when neither option is checked, in which case no message is sent but
                // the menu still opens.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                switch (selectedId) {
                    // The first option sends key CO1A with value 1, while the second sends a
                    // different key, CO1, with value 0; with PIN 1234 these are "1234.CO1A=1" and
                    // "1234.CO1=0".
                    case R.id.radioButton:
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO1A=1", null, null);
                            // Confirms only that the platform accepted the message, since no sent
                            // or delivery intent is passed.
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        break;
                    case R.id.radioButton2:
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO1=0", null, null);
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        break;
                }
                // Runs after either branch or none, so pressing send always leaves for the menu
                // once the switch completes.
                Intent intent = new Intent(v.getContext(), StanObieguCOMenu.class);
                startActivityForResult(intent, 0);
            }
        });


    }

}
