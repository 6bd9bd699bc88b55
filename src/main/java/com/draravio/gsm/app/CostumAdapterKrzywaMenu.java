/*
 * Fills a ListView with five fixed button rows and turns each tap into a screen launch. The
 * constructor builds listArray once, and nothing changes it afterwards. getView inflates or reuses
 * a row, sets the button text and attaches a listener that holds that row's DataModel. On a tap
 * the listener switches on getId and starts the chosen activity for a result from the hosting
 * Activity.
 */
package com.draravio.gsm.app;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;

/**
 * List adapter for the CO1–CO4 curve menu; each row is one button whose click opens the screen
 * picked by the entry's getId value.
 */
public class CostumAdapterKrzywaMenu extends BaseAdapter {

    /**
     * Rows in display order; the capacity of 1 is only a starting size, and the list grows as the
     * constructor adds its five entries.
     */
    ArrayList<DataModel> listArray = new ArrayList<DataModel>(1);

    private static final String TAG = CostumAdapterKrzywaMenu.class.getSimpleName();
    public CostumAdapterKrzywaMenu(){
        // Dispatch in onClick switches on getId, so entries whose getId values are not 1..5
        // would render but do nothing when tapped.
        listArray.add(new DataModel(1,"Krzywa obiegu CO1",1));
        listArray.add(new DataModel(2,"Krzywa obiegu CO2",1));
        listArray.add(new DataModel(3,"Krzywa obiegu CO3",1));
        listArray.add(new DataModel(4,"Krzywa obiegu CO4",1));
        // Position 4 carries getId 5, which onClick routes to FullscreenActivity.
        listArray.add(new DataModel(5,"<< Powrót do głównego menu",1));


    }

    @Override
    public int getCount() {
        // Always 5, because entries are added only in the constructor.
        return listArray.size();
    }

    @Override
    public Object getItem(int i) {
        // A position outside 0..4 throws IndexOutOfBoundsException from ArrayList.get.
        return listArray.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, for example 2 for the CO3 row.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View newView;
        // A null view means no recycled row is available, so a new one is inflated; otherwise the
        // old row is rebound below.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            newView = inflater.inflate(R.layout.jedenmenulist, viewGroup, false);

        } else {
            newView = view;

        }
        final DataModel dataModel = listArray.get(i);
        Button btnText = (Button) newView.findViewById(R.id.jedenBtnlist);

        btnText.setText(dataModel.getName());
        // The listener is set again on every bind, so a recycled button launches the screen of its
        // current entry, not the entry it showed before.
        btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                switch (dataModel.getId()){
                    case 1:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        // The cast needs the button's context to be an Activity, or it throws
                        // ClassCastException; request code 0 returns the result to that Activity.
                        Intent intent = new Intent(v.getContext(), KrzywaCO1.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 2:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), KrzywaCO2.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 3:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), KrzywaCO3.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 4:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), KrzywaCO4.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 5:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), FullscreenActivity.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }


                }


            }
        });
        return newView;
    }
}
