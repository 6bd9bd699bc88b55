/*
 * Lists five fixed menu buttons for the circuit state screens, plus one that goes back to the main
 * screen. The constructor fills listArray, and the ListView reads it through getCount, getItem and
 * getView. getView reuses or inflates a row, labels the button with the entry's name and binds a
 * listener to that entry. The listener switches on getId and starts the matching activity for a
 * result, using request code 0.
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
 * List adapter for the CO1–CO4 circuit state menu; row buttons open the screen chosen by each
 * entry's getId value.
 */
public class CostumAdapterStanObiegu extends BaseAdapter {

    /**
     * The list that backs the rows; the capacity argument of 1 only sizes the first allocation.
     */
    ArrayList<DataModel> listArray = new ArrayList<DataModel>(1);

    private static final String TAG = CostumAdapterStanObiegu.class.getSimpleName();
    public CostumAdapterStanObiegu(){
        // Click dispatch uses getId, which must be 1..5; other values produce a row that does
        // nothing.
        listArray.add(new DataModel(1,"Obieg CO1",1));
        listArray.add(new DataModel(2,"Obieg CO2",1));
        listArray.add(new DataModel(3,"Obieg CO3",1));
        listArray.add(new DataModel(4,"Obieg CO4",1));
        // getId 5 at position 4 is the entry that onClick sends to FullscreenActivity.
        listArray.add(new DataModel(5,"<< Powrót do głównego menu",1));


    }

    @Override
    public int getCount() {
        // Returns 5, because nothing changes the list after the constructor.
        return listArray.size();
    }

    @Override
    public Object getItem(int i) {
        // ArrayList.get throws IndexOutOfBoundsException for any position outside 0..4.
        return listArray.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so the Obieg CO4 row reports 3.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View newView;
        // Inflates a row only when the ListView has none to recycle; a recycled row is relabelled
        // and rebound below.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            newView = inflater.inflate(R.layout.jedenmenulist, viewGroup, false);

        } else {
            newView = view;

        }
        // The entry is final because the anonymous listener captures it.
        final DataModel dataModel = listArray.get(i);
        Button btnText = (Button) newView.findViewById(R.id.jedenBtnlist);

        btnText.setText(dataModel.getName());
        // A new listener is set each time, so a recycled button does not keep the previous entry's
        // destination.
        btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                switch (dataModel.getId()){
                    case 1:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        // The cast to Activity fails with ClassCastException if the button's
                        // context is not an Activity; request code 0 returns the result to that
                        // Activity.
                        Intent intent = new Intent(v.getContext(), ObiegCO1.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 2:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), ObiegCO2.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 3:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), ObiegCO3.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 4:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), ObiegCO4.class);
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
