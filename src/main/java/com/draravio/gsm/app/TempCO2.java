/*
 * Lets the user step a whole-number setting with plus and minus buttons and send it by SMS as a
 * CO2T command to the device stored in the configuration, then opens TempObieguCOMenu. A static
 * counter backs the edit box. The send handler loads the PIN and number from the DatabaseHandler
 * rows before composing the message, so the stored configuration must be filled in first.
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

public class TempCO2 extends Activity {
    private DatabaseHandler db = new DatabaseHandler(this);

    private Button minus;
    private Button plus;
    private Button buttonSend;

    EditText text;

    /**
     * Static, so the value persists across openings of this screen; it is separate from the
     * counters of the other CO screens.
     */
    public static int num = 0;
    /**
     * Holds the PIN in slot 0 and the phone number in slot 1, refreshed from the database on each
     * send.
     */
    private String[] myStringArray = new String[2];

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tempco2);

        plus = (Button) findViewById(R.id.button);
        minus = (Button) findViewById(R.id.button2);
        buttonSend = (Button) findViewById(R.id.buttonSetStyl);
        text=(EditText)findViewById(R.id.tempDoceMate);

        // Shows the remembered counter at once instead of the layout default.
        text.setText(String.valueOf(num));

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Changes only local state; the device learns the value only when send is pressed.
                num++;
                text.setText(String.valueOf(num));
            }
        });

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unbounded, so the counter can go below zero.
                num--;
                text.setText(String.valueOf(num));
            }
        });

        //button to send sms with new temp
        buttonSend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reading PIN and phone number from the stored config
                List<DbKonfig> dbKonfigs = db.getAllDbKonfig();
                // Later rows overwrite earlier ones, so the last stored configuration is the one
                // used; an empty table leaves the slots as they were, or null on the first click.
                for (DbKonfig cn : dbKonfigs) {
                    myStringArray[0] = cn.getPIN();
                    myStringArray[1] = cn.getNumer();
                }

                try {
                    SmsManager smsManager = SmsManager.getDefault();
                    // The field text, not num, is sent, so a hand-typed value goes out as typed;
                    // with PIN 1234 and field 18 the body is 1234.CO2T=18.
                    smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO2T=" + text.getText(), null, null);
                    Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    // Catches any failure to hand the message to SmsManager, for example a null
                    // destination, and asks the user to try again.
                    Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }

                // Navigation happens whether or not sending succeeded.
                Intent mIntent = new Intent(v.getContext(), TempObieguCOMenu.class);
                startActivityForResult(mIntent, 0);//runs the intent
            }
        });


    }

}
