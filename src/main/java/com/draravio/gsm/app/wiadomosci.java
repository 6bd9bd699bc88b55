package com.draravio.gsm.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

/**
 * Collects the bodies of incoming SMS messages whose sender equals the stored phone number, then
 * shows the latest one.
 */
public class wiadomosci extends BroadcastReceiver {

	 public static SmsMessage[] sms=null;
	 public static String lastMessage = "";
	 


	    @Override
	    public void onReceive(Context context, Intent intent) {
	       Bundle bundle=intent.getExtras();
	       Object[] pdus=(Object[]) bundle.get("pdus");
	         sms=new SmsMessage[pdus.length];
	       for(int i=0;i<pdus.length;i++)
	       {
	           sms[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
	       }
	         // The stored number is read here, as this SMS may have started the process before
	         // wiadomosci_list ran; the last row wins, as there. Opening the handler creates the
	         // table, so it is read only once the first start made the database. The sender must
	         // match the number exactly, so "+48" prefixes must agree.
	         String tel_num = null;
	         if (context.getDatabasePath("Konfiguracja").exists()) {
	             DatabaseHandler db = new DatabaseHandler(context);
	             for (DbKonfig cn : db.getAllDbKonfig())
	                 tel_num = cn.getNumer();
	             db.close();
	         }
	       for(SmsMessage msg : sms)
	       {
	           String msg_from=msg.getOriginatingAddress();
	           String tresc=msg.getMessageBody();
	           if (msg_from.equals( "" + tel_num))
	           {
	           wiadomosci_list.mylist.add("Tre\u015b\u0107 : " + tresc + "\n\n");  
	           // keep the last collected message
	           for(String entry : wiadomosci_list.mylist) {
	    	       lastMessage = entry; }  
	           FullscreenActivity.updateMessageBox(lastMessage); 
	           }
	       }
	    }

	}
