/*
 * Provides a ListView with five fixed rows, one button each, that open setback screens or go back
 * to the main screen. listArray is filled once in the constructor and only read after that. For
 * each visible row, getView reuses or inflates the jedenmenulist layout, writes the entry's name
 * on the button and binds a click listener to that entry. The listener's switch on getId chooses
 * the activity, which starts for a result with request code 0.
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
 * List adapter for the CO1–CO4 setback menu; each row is a single button whose click target is
 * chosen from the entry's getId value.
 */
public class CostumAdapterObnizenieMenu extends BaseAdapter {

    /**
     * Holds the entries in on-screen order; the initial capacity of 1 grows as five entries are
     * added.
     */
    ArrayList<DataModel> listArray = new ArrayList<DataModel>(1);

    private static final String TAG = CostumAdapterObnizenieMenu.class.getSimpleName();
    public CostumAdapterObnizenieMenu(){
        // Only getId values 1..5 are handled in onClick, so a new entry needs a matching case
        // or its button is inert.
        listArray.add(new DataModel(1,"Obniżenie w obiegu CO1",1));
        listArray.add(new DataModel(2,"Obniżenie w obiegu CO2",1));
        listArray.add(new DataModel(3,"Obniżenie w obiegu CO3",1));
        listArray.add(new DataModel(4,"Obniżenie w obiegu CO4",1));
        // The last row, position 4, has getId 5, and its click starts FullscreenActivity.
        listArray.add(new DataModel(5,"<< Powrót do głównego menu",1));


    }

    @Override
    public int getCount() {
        // Stays 5, since nothing adds or removes entries after construction.
        return listArray.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the DataModel itself; positions outside 0..4 throw IndexOutOfBoundsException.
        return listArray.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position doubles as the item id, so the CO2 row at position 1 reports id 1.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View newView;
        // Reuses the row the ListView passes back, and inflates only when none is given.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            // attachToRoot is false because the ListView adds the row itself; passing the parent
            // still applies its layout parameters.
            newView = inflater.inflate(R.layout.jedenmenulist, viewGroup, false);

        } else {
            newView = view;

        }
        final DataModel dataModel = listArray.get(i);
        Button btnText = (Button) newView.findViewById(R.id.jedenBtnlist);

        btnText.setText(dataModel.getName());
        // The listener is replaced on each call, so a reused button always acts for the entry it
        // now shows.
        btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                switch (dataModel.getId()){
                    case 1:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        // startActivityForResult needs the button's context to be an Activity, and
                        // the cast throws ClassCastException if it is not.
                        Intent intent = new Intent(v.getContext(), ObnizenieCO1.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 2:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), ObnizenieCO2.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 3:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), ObnizenieCO3.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 4:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), ObnizenieCO4.class);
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
