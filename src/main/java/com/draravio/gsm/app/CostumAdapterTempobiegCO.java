/*
 * Backs a ListView with five fixed buttons: four open the temperature screens and the last goes
 * back to the main screen. The list is built once in the constructor and read by getCount, getItem
 * and getView. getView reuses or inflates the row, sets the entry's name on the button and binds a
 * listener that holds that entry. A tap switches on getId and starts the selected activity for a
 * result, from the Activity the button belongs to.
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
 * List adapter for the CO1–CO4 circuit temperature menu; each button opens the screen chosen by
 * its entry's getId value.
 */
public class CostumAdapterTempobiegCO extends BaseAdapter {

    /**
     * Entries in display order; the initial capacity of 1 grows as the five entries are added.
     */
    ArrayList<DataModel> listArray = new ArrayList<DataModel>(1);

    private static final String TAG = CostumAdapterTempobiegCO.class.getSimpleName();
    public CostumAdapterTempobiegCO(){
        // Entries map to screens through getId 1..5 in onClick; an unmatched value leaves the
        // button without effect.
        listArray.add(new DataModel(1,"Temp. obiegu CO1",1));
        listArray.add(new DataModel(2,"Temp. obiegu CO2",1));
        listArray.add(new DataModel(3,"Temp. obiegu CO3",1));
        listArray.add(new DataModel(4,"Temp. obiegu CO4",1));
        // getId 5 at position 4 makes this row start FullscreenActivity.
        listArray.add(new DataModel(5,"<< Powrót do głównego menu",1));


    }

    @Override
    public int getCount() {
        // Always 5, since the list is filled only in the constructor.
        return listArray.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the DataModel; any position outside 0..4 throws IndexOutOfBoundsException.
        return listArray.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position serves as the id, so the Temp. obiegu CO1 row reports 0.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View newView;
        // Only a null view leads to inflating; a recycled row is reused and rebound to the new
        // entry below.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            newView = inflater.inflate(R.layout.jedenmenulist, viewGroup, false);

        } else {
            newView = view;

        }
        // Declared final so the listener below can capture this row's entry.
        final DataModel dataModel = listArray.get(i);
        Button btnText = (Button) newView.findViewById(R.id.jedenBtnlist);

        btnText.setText(dataModel.getName());
        // Setting the listener on every bind replaces the earlier one, so a recycled button
        // follows its current entry.
        btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                switch (dataModel.getId()){
                    case 1:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        // The cast requires an Activity context, or it throws ClassCastException;
                        // request code 0 returns the result to that Activity's onActivityResult.
                        Intent intent = new Intent(v.getContext(), TempCO1.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 2:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), TempCO2.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 3:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), TempCO3.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 4:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), TempCO4.class);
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
