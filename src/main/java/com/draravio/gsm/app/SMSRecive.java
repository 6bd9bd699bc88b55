package com.draravio.gsm.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles incoming SMS and marks authorization as passed or failed for the waiting screen.
 */
public class SMSRecive extends BroadcastReceiver{
	
	@Override
	public void onReceive(Context context, Intent intent) {

		Bundle pdusBundle = intent.getExtras();
		// A multi-part SMS arrives as several PDUs, each converted separately below; the bodies
		// from the stored number are joined and checked once, as one reply.
		Object[] pdus = (Object[]) pdusBundle.get("pdus");
		SmsMessage[] messages = new SmsMessage[pdus.length];
		for (int i = 0; i < pdus.length; i++)
		messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);

		// Only messages from the number stored by the waiting screen are considered; all others
		// are ignored.
		String tel_num=Oczekiwanie.myStringArray[1];

		String tresc = null;
		for (SmsMessage sms : messages) {
		String msg_from = sms.getOriginatingAddress();
		if (msg_from.equals(""+tel_num))
			tresc = (tresc == null ? "" : tresc) + sms.getMessageBody();
		}
		if (tresc != null){
	
			if (SprawdzanieDanych(tresc)==false){
				Oczekiwanie.updateMessageBox("\nAutoryzacja aplikacji nie powiodła się. Spróbuj ponownie bądź popraw numer telefonu lub PIN.\n");
				// klientArray[0] holds the result: 0 for failure, 1 for success.
				Oczekiwanie.klientArray[0] = 0;
			}else{
				Oczekiwanie.updateMessageBox("\nAutoryzacja aplikacji przebiegła poprawnie.\n");
				Oczekiwanie.klientArray[0] = 1;
			}
			 
		}

	}
	
//sprawdzanie poprawnosci zawartosci sms'a
	private boolean SprawdzanieDanych(String tresc) {
	    // A valid reply starts with "BOJ=".
	    String TRESC_PATTERN = "^BOJ=(.*)$";
	    
	    Pattern pattern = Pattern.compile(TRESC_PATTERN);
	    // Newlines become "+", because "." does not match a newline and a multi-line body would
	    // otherwise fail, e.g. "BOJ=1\nX" becomes "BOJ=1+X", which matches.
	    Matcher matcher = pattern.matcher(tresc.replaceAll("\\n", "+"));
    	
        return matcher.matches();
    }  

}
