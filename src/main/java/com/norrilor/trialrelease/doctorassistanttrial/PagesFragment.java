/*
 * Lists every stored record, read once from recordsql as newline-separated lines, and opens the
 * tapped one in biodataviewer. The search box only shows the label "Viewing all records"; no
 * watcher is attached, so typing does not change the list. The tap handler splits the row on
 * spaces, passes its first token and a time string from tokens four to eight to the database,
 * starts the viewer with TYPE SEARCH and finishes the host activity.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

public class PagesFragment extends Fragment {
 	private ListView mListView;
 	View rootView;
 	TextView txt;
 	EditText inputSearch;
 	
     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container,
             Bundle savedInstanceState) {
    	 
    	 // Runs before inflation, so the landscape request on small, normal or undefined screens
    	 // comes before the layout is built.
    	 autosize();
         // The last two arguments ensure LayoutParams are inflated
         // properly.
         View rootView = inflater.inflate(R.layout.lister, container, false);

         mListView = (ListView) rootView.findViewById(R.id.list_view);
	     inputSearch = (EditText) rootView.findViewById(R.id.inputSearch);
        
         inputSearch.setText("Viewing all records");
    	 
   	  	 recordsql db = new recordsql(getActivity());
    	 db.open();
    	 String returnedData = db.getData();
    	 
    	 // Each newline-separated line becomes one row. An empty result gives no row.
    	 String[] products = returnedData.isEmpty() ? new String[0] : returnedData.split("\n");
    	 db.getTargetID();
   	  	 
  	  	ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.listsystem, R.id.product_name,products);            
	        mListView.setAdapter(adapter);
	         // Closed only after the rows are read and bound; the adapter keeps plain strings and
	         // no open connection.
	         db.close();
	         
	         mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        	 @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	        		// A new connection is opened per tap and closed once the intent is built and
	        		// started.
	        		recordsql db = new recordsql(getActivity());
	            	db.open();
	            
	            	 // No filter is used here, so the position is also the index of the row in
	            	 // products.
	            	 String row = (String) mListView.getItemAtPosition(position);
	             	 // A row must hold at least eight space-separated tokens: token 0 is the key
	             	 // and tokens 3 to 7 are rejoined, so "k a b d1 d2 d3 d4 d5" gives "d1 d2 d3
	             	 // d4 d5".
	             	 String[] tokens = row.split(" ");
	             	 String TIME_NOW = tokens[3]+" "+tokens[4]+" "+tokens[5]+" "+tokens[6]+" "+tokens[7];
		
	             	 // Same call order as the search screen; the second getEntryID, after ForceID
	             	 // and getTargetID, supplies the DATA extra.
	             	 db.getIDFactor(TIME_NOW);
	             	 db.getEntryID(tokens[0]);
	             			 
	        		 db.ForceID(tokens[0]);
	             	 db.getTargetID();
	             	 Intent bio = new Intent(getActivity(),biodataviewer.class);
	             	 bio.putExtra("TYPE","SEARCH");
	             	 bio.putExtra("DATA",db.getEntryID(tokens[0]));
	         		 bio.putExtra("POS",tokens[0]);
	         		 startActivity(bio);
	         	     db.close();
	         
	                  // Finishing the host activity takes this list off the back stack, so leaving
	                  // the viewer does not return here.
	                  getActivity().finish();
	           }
	         });

         return rootView;
     }

   
     public void autosize(){
    	
    	// The mask keeps only the size class; large and extra-large screens keep their
    	// orientation.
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
