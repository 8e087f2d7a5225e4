/*
 * Lists the lines returned by recordsql.getData in a ListView that the search box can filter, and
 * turns a tapped line into an edit session. It requests the orientation first, then shows a
 * one-button instruction dialog and loads the rows through a short-lived recordsql handle. A tap
 * parses the line, runs recordsql lookups on one open handle, stores NAME in shared preferences,
 * starts biodataviewer with TYPE EDIT and finishes the host activity.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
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

public class PhotosFragment extends Fragment {
	
	View rootView;
	String[] products;
	ArrayList<HashMap<String, String>> productList;
	private ListView lv;
	EditText inputSearch;
	ArrayAdapter<String> adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Runs before inflation and needs getActivity to be non-null, which holds while
		// onCreateView runs.
		autosize();
		View rootView = inflater.inflate(R.layout.lister, container, false);
		
		// Because the dialog is not cancelable, back and outside touches are ignored; only OK
		// closes it. It appears again each time the view is rebuilt.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Search records");
        builder.setMessage("Tap on the searchbox to make an entry. For editing a selected record,simply tap on it")
               .setCancelable(false)
               .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
               
                   }
               });
        AlertDialog alert = builder.create();
        alert.show();
		lv = (ListView)rootView.findViewById(R.id.list_view);
		inputSearch = (EditText) rootView.findViewById(R.id.inputSearch);
		inputSearch.setHint("Edit patient records");
		
		// The handle is opened, read once and closed before the adapter exists. The adapter keeps
		// only the split lines, so later changes in the store show only after the view is rebuilt.
		recordsql entry = new recordsql(getActivity());
		entry.open();
		String returnedData = entry.getData();
		// An empty result yields no row: a blank one would fail on tap at the split below,
		// because "" has one token.
		products = returnedData.isEmpty() ? new String[0] : returnedData.split("\n");
		entry.close();
		adapter = new ArrayAdapter<String>(getActivity(),R.layout.listsystem, R.id.product_name, products);
		
		lv.setAdapter(adapter);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				recordsql db = new recordsql(getActivity());
                db.open();
                // getItemAtPosition reads through the adapter, so after filtering the position
                // refers to the filtered rows on screen.
                String row = (String) lv.getItemAtPosition(position);
                // Each row must split into at least eight space-separated tokens, or tokens[7]
                // throws; a doubled space yields an empty token and shifts every later index.
                String[] tokens=row.split(" ");
                // Tokens 3 to 7 are rejoined with single spaces, so "7 a b c d e f g" gives
                // TIME_NOW "c d e f g" with tokens[0] "7".
                String TIME_NOW=tokens[3]+" "+tokens[4]+" "+tokens[5]+" "+tokens[6]+" "+tokens[7];
                
         		// These calls are made in this order on one open handle, ahead of the getIDName
         		// and getEntryID reads that fill the intent.
         		db.getIDFactor(TIME_NOW);
         		db.getEntryID(tokens[0]);
         		db.ForceID(tokens[0]);
         		db.getTargetID();
         		
         		Intent bio = new Intent(getActivity(),biodataviewer.class);
         		// commit writes synchronously, so NAME is already stored when biodataviewer
         		// starts.
         		SaveToPreferences("NAME", db.getIDName(tokens[0]));
         		bio.putExtra("TYPE", "EDIT");
         		bio.putExtra("DATA", db.getEntryID(tokens[0]));
         		bio.putExtra("POS", tokens[0]);
         		startActivity(bio);
         		db.close();
         		// Finishing the host means leaving biodataviewer does not return to this list.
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
	 * Stores one string under KEY_VALUE in the private recordsassistantpreferences file and
	 * replaces any earlier value for that key.
	 */
	public void SaveToPreferences(String KEY_VALUE ,String PARAMETER){
	    SharedPreferences settings = getActivity().getSharedPreferences("recordsassistantpreferences", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putString(KEY_VALUE, PARAMETER);
	    editor.commit();//Save to preferences
	}
	/**
	 * Masks screenLayout down to its size class. Large and extra-large screens match no branch and
	 * keep their current orientation.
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
