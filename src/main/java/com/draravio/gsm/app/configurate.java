/*
 * Lets the user set a PIN and phone number and stores them under configuration id 1. onCreate
 * shows the stored values from DatabaseHandler, then binds the input fields. The save button opens
 * the "Konfiguracja" database directly to check for row 1. It validates the PIN, then the phone
 * number. Only when both pass does it launch FullscreenActivity and call db.updateDbKonfig. The
 * two private validators hold the input rules.
 */
package com.draravio.gsm.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class configurate extends Activity {

    private EditText inputPin;
    private EditText inputTel;
    private DatabaseHandler db = new DatabaseHandler(this);
    private TextView pinWypiszMsg;
    private TextView telWypiszMsg;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config);

        //Reading stored configuration
        Log.d("Reading:", "Reading all data..");
        List<DbKonfig> dbKonfigs = db.getAllDbKonfig();
        pinWypiszMsg = (TextView) findViewById(R.id.pinWypisz);
        telWypiszMsg = (TextView) findViewById(R.id.telWypisz);
        // Each row overwrites both TextViews, so with several rows the last one stays shown. With
        // no rows they keep their layout text.
        for (DbKonfig cn : dbKonfigs) {
            // The log masks the PIN with a fixed "****" whatever its length, while the view below
            // shows it unmasked.
            String log = "Id: " + cn.getID() + ", PIN: ****" + ", TELEFON: " + cn.getNumer();
            // Writing configuration to log
            Log.d("Dane: ", log);
            pinWypiszMsg.setText(cn.getPIN());
            telWypiszMsg.setText(cn.getNumer());
        }
        inputPin = (EditText) findViewById(R.id.pinText);
        inputTel = (EditText) findViewById(R.id.telText);

        //Listeners

        findViewById(R.id.zapiszbut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cursor over row id 1 only picks the branch. Both branches validate the same
                // way, differ in log text and PIN error text, and both end in an update of id 1.
                SQLiteDatabase mydatabase = openOrCreateDatabase("Konfiguracja", SQLiteDatabase.CREATE_IF_NECESSARY, null);
                String sql = "SELECT * FROM Konfig WHERE id = '1' ;";
                Cursor cursor2 = mydatabase.rawQuery(sql, null);
                if (cursor2.moveToFirst()) {
                    Log.i("Table", "Found");
                    Log.d("Update: ", "Updating ..");
                    String pin = inputPin.getText().toString();
          // validating PIN
                    if (!isValidPassword(pin)) {
                    	inputPin.setError("Niepoprawny PIN");
                    } else {
                    	String telefon = inputTel.getText().toString();
                    	// validating phone number
                        if (!isValidPhone(telefon)) {
                        	inputTel.setError("Niepoprawny numer. Na pocz\u0105tku powinien posiada\u0107 prefix np.(+48)");
                        } else {
                        	// The launch request does not block, so the update is issued right
                        	// after it, and only when both inputs pass.
                        	Intent intent = new Intent(view.getContext(), FullscreenActivity.class);
                        	startActivityForResult(intent, 0);
                        	db.updateDbKonfig(1, pin, telefon, 1);
                        }
                
                } 
                
                } else {
                    Log.i("Table", "Not Found");
                    Log.d("Insert: ", "Inserting ..");
                    String pin = inputPin.getText().toString();
					 // validating PIN
                    if (!isValidPassword(pin)) {
                    	inputPin.setError("Niepoprawny PIN. PIN jest cztero cyfrowy.");
                    } else {
                    	String telefon = inputTel.getText().toString();
                    	// validating phone number
                        if (!isValidPhone(telefon)) {
                        	inputTel.setError("Niepoprawny numer. Na pocz\u0105tku powinien posiada\u0107 prefix np.(+48)");
                        } else {
                        	Intent intent = new Intent(view.getContext(), FullscreenActivity.class);
                        	startActivityForResult(intent, 0);
                        	db.updateDbKonfig(1, pin, telefon, 1);
                        }
                    }

                }
                // Cursor and database are closed after either branch, whatever the validation
                // outcome.
                cursor2.close();
                mydatabase.close();
            }

        });
    }

    // validating phone number
    private boolean isValidPhone(String phone) {
		// The pattern allows an optional single leading plus, then 10 to 13 digits and nothing
		// else. "+48123456789" (plus and 11 digits) matches, while "123456789" (9 digits) fails.
		String PHONE_PATTERN = "^[+]?[0-9]{10,13}$";

		Pattern pattern = Pattern.compile(PHONE_PATTERN);
		Matcher matcher = pattern.matcher(phone);
		return matcher.matches();

	}

	private boolean isValidPassword(String pass) {
		// Length is the only check, so any 4-character string such as "1234" returns true. Null,
		// "" or "12345" return false.
		if (pass != null && pass.length() == 4) {
			return true;
		}
		return false;
	}
}
