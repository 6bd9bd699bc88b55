/*
 * Lets the user pick one of twelve numbered settings and sends the choice to a remote device as a
 * text message, then opens the KrzywaObieguMenu screen. onCreate only inflates the layout and
 * wires the send button, so all the work happens inside that one click handler. Each click reads
 * the stored configuration rows and takes the PIN and phone number from the last row. It then
 * builds a body of the form PIN + ".CO4C=" + n, where n is the position of the checked radio
 * button. A long toast reports whether the send call succeeded, and the menu activity is started
 * afterwards either way.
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

/**
 * Keeps no settings of its own between clicks; the credentials are read from the database again on
 * every send.
 */
public class KrzywaCO4 extends Activity {

    private Button buttonSend;
    /**
     * Built when the activity object is created, before onCreate runs; each click queries it again
     * instead of keeping the result here.
     */
    private DatabaseHandler db = new DatabaseHandler(this);
    private RadioButton radioButton;
    private RadioGroup radioGroup;

    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.krzywaco4);
        buttonSend=(Button)findViewById(R.id.buttonSend);
        buttonSend.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Looked up on every click rather than once in onCreate; since setContentView runs
                // only once, each lookup returns the same view.
                radioGroup = (RadioGroup) findViewById(R.id.radioStan);
                // Index 0 holds the PIN and index 1 the recipient number; both stay null if the
                // query returns no rows.
                String[] myStringArray = new String[2];

                List<DbKonfig> dbKonfigs = db.getAllDbKonfig();

                // Overwrites both slots on every pass, so with several configuration rows only the
                // last one in the returned order is used; rows A then B send with B's PIN to B's
                // number.
                for (DbKonfig cn : dbKonfigs) {
                    myStringArray[0] = cn.getPIN();
                    myStringArray[1] = cn.getNumer();
                }

                // Returns -1 when nothing is checked, which matches no case below: no SMS is sent
                // and no toast is shown, yet the menu still opens.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                switch (selectedId){
                    // Cases map buttons to values by position: radioButton sends 1, radioButton2
                    // sends 2, and so on up to radioButton12 sending 12; the branches differ only
                    // in that number.
                    case R.id.radioButton:
                        try {
                            // A null service-centre address makes the platform use the default
                            // one, and the two null PendingIntents mean no sent or delivered
                            // callback ever reaches this activity.
                            SmsManager smsManager = SmsManager.getDefault();
                            // With PIN "1234" stored this sends "1234.CO4C=1"; a null PIN from an
                            // empty table is concatenated as the text "null", while a null
                            // destination makes the platform throw IllegalArgumentException, which
                            // the catch turns into the failure toast.
                            smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO4C=1", null, null);
                            // Shown as soon as sendTextMessage returns, which only means the
                            // message was handed to the platform, not that it was delivered or
                            // answered.
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            // Any exception from the send lands here, including a
                            // SecurityException when the SMS permission has not been granted;
                            // nothing is retried.
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                            // The stack trace goes only to the log output; the user sees just the
                            // toast.
                            e.printStackTrace();
                        }
                        break;
                    case R.id.radioButton2:
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            // Same steps as the first branch; only the value after the equals sign
                            // changes, here to 2.
                            smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO4C=2", null, null);
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        break;
                    case R.id.radioButton3:
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO4C=3", null, null);
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        break;
                    case R.id.radioButton4:
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO4C=4", null, null);
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        break;
                    case R.id.radioButton5:
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO4C=5", null, null);
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        break;
                    case R.id.radioButton6:
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO4C=6", null, null);
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        break;
                    case R.id.radioButton7:
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO4C=7", null, null);
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        break;
                    case R.id.radioButton8:
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO4C=8", null, null);
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        break;
                    case R.id.radioButton9:
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO4C=9", null, null);
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        break;
                    case R.id.radioButton10:
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            // Two-digit values are appended as they are, so PIN "1234" gives
                            // "1234.CO4C=10" with no padding.
                            smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO4C=10", null, null);
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        break;
                    case R.id.radioButton11:
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO4C=11", null, null);
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        break;
                    case R.id.radioButton12:
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            // Highest value offered; any other checked id falls through the switch
                            // without sending.
                            smsManager.sendTextMessage(myStringArray[1], null, myStringArray[0] + ".CO4C=12", null, null);
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Zmiana ustawień nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        break;
                }
                // Reached after every switch outcome, including no selection or a failed send, so
                // pressing the button leaves this screen.
                Intent intent = new Intent(v.getContext(), KrzywaObieguMenu.class);
                // Uses request code 0 and starts the menu on top of this activity, which this code
                // does not finish.
                startActivityForResult(intent, 0);
            }
        });


    }
}
