/*
 * Shows the stanobiegucomanu layout and fills its listaDanych ListView through a new
 * CostumAdapterKrzywaMenu, which supplies all of the list's rows.
 */
package com.draravio.gsm.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

public class KrzywaObieguMenu extends Activity {

    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.stanobiegucomanu);
        ListView listView = (ListView)findViewById(R.id.listaDanych);// w zmiennej ListView przechowujemy znaleziony element z XML'a
        CostumAdapterKrzywaMenu costumAdapterKrzywaMenu = new CostumAdapterKrzywaMenu();
        listView.setAdapter(costumAdapterKrzywaMenu);

    }

}
