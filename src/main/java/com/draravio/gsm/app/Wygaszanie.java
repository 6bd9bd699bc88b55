/*
 * Lets the user step a whole-number value with plus and minus buttons and send it by SMS as a FINT
 * command to the configured device, then opens FullscreenActivity. A static counter keeps the
 * value between visits and the edit box mirrors it. The send handler reads the PIN and phone
 * number from DatabaseHandler, sends the message, reports the result in a toast and then
 * navigates.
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

public class Wygaszanie extends Activity {

    private DatabaseHandler db = new DatabaseHandler(this);

    private Button minus;
    private Button plus;
    private Button buttonSend;

    EditText text;

    /**
     * Static, so the chosen value stays across openings of this screen.
     */
    public static int num = 0;
    /**
     * Slot 0 holds the PIN and slot 1 the phone number; the field keeps them between clicks.
     */
    private String[] myStringArray = new String[2];

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wygaszanie);

        plus = (Button) findViewById(R.id.button);
        minus = (Button) findViewById(R.id.button2);
        buttonSend = (Button) findViewById(R.id.buttonSetStyl);
        text = (EditText)findViewById(R.id.tempDoceMate);

        // Fills the field from the remembered counter when the screen opens.
        text.setText(String.valueOf(num));

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Changes only the displayed value; nothing is sent yet.
                num++;
                text.setText(String.valueOf(num));
            }
        });

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No lower bound, so the counter can become negative.
                num--;
                text.setText(String.valueOf(num));
            }
        });

        //button to send sms with new setting
        buttonSend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reading PIN and phone number from the stored config
                List<DbKonfig> dbKonfigs = db.getAllDbKonfig();
                // The last row's values win; with an empty table the earlier values stay, or null
                // on the first click.
                for (DbKonfig cn : dbKonfigs) {
                    myStringArray[0] = cn.getPIN();
                    myStringArray[1] = cn.getNumer();
                }

                try {
                    SmsManager smsManager = SmsManager.getDefault();
                    // The edit box text, possibly typed by hand, is sent rather than num; with PIN
                    // 1234 and field 10 the body is 1234.FINT=10.
                    smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".FINT=" + text.getText(), null, null);
                    Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    // Any exception while sending, such as a rejected null destination, only
                    // produces this retry toast.
                    Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }

                // Moves on to FullscreenActivity whether or not the send succeeded.
                Intent mIntent = new Intent(v.getContext(), FullscreenActivity.class);
                startActivityForResult(mIntent, 0);//runs the intent
            }
        });


    }

}
