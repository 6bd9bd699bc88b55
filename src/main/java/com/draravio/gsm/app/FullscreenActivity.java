package com.draravio.gsm.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.draravio.gsm.app.util.SystemUiHider;

import java.util.ArrayList;
import java.util.List;

/**
 * Start screen: decides between the main menu, first-start setup, or seeding the config row.
 */
public class FullscreenActivity extends Activity {
    private static final String ACTIVITY_NAME = "Menu Główne GSM"; 
    private static final boolean AUTO_HIDE = true;
    /**
     * Counts getView calls across all instances; never reset.
     */
    public static int kliker=0;

    private static final int AUTO_HIDE_DELAY_MILLIS = 3000;
    private static final String TABLE_CONFIG = "Konfig";
    private static final String KEY_ID = "id";
    private static final String KEY_PIN = "pin";
    private static final String KEY_NUMER = "numer";
    private static final String TAG = FullscreenActivity.class.getSimpleName();

    private static final boolean TOGGLE_ON_CLICK = true;
    public static SQLiteDatabase myDataBase;

    private static final int HIDER_FLAGS = SystemUiHider.FLAG_HIDE_NAVIGATION;
    /**
     * Static shared list of received messages, shown by wiadomosci_list; other code adds to it
     * through updateMessageBox.
     */
    public static ArrayList<String> Dane = new ArrayList<String>();

    /**
     * The instance of the {@link SystemUiHider} for this activity.
     */
    private SystemUiHider mSystemUiHider;
    /**
     * Holds the klient flag of the last config row; static, so it keeps its value between launches
     * in one process.
     */
    public static int[] klientArray = new int[1];
    private DatabaseHandler db = new DatabaseHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Tracker t = ((StarterApp) this.getApplication()).getTracker(StarterApp.TrackerName.APP_TRACKER);
        t.setScreenName(ACTIVITY_NAME);
        t.send(new HitBuilders.AppViewBuilder().build());
        
        // Opens the same file name DatabaseHandler uses, only to check whether its table exists
        // yet; the handle of an earlier instance is closed first.
        if (myDataBase != null)
            myDataBase.close();
        myDataBase = openOrCreateDatabase("Konfiguracja", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        if (isTableExists(myDataBase,"Konfig")){
        	List<DbKonfig> dbKonfigs = db.getAllDbKonfig();
        	// Last row wins; with an empty table the previous value stays.
        	for (DbKonfig cn : dbKonfigs)
        		klientArray[0] = cn.getKlient();
        	
        	
        	// Only klient == 1 shows the menu; any other value starts first-start setup.
        	if (klientArray[0]==1){
        	
        	setContentView(R.layout.activity_fullscreen);
        	ListView listView = (ListView)findViewById(R.id.list_data);
            com.draravio.gsm.app.CustomAdapter customAdapter = new com.draravio.gsm.app.CustomAdapter();
            listView.setAdapter(customAdapter);
            Button btn1 =  (Button) findViewById(R.id.dummy_button);
            btn1 .setOnClickListener(new View.OnClickListener() {
            	@Override
            	public void onClick(View view) {
            		Intent intent1 = new Intent(view.getContext(), configurate.class);
            		FullscreenActivity.this.startActivityForResult(intent1, 0);
            	}
            });
        } else {
        	// Not yet configured: reset the stored row and run the first-start setup
        	db.updateDbKonfig(1, "1234", "000000000", 0);
        	Intent i = new Intent(getBaseContext(), PierwszeUruchomienie.class);
        	startActivityForResult(i, 0);
        	}
        }
        else{
        	// No config table yet: insert a default row and restart this screen
    		db.addDbKonfig(new DbKonfig("0000", "000000000", 0));
        	// Relaunches this activity so the check above sees the table and row just created,
        	// and closes this blank instance.
        	Intent i = new Intent(getBaseContext(), FullscreenActivity.class);
        	startActivityForResult(i, 0);
        	finish();
        	}
    }
     
    /**
     * Returns false for a null name, null or closed database, or an empty result, otherwise
     * whether sqlite_master lists such a table.
     */
    public boolean isTableExists(SQLiteDatabase db, String tableName)
    {
        if (tableName == null || db == null || !db.isOpen())
        {
            return false;
        }
    
        Cursor cursor = db.rawQuery(
                "SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                new String[] {"table", tableName}
        );
    
        if (!cursor.moveToFirst())
        {
            return false;
        }
    
        int count = cursor.getInt(0);
        cursor.close();
    
        return count > 0;
    }
    /**
     * Adding does not refresh any list already on screen; the adapter shows the new entry once it
     * redraws.
     */
    public static void updateMessageBox(String msg) {
        try {
            Dane.add(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public class CustomAdapter extends BaseAdapter {
       
        @Override
        public int getCount() {
        	// Guards against Dane being null, though it is initialised at class load.
        	int value =0; 
        	if(Dane!=null)
        		value=Dane.size();
             return value;
	          }

        @Override
        public Object getItem(int i) {
               return null;
        }

        @Override
        public long getItemId(int i) {
             return 0;
        }

        public View getView(final int i, View view, ViewGroup viewGroup) {
                // Inflates a fresh row on every call and ignores the recycled view.
                view = getLayoutInflater().inflate(R.layout.customilayout, null);

 
                TextView view2 = (TextView) view.findViewById(R.id.liniatd2);
                view2.setText(Dane.get(i));
                kliker++;
             return view;
         }

     }
}
