/*
 * Renders the main menu rows. Each string becomes the label of a list_mobile row, and the nine
 * known labels also get a fixed description and icon; any other label keeps whatever the layout
 * shows by default. The matching is split into two if chains, but each label equals at most one
 * string, so at most one branch runs for a row.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MobileArrayAdapter extends ArrayAdapter<String> {
  private final Context context;
  private final String[] values;

  public MobileArrayAdapter(Context context, String[] values) {
    super(context, R.layout.list_mobile, values);
    this.context = context;
    this.values = values;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Each call inflates a new row; passing parent with attachToRoot false gives the row the
    // parent's layout params without adding it to the parent.
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View rowView = inflater.inflate(R.layout.list_mobile, parent, false);
    TextView textView = (TextView) rowView.findViewById(R.id.label);
    TextView identifier = (TextView) rowView.findViewById(R.id.identifier);
    ImageView imageView = (ImageView) rowView.findViewById(R.id.logo);
    // position indexes the array given to the constructor, which is also the adapter's item list.
    textView.setText(values[position]);
    // pick the description and icon for the menu entry
    String s = values[position];

    // equals is an exact, case-sensitive match, so a label that differs even in case or spacing
    // gets no description or icon.
    if (s.equals("New Patient record")){

        identifier.setText("Creates a new record and saves it to the patient database");
        imageView.setImageResource(R.drawable.save);}
    
    else if(s.equals("Search Patient record")){

        identifier.setText("Queries patient database for specific records");
        imageView.setImageResource(R.drawable.search);}
      
    else if(s.equals("Edit Patient record")){

    	imageView.setImageResource(R.drawable.edit);
        identifier.setText("Edits an existing record and updates it");}
      
    else if(s.equals("Delete Patient record")){

    	imageView.setImageResource(R.drawable.delete);
        identifier.setText("Permanently deletes records");}

    		// This chain is separate from the one above; a label from the first group matches
    		// nothing here, so its description and icon stay as set.
    		if (s.equals("View all records")){

    				imageView.setImageResource(R.drawable.ic_pages);
    				identifier.setText("Lists out all records present in database");}

    			else if(s.equals("Import/Export records")){
    				imageView.setImageResource(R.drawable.ic_whats_hot);
    				identifier.setText("Restores/Backs up data from SD Card. Also allows email backup");}

    			else if(s.equals("Progress Notes")){
    				imageView.setImageResource(R.drawable.ic_photos);
    				identifier.setText("Autofills biodata of selected patient");}
    			
    			else if(s.equals("Settings")){
    				imageView.setImageResource(R.drawable.settings);
    				identifier.setText("For Password resetting and Email account setup");}

    			else if(s.equals("Help Menu")){

    				imageView.setImageResource(R.drawable.appinfo);
    				identifier.setText("General information about this application");}

    return rowView;
  }
}
