/*
 * Shows a screen whose list view is filled by a CostumAdapterTempobiegCO; the four CO setting
 * screens open this one after each send.
 */
package com.draravio.gsm.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

public class TempObieguCOMenu extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stanobiegucomanu);

        ListView lv = (ListView) findViewById(R.id.listaDanych);

        // The adapter is built without arguments, so any data it lists comes from inside the
        // adapter itself.
        CostumAdapterTempobiegCO adapter = new CostumAdapterTempobiegCO();
        lv.setAdapter(adapter);

    }


}
