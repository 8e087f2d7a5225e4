/*
 * Shows the app's main menu as a list and sends each choice to MainActivity with a TYPE code from
 * ZERO to EIGHT, then finishes. When created, it resets six section keys in shared preferences to
 * "pointeroff". In onCreate, onResume and onDestroy, it stops MyService and marks RECORDSNOTIF as
 * CANCELLED whenever that key reads OKAY. It writes to the same recordsassistantpreferences file
 * as the biodata screen.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

public class entryscreen extends ListActivity
{
	
	ListView l;
	public boolean slidestate = false;
	public boolean flash = false;
	public boolean close = false;
	String notif;
	public Camera camera;
    Camera.Parameters params;
   

	
	/**
	 * Each label must match a string compared in onListItemClick exactly; a label with no match
	 * does nothing when tapped.
	 */
	static final String[] items = new String[] 
	{"New Patient record","Search Patient record","Edit Patient record","Delete Patient record", "View all records", "Import/Export records","Progress Notes", "Settings", "Help Menu" };
	boolean check = false;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		   // Each of the six section keys reads pointeroff whenever this screen is created.
		   SaveToPreferences("biodata", "pointeroff");
			SaveToPreferences("history", "pointeroff");
			SaveToPreferences("historytwo", "pointeroff");
			SaveToPreferences("vitals", "pointeroff");
			SaveToPreferences("systemic", "pointeroff");
			SaveToPreferences("investigations", "pointeroff");

		autosize();
		setContentView(R.layout.razr);
		
		
		Toast.makeText(getApplicationContext(), "Welcome back!", Toast.LENGTH_SHORT).show();
		
		
		l = (ListView)findViewById(R.id.list);
		
	
		
		// onListItemClick casts getItem's result to String, so the adapter must hand back these
		// labels.
		setListAdapter(new MobileArrayAdapter(this, items));
		
		 SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);
          notif = settings.getString("RECORDSNOTIF", null);
            
            
        // The null check comes first because contentEquals on a null reference throws. Setting the
        // key to CANCELLED after stopping the service means each OKAY is handled only once.
        if(notif != null)
          if(notif.contentEquals("OKAY"))
      	{
			Intent srv = new Intent(this, MyService.class);
			stopService(srv);
			
		      SaveToPreferences("RECORDSNOTIF","CANCELLED");
		
      	}
        
		
	}
	
	 /**
	  * Repeats the onCreate check, so an OKAY set while the screen was away is handled when it
	  * returns.
	  */
	 @Override
	    protected void onResume()
	 {
        super.onResume();
		    
		    
             SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);
             notif = settings.getString("RECORDSNOTIF", null);
               
               
           if(notif != null)
             if(notif.contentEquals("OKAY"))
         	{
   			Intent srv = new Intent(this, MyService.class);
   			stopService(srv);
   			
   		      SaveToPreferences("RECORDSNOTIF","CANCELLED");
   		
         	}   
		    
		
	}
	
	/**
	 * Handles a pending OKAY one last time as the screen is destroyed.
	 */
	@Override
	protected void onDestroy() 
	  {
		
		
	        super.onDestroy();
	        
	        
	        SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);
            notif = settings.getString("RECORDSNOTIF", null);
              
              
          if(notif != null)
            if(notif.contentEquals("OKAY"))
        	{
  			Intent srv = new Intent(this, MyService.class);
  			stopService(srv);
  			
  		      SaveToPreferences("RECORDSNOTIF","CANCELLED");
  		
        	}   
		 
	    }
	
	
	
    
    
    @Override 
    protected void onListItemClick(ListView l, View v, int position, long id) 
    {
	    	
    	
 	   // Actions are matched by label text rather than by position, so reordering items keeps each
 	   // label's action.
 	   String s = (String) getListAdapter().getItem(position);
 	 
 	   if(s.equals("New Patient record"))
 	   {
       
 		   Intent main = new Intent(entryscreen.this, MainActivity.class);
 		   // The codes ZERO to EIGHT follow the order of items, from new record to help.
 		   main.putExtra("TYPE","ZERO");
 		   startActivity(main);
 		   
 		  finish();
 		   
 	   }
 	   
 	   if(s.equals("Search Patient record"))
 	   {
 		  Intent main = new Intent(entryscreen.this, MainActivity.class);
		   main.putExtra("TYPE","ONE");
		   startActivity(main);
		   
		  finish();
 		   
 	   }
 	   
 	  if(s.equals("Edit Patient record"))
 	  {
	   Intent main = new Intent(entryscreen.this, MainActivity.class);
	   main.putExtra("TYPE","TWO");
	   startActivity(main);
	   
	  finish();

	  }
 	  
 	 if(s.equals("Delete Patient record"))
 	 {
		   Intent main = new Intent(entryscreen.this, MainActivity.class);
		   main.putExtra("TYPE","THREE");
		   startActivity(main);
		   
		  finish();
		   
	 }
 	
 	if(s.equals("View all records"))
	 {
		   Intent main = new Intent(entryscreen.this, MainActivity.class);
		   main.putExtra("TYPE","FOUR");
		   startActivity(main);
		   
		  finish();
		   
	 }
 	
 	if(s.equals("Import/Export records"))
	 {
		   Intent main = new Intent(entryscreen.this, MainActivity.class);
		   main.putExtra("TYPE","FIVE");
		   startActivity(main);
		   
		  finish();
		   
	 }
 	
	if(s.equals("Progress Notes"))
	 {
		   Intent main = new Intent(entryscreen.this, MainActivity.class);
		   main.putExtra("TYPE","SIX");
		   startActivity(main);
		   
		  finish();
		   
	 }
 	
 	if(s.equals("Settings"))
	 {
		   Intent main = new Intent(entryscreen.this, MainActivity.class);
		   main.putExtra("TYPE","SEVEN");
		   startActivity(main);
		   
		  finish();
		   
	 }
 	
 	if(s.equals("Help Menu"))
	 {
		   Intent main = new Intent(entryscreen.this, MainActivity.class);
		   main.putExtra("TYPE","EIGHT");
		   startActivity(main);
		   
		  finish();
		   
	 }
    }
   
    public void autosize()
	{ //locks landscape orientation on normal, small and undefined screen sizes
		
		// Only the size bits remain after masking, so large and extra-large screens keep their
		// orientation.
		int screenSize = getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK;


	   switch (screenSize)
	{
		   case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
			   setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			   break;
		   case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			   setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			   break;
		   case Configuration.SCREENLAYOUT_SIZE_SMALL:
			   setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			   break;    
	}		
		
	
	}
    
    public void SaveToPreferences(String KEY_VALUE, String PARAMETER)
    {
    	// The file name must match the readers in this class. commit's result is ignored.
    	SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);


	      SharedPreferences.Editor editor = settings.edit();
	      editor.putString(KEY_VALUE, PARAMETER);



	      // Commit the edits!
	      editor.commit();
    }
}
