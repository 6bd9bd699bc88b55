/*
 * Shows a list menu whose rows come from CostumAdapterObnizenieMenu, reusing the stanobiegucomanu
 * layout. Each of the Obnizenie screens returns here after sending.
 */
package com.draravio.gsm.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

public class ObnizenieWobiegu extends Activity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stanobiegucomanu);
		ListView listView = (ListView)findViewById(R.id.listaDanych);
		CostumAdapterObnizenieMenu costumAdapterObnizenieMenu = new CostumAdapterObnizenieMenu();
		listView.setAdapter(costumAdapterObnizenieMenu);
	}
	
}
