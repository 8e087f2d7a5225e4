/*
 * Lists the lines returned by recordsql.getData in a ListView that the search box can filter, like
 * PhotosFragment but with no instruction dialog or hint. A tapped line instead opens history with
 * TYPE ALLOCATE. The tap parses the line, runs recordsql lookups on one open handle, stores NAME
 * in shared preferences, starts history and then finishes the host activity.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

public class WhatsHotFragment extends Fragment {
	String[] products;
	ArrayList<HashMap<String, String>> productList;
	private ListView lv;
	
	EditText inputSearch;
	ArrayAdapter<String> adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Runs before inflation, while getActivity is non-null; see autosize for which screens are
		// affected.
		autosize();
		View rootView = inflater.inflate(R.layout.lister, container, false);

		lv = (ListView)rootView.findViewById(R.id.list_view);
		inputSearch = (EditText) rootView.findViewById(R.id.inputSearch);
		// Read once and closed before the adapter is built, so the list is a snapshot taken when
		// the view is created.
		recordsql entry = new recordsql(getActivity());
		entry.open();
		String returnedData = entry.getData();
		// Empty data gives no row: a blank one would fail on tap at the split below.
		products = returnedData.isEmpty() ? new String[0] : returnedData.split("\n");
		entry.close();
		adapter = new ArrayAdapter<String>(getActivity(),R.layout.listsystem, R.id.product_name, products);
		
		lv.setAdapter(adapter);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				recordsql db = new recordsql(getActivity());
                db.open();
                // The position indexes the adapter's current, possibly filtered, rows, so the line
                // read is the one that was tapped.
                String row = (String) lv.getItemAtPosition(position);
                // Each row must split into at least eight space-separated tokens, or tokens[7]
                // throws; a doubled space shifts every later index.
                String[] tokens=row.split(" ");
                // E.g. "7 a b c d e f g" gives TIME_NOW "c d e f g" and tokens[0] "7".
                String TIME_NOW=tokens[3]+" "+tokens[4]+" "+tokens[5]+" "+tokens[6]+" "+tokens[7];
                
         		db.getIDFactor(TIME_NOW);
         		db.getEntryID(tokens[0]);
         		db.ForceID(tokens[0]);
         		// In this screen NAME is saved before getTargetID runs; commit completes the write
         		// before history starts.
         		SaveToPreferences("NAME", db.getIDName(tokens[0]));
         		db.getTargetID();
         		
         		Intent progressnotelauncher = new Intent(getActivity(),history.class);
         		// getEntryID is called again to fill DATA. The handle is closed right after, since
         		// the remaining extras come from tokens and constants.
         		progressnotelauncher.putExtra("DATA", db.getEntryID(tokens[0]));
         		db.close();
         		progressnotelauncher.putExtra("TYPE", "ALLOCATE");
         		progressnotelauncher.putExtra("POS", tokens[0]);
         		startActivity(progressnotelauncher);
         		// Finishing the host means backing out of history does not return to this list.
         		getActivity().finish();
			}
		});
        
        inputSearch.addTextChangedListener(new TextWatcher() {
        	// Each change refilters the adapter with the whole current text; an empty text
        	// restores all rows.
        	@Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // the user's changing the text
                adapter.getFilter().filter(cs);
            }
            
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            public void afterTextChanged(Editable s) {
            	
            }
           }); 
		
		return rootView;
	}
	/**
	 * Writes to the same recordsassistantpreferences file as PhotosFragment, so both screens
	 * overwrite one shared NAME value.
	 */
	public void SaveToPreferences(String KEY_VALUE ,String PARAMETER){
	    SharedPreferences settings = getActivity().getSharedPreferences("recordsassistantpreferences", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putString(KEY_VALUE, PARAMETER);
	    editor.commit();//Save to preferences
	}
	/**
	 * Only the normal, small and undefined size classes request landscape. Large and extra-large
	 * screens keep the orientation the activity already had.
	 */
	public void autosize(){
		// Force landscape on normal, small and undefined screen sizes
		int screenLayout = this.getResources().getConfiguration().screenLayout;      
	    
	    if((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL){
	    	getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
	    else if((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL){
	    	getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
		else if((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_UNDEFINED){
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
}
		
}
}
