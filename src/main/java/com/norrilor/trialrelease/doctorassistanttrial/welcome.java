/*
 * Acts as a gate in front of entryscreen: on start it reads LOCKMANAGER from the shared
 * preferences written by the settings screen. When the lock was never set or is "CANCEL" it opens
 * entryscreen at once and finishes itself. When it is "OK" it asks for the stored code in a dialog
 * that cancelling can't dismiss, and it retries until the code matches or the user exits.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class welcome extends Activity {

	String inputlock;
	EditText userInput;
	/**
	 * Holds the activity itself, so the inflater and dialog builder inside showdialog use this
	 * activity as their context.
	 */
	final Context context = this;
	String password;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		autosize();
		setContentView(R.layout.welcome);
		
		SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);
		  
		  inputlock = settings.getString("LOCKMANAGER", null);
		  if(inputlock == null)
		  {
			  Intent bootup = new Intent(welcome.this, entryscreen.class);
				startActivity(bootup);
				// finish removes this gate from the back stack, so going back from entryscreen
				// does not return here.
				finish();
		  }
		  else{
			  
				// A value other than "OK" or "CANCEL" matches neither branch and leaves this
				// screen showing with no dialog.
				if(inputlock.contentEquals("OK"))
				{
					showdialog();
				}
				if(inputlock.contentEquals("CANCEL"))
				{
					Intent bootup = new Intent(welcome.this, entryscreen.class);
					startActivity(bootup);
					finish();
				}
				
		  }
			  
		  }
	
	
	public void showdialog() {	
		
		SharedPreferences setting = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);
		
		 // Re-read on every call, falling back to the field's current value when CODERECORDS is
		 // missing.
		 password = setting.getString("CODERECORDS", password);
        // get prompts.xml view
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout.prompts, null);
 
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                context);
 
        // set prompts.xml to alertdialog builder
        alertDialogBuilder.setView(promptsView);
        alertDialogBuilder.setTitle("Welcome Back!");
 
         userInput = (EditText) promptsView
                .findViewById(R.id.editTextDialogUserInput);
 
        // set dialog message
        alertDialogBuilder
            .setCancelable(false)
            .setPositiveButton("Proceed",
              new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int id) {
                	String typed = userInput.getText().toString();
                	// Compares the whole typed text with the stored code; contentEquals is
                	// case-sensitive.
                	if(typed.contentEquals(password))
                	{
                		Intent bootup = new Intent(welcome.this, entryscreen.class);
        				startActivity(bootup);
        				finish();
                	}
                	else
                	{
                		// A wrong entry builds and shows a fresh dialog, since the one just tapped
                		// closes on the button press.
                		Toast.makeText(getApplicationContext(), "Wrong password. Please try again", Toast.LENGTH_SHORT).show(); showdialog();
                	}
                    
                }
              })
            .setNegativeButton("Exit application",
              new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                	
                    // Finishing here closes the gate without ever starting entryscreen.
                    finish();
                	
                }
              });
 
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
 
        // show it
        alertDialog.show();
        
        
        
    }
	
	
	public void autosize()
	{
		// Same size check as the settings screen: small, normal and undefined layouts are held in
		// landscape, and others are left alone.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
	             Configuration.SCREENLAYOUT_SIZE_NORMAL ) 
			{ 
			 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} 
			else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
	             Configuration.SCREENLAYOUT_SIZE_SMALL ) 
			{
			 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} 
			else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
	             Configuration.SCREENLAYOUT_SIZE_UNDEFINED ) 
			{
			 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} 
    
	}

}
