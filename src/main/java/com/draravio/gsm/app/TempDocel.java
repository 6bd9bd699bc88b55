/*
 * Lets the user step a whole-number value with plus and minus buttons and send it by SMS as a BOJT
 * command to the configured device, then opens FullscreenActivity. The value is held in a static
 * counter. The send handler reads the PIN and phone number from DatabaseHandler and sends whatever
 * the edit box currently contains.
 */
package com.draravio.gsm.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class TempDocel extends Activity {

    private DatabaseHandler db = new DatabaseHandler(this);
    private Button minus;
    private Button plus;
    private Button buttonSend;
    EditText text;
    /**
     * Static, so the counter keeps its value between visits to this screen.
     */
    public static int num = 0;
    /**
     * Slot 0 for the PIN, slot 1 for the destination number, kept between clicks.
     */
    private String[] myStringArray = new String[2];

    TextView textViewer1;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tempdocel);

        plus = (Button) findViewById(R.id.button);
        minus = (Button) findViewById(R.id.button2);
        buttonSend = (Button) findViewById(R.id.buttonSetStyl);
        // The field is not filled from num here, so it shows the layout's content until plus or
        // minus is first pressed; a send before that transmits that content.
        text=(EditText)findViewById(R.id.tempDoceMate);

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starting from the remembered counter, the first press shows num plus one, e.g. 5
                // after an earlier visit left 4.
                num++;
                text.setText(String.valueOf(num));
            }
        });

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No bound is applied, so values below zero are reachable.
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
                // Uses the last row's PIN and number; with no rows the slots keep earlier values,
                // or null on the first click.
                for (DbKonfig cn : dbKonfigs) {
                    myStringArray[0] = cn.getPIN();
                    myStringArray[1] = cn.getNumer();
                }

                try {
                    SmsManager smsManager = SmsManager.getDefault();
                    // Sends the field text, which can be typed by hand; with PIN 1234 and field 60
                    // the body is 1234.BOJT=60.
                    smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".BOJT=" + text.getText(), null, null);
                    Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    // Any exception from sending, such as a rejected null destination, only shows
                    // this retry toast.
                    Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }

                // Runs after both success and failure.
                Intent mIntent = new Intent(v.getContext(), FullscreenActivity.class);
                startActivityForResult(mIntent, 0);//runs the intent
            }
        });
    }

}
