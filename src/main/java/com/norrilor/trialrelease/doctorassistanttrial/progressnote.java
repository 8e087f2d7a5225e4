/*
 * Replaces the first six history fields of a patient record passed in as the DATA extra, saves the
 * record's sections to shared preferences and moves on to the systemic screen. DATA is split on
 * '!' into sections, and section 1 is split on ':' into at least fifteen history fields. The six
 * inputs replace fields 0 to 5, and fields 6 to 14 are copied unchanged. The options menu shows
 * the normal-values dialog, does nothing for settings, or returns to the entry screen.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

public class progressnote extends Activity{
	
	/**
	 * The six inputs map in order to FIELD1 through FIELD6, the first six history positions.
	 */
	EditText presentingone,presentingtwo,presentingthree,historyone,historytwo,historythree;
	Button next;
	String DATA,TYPE,POSITION,
	FIELD1,FIELD2,FIELD3,FIELD4,FIELD5,FIELD6,FIELD7,FIELD8,FIELD9,FIELD10,FIELD15;
	/**
	 * These defaults are overwritten from HISTORY in the click handler before they are used.
	 */
	String FIELD11="None",FIELD12="None",FIELD13="None",FIELD14="None";
	String[] HISTORY,BIO;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		autosize();
		setContentView(R.layout.progressnote);
				
		// The Next handler splits DATA, so this screen expects to be started with the DATA extra.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
						
			DATA = extras.getString("DATA");
			TYPE = extras.getString("TYPE");
			POSITION = extras.getString("POS");
				
			}
			
		presentingone = (EditText)findViewById(R.id.editText101);
		presentingtwo = (EditText)findViewById(R.id.editText102);
		presentingthree = (EditText)findViewById(R.id.editText103);
		next = (Button)findViewById(R.id.button2);
		historyone = (EditText)findViewById(R.id.editText105);
		historytwo = (EditText)findViewById(R.id.editText106);
		historythree = (EditText)findViewById(R.id.editText107);
		recordsql.keepSeparatorsOut(presentingone, presentingtwo, presentingthree, historyone, historytwo, historythree);
										
	next.setOnClickListener(new View.OnClickListener() {
				
	public void onClick(View v) {
		
		// matches("") is true only for empty text. A single space keeps the slot non-empty, since
		// String.split drops trailing empty strings and an empty last field would shrink the split
		// result.
		if(presentingone.getText().toString().matches("")){FIELD1=" ";}
		else{FIELD1=presentingone.getText().toString();}
		
		if(presentingtwo.getText().toString().matches("")){FIELD2=" ";}
		else{FIELD2=presentingtwo.getText().toString();}
		
		if(presentingthree.getText().toString().matches("")){FIELD3=" ";}
		else{FIELD3=presentingthree.getText().toString();}
			
		
		if(historyone.getText().toString().matches("")){FIELD4=" ";}
		else{FIELD4=historyone.getText().toString();}
		
		if(historytwo.getText().toString().matches("")){FIELD5=" ";}
		else{FIELD5=historytwo.getText().toString();}
		
		if(historythree.getText().toString().matches("")){FIELD6=" ";}
		else{FIELD6=historythree.getText().toString();}
					
					
		// Section 0 holds biodata, section 1 history, and sections 2 and 3 are saved as HISTORYTWO
		// and VITALS, so DATA needs at least four '!' parts and section 1 at least fifteen ':'
		// parts. For example, "a:b:c:d:e:f:g:h:i:j:k:l:m:n:o" gives FIELD7 = g through FIELD15 =
		// o.
		String SECTIONS[] = DATA.split("!");
		HISTORY = SECTIONS[1].split(":");
		 
		FIELD7=HISTORY[6];
		FIELD8=HISTORY[7];
		FIELD9=HISTORY[8];
		FIELD10=HISTORY[9];
		FIELD11=HISTORY[10];
		FIELD12=HISTORY[11];
		FIELD13=HISTORY[12];
		FIELD14=HISTORY[13];
		FIELD15=HISTORY[14];
			
		String OUTPUT_BUFFER = FIELD1+":"+FIELD2+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+
		FIELD6+":"+FIELD7+":"+FIELD8+":"+FIELD9+":"+FIELD10+":"+FIELD11+":"+FIELD12+
		":"+FIELD13+":"+FIELD14+":"+FIELD15;
		// NAME is taken as the first ':' field of the biodata section.
		BIO = SECTIONS[0].split(":");
		 
		SaveToPreferences("BIODATA",SECTIONS[0]);
		SaveToPreferences("NAME",BIO[0]);
		SaveToPreferences("HISTORY",OUTPUT_BUFFER);
		SaveToPreferences("HISTORYTWO",SECTIONS[2]);
		SaveToPreferences("VITALS",SECTIONS[3]);

		// Passes on the original DATA, while the edited history goes only to preferences. finish
		// removes this screen from the back stack.
		Intent systemic = new Intent(progressnote.this,systemic.class);
		systemic.putExtra("DATA",DATA);
		systemic.putExtra("TYPE","NULL");
		startActivity(systemic);
		finish();
	}
		});
		
}
	
@Override
public boolean onCreateOptionsMenu(Menu menu) {
// Inflate the menu; this adds items to the action bar if it is present.
getMenuInflater().inflate(R.menu.mainthree, menu);
return true;
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
// Handle item selection
switch (item.getItemId()) {
	
// Shows the same normval dialog as the normalvalues activity, closed by back or a touch outside
// it.
case R.id.action_list:
Dialog dialog;
	
dialog = new Dialog(progressnote.this);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    LayoutInflater inflate = getLayoutInflater();
    View layout = inflate.inflate(R.layout.normval, null);
    dialog.setContentView(layout);
	dialog.show();

return true;
	
// Settings is consumed with no action.
case R.id.action_settings:
	return true;

// Returns to the entry screen and finishes this one, dropping any unsaved edits.
case R.id.action_close:
    Intent callmenu = new Intent(progressnote.this,entryscreen.class);
    startActivity(callmenu);
    finish();
	return true;
		
default:
return super.onOptionsItemSelected(item);
}
}
	
@SuppressWarnings("static-access")
public void SaveToPreferences(String KEY_VALUE,String PARAMETER) {
SharedPreferences settings = getSharedPreferences("recordsassistantpreferences",
Context.MODE_PRIVATE);
SharedPreferences.Editor editor = settings.edit();
editor.putString(KEY_VALUE, PARAMETER);
editor.commit();
}

public void autosize(){
	
	// Forces landscape on small, normal and undefined screen sizes; larger screens keep their
	// default orientation.
	int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
	if(screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL){setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);}
	else if(screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL){setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);}
	else if(screenSize == Configuration.SCREENLAYOUT_SIZE_UNDEFINED){setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);}
}
	
}
