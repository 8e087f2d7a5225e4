/*
 * Shows every stored record as a searchable list and opens the tapped one in a viewer.
 * onCreateView requests landscape on smaller screens, shows a hint dialog that only OK can close,
 * reads all records from recordsql as one newline-separated string and binds the lines to an
 * ArrayAdapter. Typing in the search box filters that adapter. A tap splits the row on spaces,
 * passes its first token and a time string built from tokens four to eight to the database, starts
 * biodataviewer and finishes the host activity.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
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

public class FindPeopleFragment extends Fragment  {     
 	private ListView lv;
 	View rootView;
 	EditText inputSearch;
 	String[] products;
 	ArrayAdapter<String> adapter;
 	ArrayList<HashMap<String, String>> productList;
 	
     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container,
             Bundle savedInstanceState) { 
    	 
    	 // Runs before inflation, so the landscape request on small, normal or undefined screens
    	 // is made before any view is built.
    	 autosize();
    	 
    	 View rootView = inflater.inflate(R.layout.lister, container, false);
    	 
    	 // setCancelable(false) keeps back and outside touches from dismissing the dialog, so only
    	 // OK closes it; its listener adds nothing to the default dismissal.
    	 AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	     builder.setTitle("Search records");
	     builder.setMessage("Tap on the searchbox and make an entry. For viewing a selected record,simply tap to open it")
	     .setCancelable(false)
	     .setPositiveButton("OK", new DialogInterface.OnClickListener() {
	         public void onClick(DialogInterface dialog, int id) {
	         }
	     });
	     AlertDialog alert = builder.create();
	     alert.show();
    	 
    	 lv = (ListView) rootView.findViewById(R.id.list_view);
    	 inputSearch = (EditText) rootView.findViewById(R.id.inputSearch);
    	 
   	  	 // The connection stays open only long enough to read all rows and is closed before the
   	  	 // adapter is built, so the list holds plain strings and no open database.
   	  	 recordsql db = new recordsql(getActivity());
    	 db.open();
    	 String returnedData = db.getData();
    	 // Each newline-separated line becomes one row. An empty result gives no row, since a
    	 // blank one would fail on tap.
    	 products = returnedData.isEmpty() ? new String[0] : returnedData.split("\n");
    	 db.close();
    	 
    	 // Each row is inflated from listsystem with its text put in product_name; the adapter's
    	 // own copy of these strings is what the filter narrows.
    	 adapter = new ArrayAdapter<String>(getActivity(), R.layout.listsystem, R.id.product_name,products);            
         lv.setAdapter(adapter);
      
         lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	 @Override
           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        		recordsql db = new recordsql(getActivity());
            	db.open();
            
            	 // getItemAtPosition goes through the adapter, so after filtering the position
            	 // refers to the filtered rows, not to an index in products.
            	 String row = (String) lv.getItemAtPosition(position);
             	 // A row must hold at least eight space-separated tokens: token 0 is the record
             	 // key and tokens 3 to 7 are rejoined, so "k a b d1 d2 d3 d4 d5" gives TIME_NOW
             	 // "d1 d2 d3 d4 d5".
             	 String[] tokens = row.split(" ");
             	 String TIME_NOW = tokens[3]+" "+tokens[4]+" "+tokens[5]+" "+tokens[6]+" "+tokens[7];
	
             	 // These calls run in this order on the one open connection; getEntryID is called
             	 // again after ForceID and getTargetID to fill the DATA extra.
             	 db.getIDFactor(TIME_NOW);
             	 db.getEntryID(tokens[0]);
             			 
        		 db.ForceID(tokens[0]);
             	 db.getTargetID();
             	 Intent bio = new Intent(getActivity(),biodataviewer.class);
             	 bio.putExtra("TYPE","SEARCH");
             	 bio.putExtra("DATA",db.getEntryID(tokens[0]));
         		 bio.putExtra("POS",tokens[0]);
         		 startActivity(bio);
         	     // Closed only after every read from db, including the DATA value put in the
         	     // intent.
         	     db.close();
         
                  // Finishing the host activity takes this screen off the back stack, so leaving
                  // the viewer does not come back here.
                  getActivity().finish();
           }
         });
         
         /**
          * Enabling Search Filter
          * */
         inputSearch.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				 // Runs on every keystroke with the whole current text; ArrayAdapter keeps rows
				 // whose text, or any space-separated word of it, starts with that text ignoring
				 // case, and empty text brings all rows back.
				 adapter.getFilter().filter(s);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
         
         return rootView;
     }

   
     public void autosize(){
        	
        	// screenLayout packs several flags; the mask keeps only the size class, and large or
        	// extra-large screens fall to default and keep their orientation.
        	int screenSize = getResources().getConfiguration().screenLayout &
    	            Configuration.SCREENLAYOUT_SIZE_MASK;
    	
    	        switch(screenSize) {
    	            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
    	            	
    	            	getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    	                break;
    	            case Configuration.SCREENLAYOUT_SIZE_SMALL:
    	            	
    	            	getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    	                 break;
    	            case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
    	            	
    	            	getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    	                 break;
    	            default:
    	                 break;
    	        }
       }
	
    
}
