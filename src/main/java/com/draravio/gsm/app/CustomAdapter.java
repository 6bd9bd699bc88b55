/*
 * Drives the main menu ListView: a fixed list of 21 entries, each shown as a button that starts
 * one settings or information screen. The constructor builds listArray once, and the ListView
 * reads it through getCount, getItem and getView. getView reuses or inflates a single_list_item
 * row, labels its button, logs every string in FullscreenActivity.Dane and binds a click listener
 * to the row's DataModel. The listener switches on getId, not on position, and starts the mapped
 * activity for a result with request code 0. getId values cover 1 to 21, each used once, and each
 * has exactly one case.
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
 * Main menu adapter; each entry becomes one button, and its click opens the settings screen chosen
 * by the entry's getId value.
 */
public class CustomAdapter extends BaseAdapter {

    /**
     * Holds the 21 menu entries in display order; the capacity of 1 is only an initial size.
     */
    ArrayList<DataModel> listArray = new ArrayList<DataModel>(1);

    private static final String TAG = CustomAdapter.class.getSimpleName();
    public CustomAdapter(){
        // List order sets the on-screen order, while onClick dispatches on getId: 21 sits first
        // and 20 last, so reordering rows needs no change in the switch.
        listArray.add(new DataModel(21,"POMIARY",1));
        listArray.add(new DataModel(1,"Stan systemu",1));
        listArray.add(new DataModel(2,"Tryb pracy",1));
        listArray.add(new DataModel(3,"Temp. docelowa kotła",1));
        listArray.add(new DataModel(4,"Histereza temp. docel. kotła",1));
        listArray.add(new DataModel(5,"Temp. docelowa CWU",1));
        listArray.add(new DataModel(6,"Histereza temp. docel. CWU",1));
        listArray.add(new DataModel(7,"Priorytet CWU",1));
        listArray.add(new DataModel(8,"Stan obiegu CO",1));
        listArray.add(new DataModel(9,"Temp. obiegu CO",1));
        listArray.add(new DataModel(10,"Krzywa obiegu CO",1));
        listArray.add(new DataModel(11,"Obniżenie w obiegu CO",1));
        listArray.add(new DataModel(12,"Moc startowa",1));
        listArray.add(new DataModel(13,"Czas pracy zapalarki",1));
        listArray.add(new DataModel(14,"Czas pracy nawiewu i zapal.",1));
        listArray.add(new DataModel(15,"Czas podania wstępnego",1));
        listArray.add(new DataModel(16,"Czas próby ognia",1));
        listArray.add(new DataModel(17,"Czas wygaszania",1));
        listArray.add(new DataModel(18,"Moc nawiewu",1));
        listArray.add(new DataModel(19,"Pompa dodatkowa P3",1));
        // The last row, position 20, has getId 20 and opens wiadomosci_list.
        listArray.add(new DataModel(20,"WIADOMOŚCI",1));


    }

    @Override
    public int getCount() {
        // Always 21, since the list is filled only in the constructor.
        return listArray.size();
    }

    @Override
    public Object getItem(int i) {
        // Positions outside 0..20 make ArrayList.get throw IndexOutOfBoundsException.
        return listArray.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the position, not getId: the POMIARY row reports 0 here but dispatches on 21.
        // Code that passes this id on must not expect it to match the switch cases.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View newView;
        // Inflates only when the ListView has no recycled row; a reused row gets new text and a
        // new listener below.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            // This uses the single_list_item layout and the btn_number_data button, not the
            // submenu adapters' jedenmenulist row.
            newView = inflater.inflate(R.layout.single_list_item, viewGroup, false);

        } else {
            newView = view;

        }
        // Declared final because the anonymous listener captures it; each bind captures the entry
        // for the current position.
        final DataModel dataModel = listArray.get(i);
        Button btnText = (Button) newView.findViewById(R.id.btn_number_data);

        btnText.setText(dataModel.getName());
        // Runs on every getView call, so each row bind logs the full contents of
        // FullscreenActivity.Dane again. A null Dane makes the for-each throw
        // NullPointerException, which stops the row from being built.
        for (String entry: FullscreenActivity.Dane){
            Log.d("Lista: ", entry);
        }

        // Replacing the listener on each bind keeps a recycled button from opening the screen of
        // the entry it showed before.
        btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Cases follow getId values, not list order. A tap on position 2 (getId 2, Tryb
                // pracy) reaches case 2 and starts TrybPracy.
                switch (dataModel.getId()){
                    case 1:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        // The cast requires the button's context to be an Activity, or it throws
                        // ClassCastException. Every case uses request code 0, so the calling
                        // Activity cannot tell from the code which screen returned.
                        Intent intent = new Intent(v.getContext(), StanSystemu.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 2:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), TrybPracy.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 3:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), TempDocel.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 4:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), HisterezaTempDocel.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 5:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), TempDoceCWU.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 6:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), HisterezaTempdocCWU.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 7:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), PriorytetCWU.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 8:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        // Cases 8 to 11 open the StanObieguCOMenu, TempObieguCOMenu,
                        // KrzywaObieguMenu and ObnizenieWobiegu screens rather than single
                        // settings screens.
                        Intent intent = new Intent(v.getContext(), StanObieguCOMenu.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 9:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), TempObieguCOMenu.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 10:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), KrzywaObieguMenu.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 11:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), ObnizenieWobiegu.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 12:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), MocStartowa.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 13:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), CzasPracyZapal.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 14:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), CzaspracyNawiewuiZapalarki.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 15:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), CzasPodaniaWstep.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 16:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), ProbaOgnia.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 17:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), Wygaszanie.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 18:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), MocNawiewu.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 19:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        Intent intent = new Intent(v.getContext(), PompaDodatkowa.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 20:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        // getId 20 is the last row, WIADOMOŚCI.
                        Intent intent = new Intent(v.getContext(), wiadomosci_list.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }
                    case 21:{
                        Log.d(TAG, "id: " + dataModel.getId());
                        // getId 21 belongs to the first row, so the highest case handles the top
                        // button.
                        Intent intent = new Intent(v.getContext(), PoMiary.class);
                        ((Activity) v.getContext()).startActivityForResult(intent, 0);
                        break;
                    }


                }


            }
        });
        return newView;
    }
}
