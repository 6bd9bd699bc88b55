/*
 * Collects a PIN and a phone number on the first-run screen, validates both, sends the PIN plus
 * ".?" to that number by SMS, stores the pair through DatabaseHandler and then opens Oczekiwanie.
 * The click handler goes ahead only when the Konfig table is found in the database opened in
 * onCreate; otherwise it starts this same screen again. myDataBase and inputTel are static, so
 * every instance, and any other class that reads them, sees the handle and field of the most
 * recently created screen. updatedetails offers a direct update of the same table by id.
 */
package com.draravio.gsm.app;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PierwszeUruchomienie extends Activity{
	
	static EditText inputTel;
	private EditText inputPin;
	public static SQLiteDatabase myDataBase;
	/**
	 * Built when the activity object is constructed, with the activity as its context; the click
	 * handler uses this same handler for the database write.
	 */
	private DatabaseHandler db = new DatabaseHandler(this);
	private static final String TABLE_CONFIG = "Konfig";
	private static final String KEY_ID = "id";
	private static final String KEY_PIN = "pin";
	private static final String KEY_NUMER = "numer";
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pierwszeuruchomienie);
		inputPin = (EditText) findViewById(R.id.pinText);
		inputTel = (EditText) findViewById(R.id.telText); 
		// Opens the "Konfiguracja" database directly; the insert itself goes through
		// DatabaseHandler, so both must refer to the same table name. The handle of an earlier
		// instance is closed first, as all instances use the latest one.
		if (myDataBase != null)
			myDataBase.close();
		myDataBase = openOrCreateDatabase("Konfiguracja", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		
		findViewById(R.id.zapiszbut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
			    // The table is looked up on every click rather than once in onCreate, so a table
			    // created after the screen opened is still found.
			    if (isTableExists(myDataBase, TABLE_CONFIG)){
					Log.i("Tabela", "Znaleziona");
					Log.d("Wstawiam: ", "Pin i Telefon..." );
					
					String pin = inputPin.getText().toString();
					// setError marks the field and return leaves the handler, so nothing is sent
					// or stored until both inputs pass.
					if(!isValidPassword(pin)) {
					    inputPin.setError("Niepoprawny PIN. PIN jest cztero cyfrowy.");
					    return;
					} 
					
					String telefon = inputTel.getText().toString();
					if(!isValidPhone(telefon)) {
					    inputTel.setError("Niepoprawny numer. Na początku powinien posiadać prefix np.(+48)");
					    return;
					}
					
					/** wysylka zapytania o autoryzacje aplikacji **/
					try{
					    SmsManager smsManager = SmsManager.getDefault();
					    // The message is the PIN followed by ".?", e.g. "1234.?".
					    smsManager.sendTextMessage(telefon, null, pin+".?", null, null);
				    	Toast.makeText(getApplicationContext(), "Prośba o autoryzację z kotłem została wysłana, oczekuj na SMS'a zwrotnego.", Toast.LENGTH_LONG).show();
				    } catch (Exception e) {
				    	Toast.makeText(getApplicationContext(),"Prośba o autoryzację z kotłem nie powiodła się, spróbuj ponownie.", Toast.LENGTH_LONG).show();
				    	e.printStackTrace();
				    	return;
				   }
					
					Log.i("Telefon", telefon);
					
					/** wpisanie do bazy numeru telefonu i pina **/

					db.updateDbKonfig(1, pin, telefon, 0);
					
				    Intent intent = new Intent(v.getContext(), Oczekiwanie.class);
                    startActivityForResult(intent, 0);
			    }else{
			    	
			    	// Restarting this screen runs onCreate again, which closes the current handle
			    	// and reopens the Konfiguracja database.
			    	Intent intent = new Intent(getBaseContext(), PierwszeUruchomienie.class);
			    	startActivityForResult(intent, 0);
			    }
			    
			}
		});
	}
	
	//metoda update dla wybranych pol 
    public boolean updatedetails(int id, String pin, String address) {
            // The id is written into the WHERE text as a plain number. The method returns true
            // when at least one row changed and false when no row has that id.
            ContentValues args = new ContentValues();
            args.put(KEY_ID, id);
            args.put(KEY_PIN, pin);
            args.put(KEY_NUMER, address);
            int rows = myDataBase.update(TABLE_CONFIG, args, KEY_ID + "=" + id, null);
            return rows > 0;
    }
	
	//sprawdzanie czy jest tabela w bazie
	public boolean isTableExists(SQLiteDatabase db, String tableName) {
	    boolean isExists = false;
	     
	    // A null name, a null handle or a closed database counts as no table, and no query is run.
	    if (tableName == null || db == null || !db.isOpen()) {
	        return false;
	    }
	    // Counts sqlite_master entries of type table with exactly this name, with both passed as
	    // bound arguments; a count above zero means the table exists.
	    Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[] {"table", tableName});
	    if (cursor!=null) {
	        if (cursor.moveToFirst()) {
	            if (cursor.getInt(0) > 0) {
	                isExists = true;
	            }
	        }
	        cursor.close();
	    }
	    return isExists;
	}
	
	//sprawdzanie poprawnosci wpisania nr telefonu
	 private boolean isValidPhone(String phone) {
		    // An optional leading plus, then 10 to 13 digits and nothing else: "+48123456789"
		    // (plus and 11 digits) passes, while "123 456 789" fails on the spaces and length.
		    String PHONE_PATTERN = "^[+]?[0-9]{10,13}$";
		        Pattern pattern = Pattern.compile(PHONE_PATTERN);
		        Matcher matcher = pattern.matcher(phone);
		        return matcher.matches();	    	
		    }
	
	  //sprawdzanie poprawnosci PIN-u (dokladnie 4 znaki)
	  private boolean isValidPassword(String pass) {
	    // Only the length is checked, so any four characters pass: "12ab" is accepted, while "123"
	    // and null are rejected.
	    if (pass != null && pass.length() == 4) {
	      return true;
	    }
	    return false;	    	
	  }

	 

}
