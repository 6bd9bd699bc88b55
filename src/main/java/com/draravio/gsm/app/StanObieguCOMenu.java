/*
 * Shows a list screen whose ListView is filled by a CostumAdapterStanObiegu created with no
 * arguments, so the rows come entirely from that adapter.
 */
package com.draravio.gsm.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

public class StanObieguCOMenu extends Activity {

	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.stanobiegucomanu);
			
			/** Znajdowanie listview'a **/
			ListView listView = (ListView) findViewById(R.id.listaDanych);
			/** Inicjalizacja adaptera **/
			CostumAdapterStanObiegu costumAdapterStanObiegu = new CostumAdapterStanObiegu();
			/** Ustawianie adaptera dla listview **/
			listView.setAdapter(costumAdapterStanObiegu);
			
		}
}
