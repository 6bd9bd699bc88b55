/*
 * Lets the user adjust a counter with plus and minus buttons and send it by SMS as a CO3T command
 * to the configured device, then opens TempObieguCOMenu. The counter is a static field mirrored in
 * an edit box. On send, the PIN and phone number are taken from the DatabaseHandler rows, the
 * message is composed, the outcome is reported in a toast, and the menu screen is started.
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

public class TempCO3 extends Activity {
    private DatabaseHandler db = new DatabaseHandler(this);
    private Button minus;
    private Button plus;
    private Button buttonSend;
    EditText text;

    /**
     * Class-wide, so the last chosen value is shown again the next time this screen opens; the
     * other CO screens each hold their own.
     */
    public static int num = 0;
    /**
     * PIN in slot 0 and destination number in slot 1, reused across clicks because it is a field.
     */
    private String[] myStringArray = new String[2];

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tempco3);

        plus = (Button) findViewById(R.id.button);
        minus = (Button) findViewById(R.id.button2);
        buttonSend = (Button) findViewById(R.id.buttonSetStyl);
        text = (EditText)findViewById(R.id.tempDoceMate);

        // Shows the remembered counter instead of the layout default.
        text.setText(String.valueOf(num));

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only adjusts the on-screen value; sending is a separate step.
                num++;
                text.setText(String.valueOf(num));
            }
        });

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No lower limit, so values below zero are possible.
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
                // Each row overwrites both slots, so the last row wins; with no rows the slots
                // keep earlier values, or null on the first click.
                for (DbKonfig cn : dbKonfigs) {
                    myStringArray[0] = cn.getPIN();
                    myStringArray[1] = cn.getNumer();
                }

                try {
                    SmsManager smsManager = SmsManager.getDefault();
                    // Sends the field's text, which can differ from num if edited by hand; with
                    // PIN 1234 and field 20 the body is 1234.CO3T=20.
                    smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO3T=" + text.getText(), null, null);
                    Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    // Any exception raised while sending, such as a null destination being
                    // rejected, only produces this retry toast.
                    Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }

                // Runs after both outcomes, so the user is always moved to the CO menu.
                Intent mIntent = new Intent(v.getContext(), TempObieguCOMenu.class);
                startActivityForResult(mIntent, 0);//runs the intent
            }
        });


    }

}
