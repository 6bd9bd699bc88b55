/*
 * Lets the user set a whole-number value with plus and minus buttons and send it by SMS as a CO4T
 * command to the device in the stored configuration, then opens TempObieguCOMenu. A static counter
 * holds the value between visits and the edit box displays it. The send handler reads the PIN and
 * phone number from DatabaseHandler, composes the command and reports the outcome in a toast.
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

public class TempCO4 extends Activity {
    private DatabaseHandler db = new DatabaseHandler(this);

    private Button minus;
    private Button plus;
    private Button buttonSend;

    EditText text;

    /**
     * Static, so it keeps the last chosen value across openings of this screen, separately from
     * the CO1 to CO3 counters.
     */
    public static int num = 0;
    /**
     * Slot 0 is the PIN and slot 1 the phone number; being a field, it holds its values between
     * sends.
     */
    private String[] myStringArray = new String[2];

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tempco4);

        plus = (Button) findViewById(R.id.button);
        minus = (Button) findViewById(R.id.button2);
        buttonSend = (Button) findViewById(R.id.buttonSetStyl);
        text = (EditText)findViewById(R.id.tempDoceMate);

        // Restores the remembered counter into the field when the screen opens.
        text.setText(String.valueOf(num));

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Updates the counter and display only; no SMS is sent.
                num++;
                text.setText(String.valueOf(num));
            }
        });

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No bound is checked, so repeated minus presses go negative.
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
                // With several rows the last one's PIN and number are used; with none, earlier
                // values remain, or null on the first click.
                for (DbKonfig cn : dbKonfigs) {
                    myStringArray[0] = cn.getPIN();
                    myStringArray[1] = cn.getNumer();
                }

                try {
                    SmsManager smsManager = SmsManager.getDefault();
                    // Uses the edit box text rather than num, so manual edits are sent as typed;
                    // with PIN 1234 and field 25 the body is 1234.CO4T=25.
                    smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO4T=" + text.getText(), null, null);
                    Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    // Any send failure, such as a rejected null destination, is reduced to this
                    // retry toast and a stack trace.
                    Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }

                // Executed regardless of the send outcome.
                Intent mIntent = new Intent(v.getContext(), TempObieguCOMenu.class);
                startActivityForResult(mIntent, 0);//runs the intent
            }
        });


    }

}
