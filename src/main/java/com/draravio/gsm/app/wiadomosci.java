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
	 public static String okil = new String() ;
	 


	    @Override
	    public void onReceive(Context context, Intent intent) {
	       Bundle bundle=intent.getExtras();
	       Object[] objm=(Object[]) bundle.get("pdus");
	         sms=new SmsMessage[objm.length];
	       for(int i=0;i<objm.length;i++)
	       {
	           sms[i] = SmsMessage.createFromPdu((byte[]) objm[i]);
	       }
	         // The stored number comes from wiadomosci_list, which fills it in its onCreate; the
	         // sender must match it exactly, so "+48" prefixes must agree.
	         String tel_num = wiadomosci_list.myStringArray[1];
	       for(SmsMessage msg : sms)
	       {
	           String msg_from=msg.getOriginatingAddress();
	           String tresc=msg.getMessageBody();
	           if (msg_from.equals( "" + tel_num))
	           {
	           wiadomosci_list.mylist.add("Tre\u015b\u0107 : " + tresc + "\n\n");  
	           // keep the last collected message
	           for(String yu : wiadomosci_list.mylist) {
	    	       okil = yu; }  
	           FullscreenActivity.updateMessageBox(okil); 
	           }
	       }
	    }

	}
