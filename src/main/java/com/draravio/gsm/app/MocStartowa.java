/*
 * Lets the user adjust a whole number with plus and minus buttons and sends it by SMS as PIN +
 * ".PWRS=" + value, then opens FullscreenActivity. The value sits in a static field that belongs
 * to this class alone. It therefore keeps its own count apart from MocNawiewu's and survives
 * reopening the screen. Each send re-reads the configuration rows and uses the PIN and number from
 * the last one.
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

public class MocStartowa extends Activity {

    private Button buttonSend;
    private Button plus;
    private Button minus;
    private DatabaseHandler db = new DatabaseHandler(this);
    EditText text;
    /**
     * Changed only by the two buttons and never checked against a range, so it can be negative,
     * e.g. -2 after two minus presses from 0.
     */
    public static int num = 0;
    /**
     * A field rather than a local, so values from an earlier send stay in place when a later query
     * returns nothing.
     */
    private String[] myStringArray = new String[2];


    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mocstartowa);

        plus = (Button) findViewById(R.id.button);
        minus = (Button) findViewById(R.id.button2);
        buttonSend = (Button) findViewById(R.id.buttonSetStyl);
        text = (EditText) findViewById(R.id.tempDoceMate);
        // Shows the stored counter, not anything typed on a previous visit, since typed text is
        // never copied back into num.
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
                    // Sends whatever the text field holds at this moment; for PIN "1234" and a
                    // field showing 12 the body is "1234.PWRS=12".
                    smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".PWRS=" + text.getText(), null, null);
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
