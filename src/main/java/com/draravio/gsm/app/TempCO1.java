/*
 * Lets the user step a whole-number setting up or down and send it by SMS to the configured device
 * as a CO1T command, then opens TempObieguCOMenu. The counter lives in a static field and the edit
 * box mirrors it. The send handler first loads the PIN and phone number from the DatabaseHandler
 * rows, then builds and sends the message.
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

public class TempCO1 extends Activity {
    private DatabaseHandler db = new DatabaseHandler(this);
    private Button minus;
    private Button plus;
    private Button buttonSend;
    EditText text;
    /**
     * Static, so the chosen value survives this activity being closed and is shown again when the
     * screen is reopened; each sibling screen keeps its own counter.
     */
    public static int num = 0;
    /**
     * Slot 0 holds the PIN and slot 1 the destination number; as a field it keeps the last loaded
     * values between clicks.
     */
    private String[] myStringArray = new String[2];

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tempco1);

        plus = (Button) findViewById(R.id.button);
        minus = (Button) findViewById(R.id.button2);
        buttonSend = (Button) findViewById(R.id.buttonSetStyl);
        text=(EditText)findViewById(R.id.tempDoceMate);
        // Seeds the field from the stored counter, so after three earlier plus presses it opens
        // showing 3.
        text.setText(String.valueOf(num));

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the counter and the field change here; nothing is sent until the send
                // button is pressed.
                num++;
                text.setText(String.valueOf(num));
            }
        });

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No bound is applied, so pressing minus from 0 shows -1.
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
                // Each pass overwrites both slots, so with several rows the last row's PIN and
                // number are used; with no rows the slots keep what an earlier click loaded, or
                // null on the first click.
                for (DbKonfig cn : dbKonfigs) {
                    myStringArray[0] = cn.getPIN();
                    myStringArray[1] = cn.getNumer();
                }

                try {
                    SmsManager smsManager = SmsManager.getDefault();
                    // The body joins the PIN, the CO1T key and the field's current text, which may
                    // have been typed by hand and need not equal num; with PIN 1234 and field 22
                    // it reads 1234.CO1T=22.
                    smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO1T=" + text.getText(), null, null);
                    Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    // Any exception from the send, including SmsManager rejecting a null or empty
                    // destination, lands here and only shows the retry toast.
                    Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }

                // Runs after success and failure alike, so pressing send always moves the user on
                // to the CO menu.
                Intent mIntent = new Intent(v.getContext(), TempObieguCOMenu.class);
                startActivityForResult(mIntent, 0);//runs the intent
            }
        });
    }

}
