/*
 * Holds an integer that the user steps up and down with two buttons, then sends the value to the
 * remote device by SMS as PIN + ".VENI=" + value before opening FullscreenActivity. The counter
 * lives in a static field, so it survives leaving and reopening this screen while the process
 * lives. The PIN and recipient number are read from the last configuration row on each send.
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

public class MocNawiewu extends Activity {

    private Button buttonSend;
    private Button plus;
    private Button minus;
    private DatabaseHandler db = new DatabaseHandler(this);
    EditText text;
    /**
     * Has no bounds in either direction: pressing minus at 0 shows -1.
     */
    public static int num = 0;
    /**
     * Kept as a field, so after one read it still holds the last PIN and number even if a later
     * query returns no rows.
     */
    private String[] myStringArray = new String[2];


    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mocnawiewu);

        plus = (Button) findViewById(R.id.button);
        minus = (Button) findViewById(R.id.button2);
        buttonSend = (Button) findViewById(R.id.buttonSetStyl);
        text = (EditText) findViewById(R.id.tempDoceMate);
        // Restores the last counter value, e.g. 3 if the user had pressed plus three times on an
        // earlier visit.
        text.setText(String.valueOf(num));
        plus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                num++;
                text.setText(String.valueOf(num));
            }
        });
        minus.setOnClickListener(new View.OnClickListener() {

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
                    // Sends the text field's contents, not num: if num is 5 and the user types 7,
                    // "1234.VENI=7" is sent for PIN "1234", and the next plus press shows 6.
                    smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".VENI=" + text.getText(), null, null);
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
