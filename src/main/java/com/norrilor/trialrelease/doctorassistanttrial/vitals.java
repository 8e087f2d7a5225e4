/*
 * Shows and collects one section of a patient record: blood pressure, pulse, temperature,
 * respiratory rate, oxygen saturation, four findings that each pair a checkbox with a text field,
 * and free-text findings. The section travels as one string of fourteen ":"-separated fields, and
 * a whole record is a "!"-separated string whose fourth part is this section. The TYPE extra picks
 * the mode: SEARCH and EDIT fill the screen from the DATA extra, and other types may refill it
 * from a draft kept in shared preferences. The Next button stores the draft and opens systemic,
 * the back key stores it and opens historytwo, and the menu saves through recordsql, updating the
 * row at POSITION for EDIT and creating a new entry for any other type.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * Keeps all its state in instance fields that onCreate, the Next listener, the checkbox handler
 * and the menu and key handlers read and overwrite, so a value set in one, such as a flag in
 * FIELD11, carries into a save done by another.
 */
public class vitals extends Activity {
	
	/**
	 * DATA is the whole "!"-separated record from the caller, TYPE the mode string tested
	 * throughout, POSITION the row id that the EDIT update parses, OUTPUT_BUFFER the last
	 * serialized section and PATIENTNAME the name read from preferences when saving.
	 */
	String OUTPUT_BUFFER,POSITION,PATIENTNAME,DATA,TYPE;
	/**
	 * Text inputs in the order the section string stores them: bp to SP are indexes 0 to 4, pallor
	 * to clubbing 5 to 8, otherfindings 9.
	 */
	EditText bp,pulse,temp,RR,SP,pallor,cyanosis,jaundice,clubbing,otherfindings;
	TextView progresstxt;
	ProgressBar progressBar;
	Button next;
	/**
	 * Each box decides whether its text field is enabled and sets one of the flag fields FIELD11
	 * to FIELD14.
	 */
	CheckBox chkpallor,chkcyanosis,chkjaundice,chkclubbing;
	/**
	 * FIELD1 to FIELD10 hold indexes 0 to 9 of the section string and are read again from the text
	 * inputs before every join.
	 */
	String FIELD1,FIELD2,FIELD3,FIELD4,FIELD5,FIELD6,FIELD7,FIELD8,FIELD9;
	/**
	 * Starts as "None" but is always overwritten from otherfindings before any join.
	 */
	String FIELD10="None";
	/**
	 * FIELD11 to FIELD14 are the pallor, cyanosis, jaundice and clubbing flags at indexes 10 to
	 * 13; they change only in onCheckboxClicked or when a draft or EDIT record is loaded, so
	 * "None" stays otherwise. A loader that meets "None" matches neither TRUE nor FALSE and leaves
	 * that finding disabled and unchecked.
	 */
	String FIELD11="None";
	String FIELD12="None";
	String FIELD13="None";
	String FIELD14="None";
	/**
	 * The record's other sections, copied from DATA for an update or from preferences for a new
	 * entry.
	 */
	String BIODATA,HISTORY,HISTORYTWO,SYSTEMIC,INVESTIGATIONS;
	/**
	 * repop holds the "vitals" preference value, where "restorestate" asks for the draft; vitals
	 * holds the draft section string from the "VITALS" key.
	 */
	String repop,vitals;
	/**
	 * The current section split on ":"; every loader reads indexes up to 13, so an array shorter
	 * than fourteen throws ArrayIndexOutOfBoundsException.
	 */
	String [] VITALS;
 
/**
 * The order matters: SEARCH data is loaded first, then any stored draft (for a new record only),
 * then EDIT data. A later block overwrites what an earlier one put in the fields.
 */
@SuppressLint("NewApi")
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	
	// Requests landscape on small, normal and undefined screen sizes; see autosize.
	autosize(); //Set layout for the device screen
	
	this.setContentView(R.layout.vitals);
	
	//retrieve bundled extra(s).
	Bundle extras = getIntent().getExtras();
	if (extras != null) {
		// TYPE must arrive here, since every mode check below calls contentEquals on it.
		TYPE = extras.getString("TYPE");
		DATA = extras.getString("DATA");
	    // POSITION is still null at this point, so it stays null when no "POS" extra is sent; only
	    // the EDIT save parses it.
	    POSITION = extras.getString("POS", POSITION);
	   
	}
	 	
	//Link fields to variables
	next = (Button)findViewById(R.id.button2);
	
	bp = (EditText)findViewById(R.id.editText101);
	pulse = (EditText)findViewById(R.id.editText102);
	temp =(EditText)findViewById(R.id.editText103);
	RR =(EditText)findViewById(R.id.editText104);
	SP = (EditText)findViewById(R.id.editText105);
	pallor=(EditText)findViewById(R.id.editText115);
	cyanosis =(EditText)findViewById(R.id.editText106);
	jaundice =(EditText)findViewById(R.id.editText107);
	clubbing =(EditText)findViewById(R.id.editText108);
	otherfindings =(EditText)findViewById(R.id.editText11);
	// Applied to every text input whose text ends up in the ":"-joined section string.
	recordsql.keepSeparatorsOut(bp, pulse, temp, RR, SP, pallor, cyanosis, jaundice, clubbing, otherfindings);
	
	chkpallor =  (CheckBox) findViewById(R.id.checkBox10);
	chkcyanosis =  (CheckBox) findViewById(R.id.checkBox11);
	chkjaundice =  (CheckBox) findViewById(R.id.checkBox13);
	chkclubbing =  (CheckBox) findViewById(R.id.checkBox14);
	
	//Set Controlled Fields to default state.
	pallor.setEnabled(false);
	cyanosis.setEnabled(false);
	jaundice.setEnabled(false);
	clubbing.setEnabled(false);

	//Set Hints on Fields
	bp.setHint("B.P");
	pulse.setHint("Pulse");
	temp.setHint("Temperature");
	RR.setHint("Resp. rate");
	SP.setHint("Oxygen Saturation");
	otherfindings.setHint("Additional data");
	
	pallor.setHint("Pallor");
	cyanosis.setHint("Cyanosis");
	jaundice.setHint("Jaundice");
	clubbing.setHint("Clubbing");
	
	progressBar = (ProgressBar)findViewById(R.id.progressBar1);
	progresstxt = (TextView)findViewById(R.id.textView999);
	// This screen is shown as the 60% step of the form.
	progressBar.setProgress(60);
	progresstxt.setText("Progress: 60%");
	
	// SEARCH only displays a stored record: it fills the widgets and leaves FIELD1 to FIELD14 as
	// they are.
	if(TYPE.contentEquals("SEARCH")){
		//Split data into seperate parts and populate individual fields.
		VITALS=DATA.split("!")[3].split(":");
		
  		//Rename next button
    	next.setText("Next View");
		
    	// With DATA "b!h!h2!120/80:72:37:16:98: :mild: : :
    	// :PALLORFALSE:CYANOSISTRUE:None:None!s!i", part 3 splits into fourteen values: bp gets
    	// "120/80", SP gets "98", and the flags at 10 to 13 drive the finding fields.
    	bp.setText(VITALS[0]);
		pulse.setText(VITALS[1]);
		temp.setText(VITALS[2]);
		RR.setText(VITALS[3]);
		SP.setText(VITALS[4]);
		
		// Index 10 is the pallor flag; the pallor text at index 5 is shown only when the flag is
		// "PALLORTRUE".
		if(VITALS[10].contentEquals("PALLORTRUE")){
			pallor.setEnabled(true);
			chkpallor.setChecked(true);
			pallor.setText(VITALS[5]);
		}
		
		// A FALSE flag resets the pair; any other value, such as "None", leaves the defaults set
		// above.
		if(VITALS[10].contentEquals("PALLORFALSE")){
			pallor.setEnabled(false);
			chkpallor.setChecked(false);
		}
		
		// Cyanosis, jaundice and clubbing follow the same rule, with flags at 11, 12 and 13 and
		// texts at 6, 7 and 8; in the example above cyanosis is enabled with "mild" while jaundice
		// stays disabled.
		if(VITALS[11].contentEquals("CYANOSISTRUE")){
			cyanosis.setEnabled(true);
			cyanosis.setText(VITALS[6]);
			chkcyanosis.setChecked(true);
		}
		
		if(VITALS[11].contentEquals("CYANOSISFALSE")){
			cyanosis.setEnabled(false);
			chkcyanosis.setChecked(false);
		}
		
		if(VITALS[12].contentEquals("JAUNDICETRUE")){
			jaundice.setEnabled(true);
			jaundice.setText(VITALS[7]);
			chkjaundice.setChecked(true);
		}
		
		if(VITALS[12].contentEquals("JAUNDICEFALSE")){
			jaundice.setEnabled(false);
			chkjaundice.setChecked(false);

		}
		
		if(VITALS[13].contentEquals("CLUBBINGTRUE")){
			clubbing.setEnabled(true);
			clubbing.setText(VITALS[8]);
			chkclubbing.setChecked(true);
		}
		
		if(VITALS[13].contentEquals("CLUBBINGFALSE")){
			clubbing.setEnabled(false);
			chkclubbing.setChecked(false);
		}
		
		// Index 9 is the free-text findings.
		otherfindings.setText(VITALS[9]);	
	}
	
	// Every screen of the form shares this preference file.
	SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);
	// The back key writes "restorestate" under this key when it leaves a new record; the draft is
	// read only when that value is present.
	repop = settings.getString("vitals",repop);
	
    //Check SharePerferences for stored data
	// A stored record (SEARCH, EDIT) is not replaced by a new record's draft.
	if (repop.contentEquals("restorestate") && !TYPE.contentEquals("SEARCH") && !TYPE.contentEquals("EDIT"))
	{
        // The draft section written under "VITALS" by the Next button or the back key.
        vitals=settings.getString("VITALS",vitals);
		
        VITALS=vitals.split(":");

        // Fills the widgets by the same index layout as the SEARCH block above.
        bp.setText(VITALS[0]);
		pulse.setText(VITALS[1]);
		temp.setText(VITALS[2]);
		RR.setText(VITALS[3]);
		SP.setText(VITALS[4]);
		
		if(VITALS[10].contentEquals("PALLORTRUE")){
			pallor.setEnabled(true);
			chkpallor.setChecked(true);
			pallor.setText(VITALS[5]);
		}
		
		if(VITALS[10].contentEquals("PALLORFALSE")){
			pallor.setEnabled(false);
			chkpallor.setChecked(false);
		}
		
		if(VITALS[11].contentEquals("CYANOSISTRUE")){
			cyanosis.setEnabled(true);
			cyanosis.setText(VITALS[6]);
			chkcyanosis.setChecked(true);
		}
		
		if(VITALS[11].contentEquals("CYANOSISFALSE")){
			cyanosis.setEnabled(false);
			chkcyanosis.setChecked(false);
		}
		
		if(VITALS[12].contentEquals("JAUNDICETRUE")){
			jaundice.setEnabled(true);
			jaundice.setText(VITALS[7]);
			chkjaundice.setChecked(true);
		}
		
		if(VITALS[12].contentEquals("JAUNDICEFALSE")){
			jaundice.setEnabled(false);
			chkjaundice.setChecked(false);

		}
		
		if(VITALS[13].contentEquals("CLUBBINGTRUE")){
			clubbing.setEnabled(true);
			clubbing.setText(VITALS[8]);
			chkclubbing.setChecked(true);
		}
		
		if(VITALS[13].contentEquals("CLUBBINGFALSE")){
			clubbing.setEnabled(false);
			chkclubbing.setChecked(false);
		}
		
		otherfindings.setText(VITALS[9]);	
        
        // Unlike SEARCH, the draft also refills FIELD1 to FIELD14, so the flags reach the next
        // save even if no box is clicked.
        FIELD1=VITALS[0];
        FIELD2=VITALS[1];
        FIELD3=VITALS[2];
        FIELD4=VITALS[3];
        FIELD5=VITALS[4];
        FIELD6=VITALS[5];
        FIELD7=VITALS[6];
        FIELD8=VITALS[7];
        FIELD9=VITALS[8];
        FIELD10=VITALS[9];
        FIELD11=VITALS[10];
        FIELD12=VITALS[11];
        FIELD13=VITALS[12];
        FIELD14=VITALS[13];
   	}
	
	//If EDIT selected then extract data and populate fields for editing	
	if(TYPE.contentEquals("EDIT")){
		//Split data into seperate parts and populate individual fields.
		VITALS=DATA.split("!")[3].split(":");
		
  		//Rename next button
    	next.setText("Next View");
		
    	// In EDIT mode the preference restore is skipped; the record passed in DATA fills the
    	// fields.
    	bp.setText(VITALS[0]);
		pulse.setText(VITALS[1]);
		temp.setText(VITALS[2]);
		RR.setText(VITALS[3]);
		SP.setText(VITALS[4]);
		
		if(VITALS[10].contentEquals("PALLORTRUE")){
			pallor.setEnabled(true);
			chkpallor.setChecked(true);
			pallor.setText(VITALS[5]);
		}
		
		if(VITALS[10].contentEquals("PALLORFALSE")){
			pallor.setEnabled(false);
			chkpallor.setChecked(false);
		}
		
		if(VITALS[11].contentEquals("CYANOSISTRUE")){
			cyanosis.setEnabled(true);
			cyanosis.setText(VITALS[6]);
			chkcyanosis.setChecked(true);
		}
		
		if(VITALS[11].contentEquals("CYANOSISFALSE")){
			cyanosis.setEnabled(false);
			chkcyanosis.setChecked(false);
		}
		
		if(VITALS[12].contentEquals("JAUNDICETRUE")){
			jaundice.setEnabled(true);
			jaundice.setText(VITALS[7]);
			chkjaundice.setChecked(true);
		}
		
		if(VITALS[12].contentEquals("JAUNDICEFALSE")){
			jaundice.setEnabled(false);
			chkjaundice.setChecked(false);

		}
		
		if(VITALS[13].contentEquals("CLUBBINGTRUE")){
			clubbing.setEnabled(true);
			clubbing.setText(VITALS[8]);
			chkclubbing.setChecked(true);
		}
		
		if(VITALS[13].contentEquals("CLUBBINGFALSE")){
			clubbing.setEnabled(false);
			chkclubbing.setChecked(false);
		}
		
		otherfindings.setText(VITALS[9]);	
		
	    // Loading the flags here keeps each finding's checked state in the update even when the
	    // user never touches a box.
	    FIELD1=VITALS[0];
	    FIELD2=VITALS[1];
	    FIELD3=VITALS[2];
	    FIELD4=VITALS[3];
	    FIELD5=VITALS[4];
	    FIELD6=VITALS[5];
	    FIELD7=VITALS[6];
	    FIELD8=VITALS[7];
	    FIELD9=VITALS[8];
	    FIELD10=VITALS[9];
	    FIELD11=VITALS[10];
	    FIELD12=VITALS[11];
	    FIELD13=VITALS[12];
	    FIELD14=VITALS[13];
	}
	
	//When next button is pressed launch next field.
	next.setOnClickListener(new View.OnClickListener() {
		// Serializes the screen, stores it as the draft and opens systemic, passing DATA, TYPE and
		// POS so the next screen stays in the same mode.
		public void onClick(View v) {
			
			
			// matches takes a regular expression, and "" matches only an empty string. Empty input
			// becomes a single space so no field is empty: String.split drops trailing empty
			// strings, and readers index up to 13.
			if(bp.getText().toString().matches("")){FIELD1 = " ";}
			else{FIELD1 = bp.getText().toString();}
			
			if(pulse.getText().toString().matches("")){FIELD2 = " ";}
			else{FIELD2 = pulse.getText().toString();}
			
			if(temp.getText().toString().matches("")){FIELD3 = " ";}
			else{FIELD3 = temp.getText().toString();}
				
			if(RR.getText().toString().matches("")){FIELD4 = " ";}
			else{FIELD4 = RR.getText().toString();}
			
			if(SP.getText().toString().matches("")){FIELD5 = " ";}
			else{FIELD5 = SP.getText().toString();}
			
			if(pallor.getText().toString().matches("")){FIELD6 = " ";}
			else{FIELD6 = pallor.getText().toString();}
			
			if(cyanosis.getText().toString().matches("")){FIELD7 = " ";}
			else{FIELD7 = cyanosis.getText().toString();}
			
			if(jaundice.getText().toString().matches("")){FIELD8 = " ";}
			else{FIELD8 = jaundice.getText().toString();}
			
			if(clubbing.getText().toString().matches("")){FIELD9 = " ";}
			else{FIELD9 = clubbing.getText().toString();}
			
			if(otherfindings.getText().toString().matches("")){FIELD10 = " ";}
			else{FIELD10 = otherfindings.getText().toString();}
			
			//Create a block for transport
			OUTPUT_BUFFER = FIELD1 + ":" + FIELD2 + ":" + FIELD3 + ":" + FIELD4 + ":" + FIELD5 + ":" + FIELD6 + ":" + FIELD7 + ":" + FIELD8 + ":" + FIELD9 + ":" + FIELD10 + ":" + FIELD11 + ":" + FIELD12+ ":" + FIELD13 + ":" + FIELD14;	
			
			//Store OUTPUT_BUFFER in the shared preferences
			SaveToPreferences("VITALS", OUTPUT_BUFFER);
			
			//Places view on new activity & pass through data.
			Intent next = new Intent (vitals.this,systemic.class); 
					
				next.putExtra("DATA", DATA);
				next.putExtra("TYPE",TYPE);
				next.putExtra("POS", POSITION); 
			    startActivity(next);
			    // finish takes this screen off the back stack; reopening it runs onCreate again.
			    finish();
		}});
	}
	
	/**
	 * Same serialization as the Next listener, without storing or navigating; the result is left
	 * in OUTPUT_BUFFER for the caller, here the back-key path.
	 */
	public void initialize(){
		if(bp.getText().toString().matches("")){FIELD1 = " ";}
		else{FIELD1 = bp.getText().toString();}
		
		if(pulse.getText().toString().matches("")){FIELD2 = " ";}
		else{FIELD2 = pulse.getText().toString();}
		
		if(temp.getText().toString().matches("")){FIELD3 = " ";}
		else{FIELD3 = temp.getText().toString();}
			
		if(RR.getText().toString().matches("")){FIELD4 = " ";}
		else{FIELD4 = RR.getText().toString();}
		
		if(SP.getText().toString().matches("")){FIELD5 = " ";}
		else{FIELD5 = SP.getText().toString();}
		
		if(pallor.getText().toString().matches("")){FIELD6 = " ";}
		else{FIELD6 = pallor.getText().toString();}
		
		if(cyanosis.getText().toString().matches("")){FIELD7 = " ";}
		else{FIELD7 = cyanosis.getText().toString();}
		
		if(jaundice.getText().toString().matches("")){FIELD8 = " ";}
		else{FIELD8 = jaundice.getText().toString();}
		
		if(clubbing.getText().toString().matches("")){FIELD9 = " ";}
		else{FIELD9 = clubbing.getText().toString();}
		
		if(otherfindings.getText().toString().matches("")){FIELD10 = " ";}
		else{FIELD10 = otherfindings.getText().toString();}
		
		//Create a block for transport
		OUTPUT_BUFFER = FIELD1 + ":" + FIELD2 + ":" + FIELD3 + ":" + FIELD4 + ":" + FIELD5 + ":" + FIELD6 + ":" + FIELD7 + ":" + FIELD8 + ":" + FIELD9 + ":" + FIELD10 + ":" + FIELD11 + ":" + FIELD12+ ":" + FIELD13 + ":" + FIELD14;		
	}
	
	/**
	 * Finds the box by view id: checking enables the matching text field and sets its flag to the
	 * TRUE value, unchecking disables it and sets the FALSE value. The text is not cleared, so a
	 * disabled field's text is still joined into the section.
	 */
	public void onCheckboxClicked(View view) {
		// Is the view now checked?
	    boolean checked = ((CheckBox) view).isChecked();
	    
	    // Check which checkbox was clicked
	    switch(view.getId()) {
	        case R.id.checkBox10:
	        	 if (checked)
	             {
	        		 pallor.setEnabled(true);
	        		FIELD11="PALLORTRUE";
	             }
	            else
	            {
	            	pallor.setEnabled(false);
	            	FIELD11="PALLORFALSE";
	            }
	            break;
	        case R.id.checkBox11:
	        	 if (checked)
	             {
	        		 cyanosis.setEnabled(true);
	        		FIELD12="CYANOSISTRUE";
	             }
	            else
	            {
	            	cyanosis.setEnabled(false);
	            	FIELD12="CYANOSISFALSE";
	            }
	            break;
	        case R.id.checkBox13:
	        	 if (checked)
	             {
	        		 jaundice.setEnabled(true);
	        		FIELD13="JAUNDICETRUE";
	             }
	            else
	            {
	            	jaundice.setEnabled(false);
	            	FIELD13="JAUNDICEFALSE";
	            }
	            break;
	            
	        case R.id.checkBox14:
	        	 if (checked)
	             {
	        		 clubbing.setEnabled(true);
	        		FIELD14="CLUBBINGTRUE";
	             }
	            else
	            {
	            	clubbing.setEnabled(false);
	            	FIELD14="CLUBBINGFALSE";
	            }
	            break;
	    }	
	}
	
	/**
	 * SEARCH gets the mainthree menu; EDIT and every other type get maintwo.
	 */
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
		
		if (TYPE.contentEquals("EDIT")){getMenuInflater().inflate(R.menu.maintwo, menu);}//EDIT
		else if (TYPE.contentEquals("SEARCH")){getMenuInflater().inflate(R.menu.mainthree, menu);}//SEARCH
		else{getMenuInflater().inflate(R.menu.maintwo, menu);} //NEW RECORD 
        // Returning true lets the inflated menu be shown.
        return true;
    }

/**
 * action_list opens a dialog, action_settings does nothing, action_close leaves with or without
 * saving, and action_save saves at once; unmatched items go to the superclass.
 */
@Override
public boolean onOptionsItemSelected(MenuItem item) {
    switch(item.getItemId()){
    case R.id.action_list:{
		    	
    	 // A titleless dialog with the normval layout, closed by back or by a touch outside it.
    	 final Dialog dialog = new Dialog(this);
		    	    
    	 dialog.setCancelable(true);
    	 dialog.setCanceledOnTouchOutside(true);
      	 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
 		 dialog.setContentView(getLayoutInflater().inflate(R.layout.normval, null));
		 dialog.show();
		    	break;
		    }
    case R.id.action_settings:
       break;
    case R.id.action_close:
    	
    	// In read-only SEARCH there is nothing to save, so it returns straight to MainActivity.
    	if(TYPE.contentEquals("SEARCH"))
        {
    		Intent restart = new Intent (vitals.this, MainActivity.class); 
    		// Every exit from this screen to MainActivity sends TYPE "NULL".
    		restart.putExtra("TYPE", "NULL");
    	    startActivity(restart);
    	    finish();
    	}
    	else
    	{
    	
    	// For other types the user confirms: OK saves by TYPE with the same three branches as
    	// action_save, and Cancel returns to MainActivity without writing.
    	final AlertDialog.Builder builder = new AlertDialog.Builder(vitals.this);
	    builder.setTitle("Doctor Assistant");
	    builder.setIcon(R.drawable.ic_menu_save);
	    // Not cancelable, so only the two buttons close the dialog.
	    builder.setMessage("Do you want to save changes?")
         .setCancelable(false)
         .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int id) {
            	 
            	 // EDIT updates the existing row: the other sections come back unchanged from
            	 // DATA, and only this section is replaced.
            	 if (TYPE.contentEquals("EDIT")) {
         	    	
         	    	// The helper is opened before the write and closed after it.
         	    	recordsql mDbHelper = new recordsql (vitals.this);
         	    	mDbHelper.open();
         	    	mDbHelper.getTargetID();

         	    	SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);
        		
     	
        if(bp.getText().toString().matches("")){FIELD1 = " ";}
        else{FIELD1 = bp.getText().toString();}
			
        if(pulse.getText().toString().matches("")){FIELD2 = " ";}
        else{FIELD2 = pulse.getText().toString();}
			
        if(temp.getText().toString().matches("")){FIELD3 = " ";}
        else{FIELD3 = temp.getText().toString();}
			
        if(RR.getText().toString().matches("")){FIELD4 = " ";}
        else{FIELD4 = RR.getText().toString();}
			
        if(SP.getText().toString().matches("")){FIELD5 = " ";}
        else{FIELD5 = SP.getText().toString();}
			
        if(pallor.getText().toString().matches("")){FIELD6 = " ";}
        else{FIELD6 = pallor.getText().toString();}
			
        if(cyanosis.getText().toString().matches("")){FIELD7 = " ";}
        else{FIELD7 = cyanosis.getText().toString();}
			
        if(jaundice.getText().toString().matches("")){FIELD8 = " ";}
        else{FIELD8 = jaundice.getText().toString();}
			
        if(clubbing.getText().toString().matches("")){FIELD9 = " ";}
        else{FIELD9 = clubbing.getText().toString();}
			
        if(otherfindings.getText().toString().matches("")){FIELD10 = " ";}
        else{FIELD10 = otherfindings.getText().toString();}
        
		//Create a block for transport
        OUTPUT_BUFFER = FIELD1 + ":" + FIELD2 + ":" + FIELD3 + ":" + FIELD4 + ":" + FIELD5 + ":" + FIELD6 + ":" + FIELD7 + ":" + FIELD8 + ":" + FIELD9 + ":" + FIELD10 + ":" + FIELD11 + ":" + FIELD12+ ":" + FIELD13 + ":" + FIELD14;
				
		//Retrieve patient name from preferences
    	PATIENTNAME = settings.getString("NAME",PATIENTNAME);	

        String[] SECTIONS=DATA.split("!"); //Split the stored record into its sections
     		
        		//Extract biodata, history, systemic and investigations into seperate variables
        BIODATA = SECTIONS[0];
    	HISTORY = SECTIONS[1];
    	HISTORYTWO = SECTIONS[2];
    	// Part 3, the old vitals, is skipped; OUTPUT_BUFFER takes its place in the update.
    	SYSTEMIC = SECTIONS[4];
    	INVESTIGATIONS = SECTIONS[5];
    	
    	// The entry's time is now, in the default locale's date-time format.
    	String SYSTEMTIME = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
         	            	
         	    // POSITION must be a decimal long; Long.parseLong throws NumberFormatException on
         	    // null or other text.
         	    mDbHelper.updateEntry(Long.parseLong(POSITION), PATIENTNAME, SYSTEMTIME, BIODATA, HISTORY,HISTORYTWO, OUTPUT_BUFFER,SYSTEMIC,INVESTIGATIONS);
         	    
         	      
         		//Escape the database
         	    mDbHelper.close();
         	    Toast.makeText(getApplicationContext(), "Record updated successfully", Toast.LENGTH_SHORT).show();
                
         	    
                Intent restart = new Intent (vitals.this, MainActivity.class); 
                restart.putExtra("TYPE", "NULL");
        	    startActivity(restart);
        	    finish();
         		}
         	           	
         	    
         	    else if (TYPE.contentEquals("ALLOCATE")) {
         	    	
            	    recordsql mDbHelper = new recordsql (vitals.this);
            	    mDbHelper.open();
         	    
            	    SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);
         
		if(bp.getText().toString().matches("")){FIELD1 = " ";}
		else{FIELD1 = bp.getText().toString();}
			
		if(pulse.getText().toString().matches("")){FIELD2 = " ";}
		else{FIELD2 = pulse.getText().toString();}
			
		if(temp.getText().toString().matches("")){FIELD3 = " ";}
		else{FIELD3 = temp.getText().toString();}
			
		if(RR.getText().toString().matches("")){FIELD4 = " ";}
		else{FIELD4 = RR.getText().toString();}
			
		if(SP.getText().toString().matches("")){FIELD5 = " ";}
		else{FIELD5 = SP.getText().toString();}
			
		if(pallor.getText().toString().matches("")){FIELD6 = " ";}
		else{FIELD6 = pallor.getText().toString();}
			
		if(cyanosis.getText().toString().matches("")){FIELD7 = " ";}
		else{FIELD7 = cyanosis.getText().toString();}
			
		if(jaundice.getText().toString().matches("")){FIELD8 = " ";}
		else{FIELD8 = jaundice.getText().toString();}
			
		if(clubbing.getText().toString().matches("")){FIELD9 = " ";}
		else{FIELD9 = clubbing.getText().toString();}
			
		if(otherfindings.getText().toString().matches("")){FIELD10 = " ";}
		else{FIELD10 = otherfindings.getText().toString();}
			
		//Create a block for transport
		OUTPUT_BUFFER = FIELD1 + ":" + FIELD2 + ":" + FIELD3 + ":" + FIELD4 + ":" + FIELD5 + ":" + FIELD6 + ":" + FIELD7 + ":" + FIELD8 + ":" + FIELD9 + ":" + FIELD10 + ":" + FIELD11 + ":" + FIELD12+ ":" + FIELD13 + ":" + FIELD14;
        
		//Retrieve Name from SharePreference
        PATIENTNAME=settings.getString("NAME",PATIENTNAME);
        // These come from preference keys of the same names; when a key is missing, getString
        // returns the field's current value.
        BIODATA=settings.getString("BIODATA",BIODATA);
        HISTORY=settings.getString("HISTORY",HISTORY);
        HISTORYTWO=settings.getString("HISTORYTWO",HISTORYTWO);
             		
        // Placeholder systemic section of single spaces joined by ":", so the new entry starts
        // with no systemic or investigation data.
        String local_systemic=" : : : : : : : ";
         	             
        // Placeholder investigations section, built the same way with more fields.
        String local_investigations=" : : : : : : : : : : : : : : : : : : : ";
       
         	    //Create new database record and popullate fields
        String SYSTEMTIME = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
         	    // Passes the sections in record order, with OUTPUT_BUFFER as the vitals part.
         	    mDbHelper.createEntry(PATIENTNAME, SYSTEMTIME,BIODATA,HISTORY,HISTORYTWO,OUTPUT_BUFFER,local_systemic,local_investigations);
         	    mDbHelper.close();
         	    Toast.makeText(getApplicationContext(), "New Record created", Toast.LENGTH_SHORT).show();
         	    
         	    Intent restart = new Intent (vitals.this, MainActivity.class); 
         	    restart.putExtra("TYPE", "NULL");
         	    startActivity(restart);
         	    finish();	
         	    }
         	    
         	    else {
         	    
         	    recordsql mDbHelper = new recordsql (vitals.this);
         	    mDbHelper.open();
         	    
         	    SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);
         		
         	if(bp.getText().toString().matches("")){FIELD1 = " ";}
         	else{FIELD1 = bp.getText().toString();}
 			
         	if(pulse.getText().toString().matches("")){FIELD2 = " ";}
         	else{FIELD2 = pulse.getText().toString();}
 			
         	if(temp.getText().toString().matches("")){FIELD3 = " ";}
         	else{FIELD3 = temp.getText().toString();}
 			
         	if(RR.getText().toString().matches("")){FIELD4 = " ";}
         	else{FIELD4 = RR.getText().toString();}
 			
         	if(SP.getText().toString().matches("")){FIELD5 = " ";}
         	else{FIELD5 = SP.getText().toString();}
 			
         	if(pallor.getText().toString().matches("")){FIELD6 = " ";}
         	else{FIELD6 = pallor.getText().toString();}
 			
         	if(cyanosis.getText().toString().matches("")){FIELD7 = " ";}
         	else{FIELD7 = cyanosis.getText().toString();}
 			
         	if(jaundice.getText().toString().matches("")){FIELD8 = " ";}
         	else{FIELD8 = jaundice.getText().toString();}
 			
         	if(clubbing.getText().toString().matches("")){FIELD9 = " ";}
         	else{FIELD9 = clubbing.getText().toString();}
 			
         	if(otherfindings.getText().toString().matches("")){FIELD10 = " ";}
         	else{FIELD10 = otherfindings.getText().toString();}
         	
    		//Create a block for transport
         	OUTPUT_BUFFER = FIELD1 + ":" + FIELD2 + ":" + FIELD3 + ":" + FIELD4 + ":" + FIELD5 + ":" + FIELD6 + ":" + FIELD7 + ":" + FIELD8 + ":" + FIELD9 + ":" + FIELD10 + ":" + FIELD11 + ":" + FIELD12+ ":" + FIELD13 + ":" + FIELD14;
         	
         		//Retrieve Name from Preference
             PATIENTNAME=settings.getString("NAME",PATIENTNAME);
             BIODATA=settings.getString("BIODATA",BIODATA);
             HISTORY=settings.getString("HISTORY",HISTORY);
             HISTORYTWO=settings.getString("HISTORYTWO",HISTORYTWO);
             	
             	String local_systemic=" : : : : : : : ";
             	
             	String local_investigations=" : : : : : : : : : : : : : : : : : : : ";
            
             	    //Create new database record and popullate fields
             String SYSTEMTIME = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
             	    mDbHelper.createEntry(PATIENTNAME, SYSTEMTIME,BIODATA,HISTORY,HISTORYTWO,OUTPUT_BUFFER,local_systemic,local_investigations);
             	    mDbHelper.close();
             	    Toast.makeText(getApplicationContext(), "New Record created", Toast.LENGTH_SHORT).show();
             	    
             	    Intent restart = new Intent (vitals.this, MainActivity.class); 
             	    restart.putExtra("TYPE", "NULL");
           	        startActivity(restart);
           	        finish();
            	    }
         	   
            	}
             })
         .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
             // Cancel writes nothing to the database, and the draft in preferences stays as it
             // was.
             public void onClick(DialogInterface dialog, int id) {
            	 Intent restart = new Intent (vitals.this, MainActivity.class); 
            	    restart.putExtra("TYPE", "NULL");
          	        startActivity(restart);
          	        finish(); 	 
             }
         });
          final AlertDialog alert = builder.create();
          alert.show();
    }
    // The close case ends here, and the method returns true below.
    break;
   // Saves without asking, using the same three branches as the OK button.
   case R.id.action_save:
	   
	   //This checks to see how this view was called
       
     	if (TYPE.contentEquals("EDIT")) {
     	
     	recordsql mDbHelper = new recordsql (vitals.this);
     	mDbHelper.open();
     	mDbHelper.getTargetID();

     	SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);
		
     	
        // Builds the section from the widgets again instead of reusing a stored draft, so changes
        // made since the last Next are kept.
        if(bp.getText().toString().matches("")){FIELD1 = " ";}
        else{FIELD1 = bp.getText().toString();}
			
        if(pulse.getText().toString().matches("")){FIELD2 = " ";}
        else{FIELD2 = pulse.getText().toString();}
			
        if(temp.getText().toString().matches("")){FIELD3 = " ";}
        else{FIELD3 = temp.getText().toString();}
			
        if(RR.getText().toString().matches("")){FIELD4 = " ";}
        else{FIELD4 = RR.getText().toString();}
			
        if(SP.getText().toString().matches("")){FIELD5 = " ";}
        else{FIELD5 = SP.getText().toString();}
			
        if(pallor.getText().toString().matches("")){FIELD6 = " ";}
        else{FIELD6 = pallor.getText().toString();}
			
        if(cyanosis.getText().toString().matches("")){FIELD7 = " ";}
        else{FIELD7 = cyanosis.getText().toString();}
			
        if(jaundice.getText().toString().matches("")){FIELD8 = " ";}
        else{FIELD8 = jaundice.getText().toString();}
			
        if(clubbing.getText().toString().matches("")){FIELD9 = " ";}
        else{FIELD9 = clubbing.getText().toString();}
			
        if(otherfindings.getText().toString().matches("")){FIELD10 = " ";}
        else{FIELD10 = otherfindings.getText().toString();}
        
		//Create a block for transport
        OUTPUT_BUFFER = FIELD1 + ":" + FIELD2 + ":" + FIELD3 + ":" + FIELD4 + ":" + FIELD5 + ":" + FIELD6 + ":" + FIELD7 + ":" + FIELD8 + ":" + FIELD9 + ":" + FIELD10 + ":" + FIELD11 + ":" + FIELD12+ ":" + FIELD13 + ":" + FIELD14;
				
        String[] SECTIONS=DATA.split("!"); //Split the stored record into its sections
     		
        		//Extract biodata, history, systemic and investigations into seperate variables
        BIODATA = SECTIONS[0];
    	HISTORY = SECTIONS[1];
    	HISTORYTWO = SECTIONS[2];
    	SYSTEMIC = SECTIONS[4];
    	INVESTIGATIONS = SECTIONS[5];
    	
		//Retrieve patient name from preferences
    	PATIENTNAME = settings.getString("NAME",PATIENTNAME);	
    	String SYSTEMTIME = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
         	            	
         	    // Same update as on OK: the row at POSITION gets the current time, the stored name
         	    // and the new vitals section.
         	    mDbHelper.updateEntry(Long.parseLong(POSITION), PATIENTNAME, SYSTEMTIME, BIODATA, HISTORY,HISTORYTWO, OUTPUT_BUFFER,SYSTEMIC,INVESTIGATIONS);
         	    
         	      
         		//Escape the database
         	    mDbHelper.close();
         	    Toast.makeText(getApplicationContext(), "Record updated successfully", Toast.LENGTH_SHORT).show();
                
         	    
                Intent restart = new Intent (vitals.this, MainActivity.class); 
                restart.putExtra("TYPE", "NULL");
        	    startActivity(restart);
        	    finish();
         		}
         	           	
         	    
         	    else if (TYPE.contentEquals("ALLOCATE")) {
         	    	
            	    recordsql mDbHelper = new recordsql (vitals.this);
            	    mDbHelper.open();
         	    
            	    SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);
         
		if(bp.getText().toString().matches("")){FIELD1 = " ";}
		else{FIELD1 = bp.getText().toString();}
			
		if(pulse.getText().toString().matches("")){FIELD2 = " ";}
		else{FIELD2 = pulse.getText().toString();}
			
		if(temp.getText().toString().matches("")){FIELD3 = " ";}
		else{FIELD3 = temp.getText().toString();}
			
		if(RR.getText().toString().matches("")){FIELD4 = " ";}
		else{FIELD4 = RR.getText().toString();}
			
		if(SP.getText().toString().matches("")){FIELD5 = " ";}
		else{FIELD5 = SP.getText().toString();}
			
		if(pallor.getText().toString().matches("")){FIELD6 = " ";}
		else{FIELD6 = pallor.getText().toString();}
			
		if(cyanosis.getText().toString().matches("")){FIELD7 = " ";}
		else{FIELD7 = cyanosis.getText().toString();}
			
		if(jaundice.getText().toString().matches("")){FIELD8 = " ";}
		else{FIELD8 = jaundice.getText().toString();}
			
		if(clubbing.getText().toString().matches("")){FIELD9 = " ";}
		else{FIELD9 = clubbing.getText().toString();}
			
		if(otherfindings.getText().toString().matches("")){FIELD10 = " ";}
		else{FIELD10 = otherfindings.getText().toString();}
			
		//Create a block for transport
		OUTPUT_BUFFER = FIELD1 + ":" + FIELD2 + ":" + FIELD3 + ":" + FIELD4 + ":" + FIELD5 + ":" + FIELD6 + ":" + FIELD7 + ":" + FIELD8 + ":" + FIELD9 + ":" + FIELD10 + ":" + FIELD11 + ":" + FIELD12+ ":" + FIELD13 + ":" + FIELD14;
        
		//Retrieve Name from SharePreference
        PATIENTNAME=settings.getString("NAME",PATIENTNAME);
        BIODATA=settings.getString("BIODATA",BIODATA);
        HISTORY=settings.getString("HISTORY",HISTORY);
        HISTORYTWO=settings.getString("HISTORYTWO",HISTORYTWO);
             		
        String local_systemic=" : : : : : : : ";
         	             
        String local_investigations=" : : : : : : : : : : : : : : : : : : : ";
       
         	    //Create new database record and popullate fields
        String SYSTEMTIME = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
         	    // New entry as in the ALLOCATE path of the close dialog.
         	    mDbHelper.createEntry(PATIENTNAME, SYSTEMTIME,BIODATA,HISTORY,HISTORYTWO,OUTPUT_BUFFER,local_systemic,local_investigations);
         	    mDbHelper.close();
         	    Toast.makeText(getApplicationContext(), "New Record created", Toast.LENGTH_SHORT).show();
         	    
         	    Intent restart = new Intent (vitals.this, MainActivity.class); 
         	    restart.putExtra("TYPE", "NULL");
         	    startActivity(restart);
         	    finish();	
         	    }
         	    
         	    else {
         	    
         	    // Creating a new entry is the fallback for every remaining type, SEARCH included,
         	    // since only EDIT and ALLOCATE are tested.
         	    recordsql mDbHelper = new recordsql (vitals.this);
         	    mDbHelper.open();
         	    
         	    SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);
         		
         	if(bp.getText().toString().matches("")){FIELD1 = " ";}
         	else{FIELD1 = bp.getText().toString();}
 			
         	if(pulse.getText().toString().matches("")){FIELD2 = " ";}
         	else{FIELD2 = pulse.getText().toString();}
 			
         	if(temp.getText().toString().matches("")){FIELD3 = " ";}
         	else{FIELD3 = temp.getText().toString();}
 			
         	if(RR.getText().toString().matches("")){FIELD4 = " ";}
         	else{FIELD4 = RR.getText().toString();}
 			
         	if(SP.getText().toString().matches("")){FIELD5 = " ";}
         	else{FIELD5 = SP.getText().toString();}
 			
         	if(pallor.getText().toString().matches("")){FIELD6 = " ";}
         	else{FIELD6 = pallor.getText().toString();}
 			
         	if(cyanosis.getText().toString().matches("")){FIELD7 = " ";}
         	else{FIELD7 = cyanosis.getText().toString();}
 			
         	if(jaundice.getText().toString().matches("")){FIELD8 = " ";}
         	else{FIELD8 = jaundice.getText().toString();}
 			
         	if(clubbing.getText().toString().matches("")){FIELD9 = " ";}
         	else{FIELD9 = clubbing.getText().toString();}
 			
         	if(otherfindings.getText().toString().matches("")){FIELD10 = " ";}
         	else{FIELD10 = otherfindings.getText().toString();}
         	
    		//Create a block for transport
         	OUTPUT_BUFFER = FIELD1 + ":" + FIELD2 + ":" + FIELD3 + ":" + FIELD4 + ":" + FIELD5 + ":" + FIELD6 + ":" + FIELD7 + ":" + FIELD8 + ":" + FIELD9 + ":" + FIELD10 + ":" + FIELD11 + ":" + FIELD12+ ":" + FIELD13 + ":" + FIELD14;
         	
         		//Retrieve Name from Preference
             PATIENTNAME=settings.getString("NAME",PATIENTNAME);
             BIODATA=settings.getString("BIODATA",BIODATA);
             HISTORY=settings.getString("HISTORY",HISTORY);
             HISTORYTWO=settings.getString("HISTORYTWO",HISTORYTWO);
             	
             	String local_systemic=" : : : : : : : ";
             	
             	String local_investigations=" : : : : : : : : : : : : : : : : : : : ";
            
             	    //Create new database record and popullate fields
             String SYSTEMTIME = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
             	    mDbHelper.createEntry(PATIENTNAME, SYSTEMTIME,BIODATA,HISTORY,HISTORYTWO,OUTPUT_BUFFER,local_systemic,local_investigations);
             	    mDbHelper.close();
             	    Toast.makeText(getApplicationContext(), "New Record created", Toast.LENGTH_SHORT).show();
             	    
             	    Intent restart = new Intent (vitals.this, MainActivity.class); 
             	    restart.putExtra("TYPE", "NULL");
           	        startActivity(restart);
           	        finish();
            	    }   
            
             // Save reports the item handled here, without reaching the shared return below.
             return true;
    default:
        return super.onOptionsItemSelected(item);
    }
    return true;
}

/**
 * Handles the back and menu keys itself and returns true so the system does not act on them as
 * well; other keys go to the superclass.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch(keyCode) {
    case KeyEvent.KEYCODE_BACK:
    	
    	
    	//This checks to see how this view was called
    	if (TYPE.contentEquals("SEARCH")) { 
    	
    	//Places view on new activity & pass through data.
			Intent intent = new Intent (vitals.this,historytwo.class); 
    	
				intent.putExtra("DATA", DATA);
				intent.putExtra("TYPE",TYPE);
			    startActivity(intent);
			    finish();	
     	}
    	else if (TYPE.contentEquals("EDIT")) { 
    		
        	//Places view on new activity & pass through data.
    			Intent intent = new Intent (vitals.this,historytwo.class); 
        	
    				intent.putExtra("DATA", DATA);
    				intent.putExtra("TYPE",TYPE);
    				intent.putExtra("POS", POSITION);
    			    startActivity(intent);
    			    finish();	
         	}
    	else
    	{
    	//Create a shared preference. Store data for retreival later
    	Intent intent = new Intent (vitals.this,historytwo.class); 
    			 	
    	intent.putExtra("DATA", DATA);
	    intent.putExtra("TYPE","refill");
	     
    	SaveToPreferences("historytwo", "restorestate");
    	
    	SaveToPreferences("vitals", "restorestate");
    	
    	// initialize must run before the save: it rebuilds OUTPUT_BUFFER from the fields, which
    	// would otherwise be null or stale.
    	initialize();
    	 
    	SaveToPreferences("VITALS", OUTPUT_BUFFER);
    
 		startActivity(intent);
 		   
 		finish();
    	}
       break;
    case KeyEvent.KEYCODE_MENU:
    	
    	// Opens the calendar provider's time view through an ACTION_VIEW intent.
    	Intent i = new Intent(Intent.ACTION_VIEW);
    	Toast.makeText(getApplicationContext(), "Viewing Appointments", Toast.LENGTH_SHORT).show();
		i.setData(Uri.parse("content://com.android.calendar/time"));
		startActivity(i);
        break;
        
    default:
        return super.onKeyDown(keyCode, event);
    }
    // Both back and menu end here as handled.
    return true;
}

/**
 * Writes one string into the shared preference file; commit writes before returning, so the value
 * is stored before the following startActivity and finish.
 */
public void SaveToPreferences(String KEY_VALUE, String PARAMETER)
{
	SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);
	SharedPreferences.Editor editor = settings.edit();
	editor.putString(KEY_VALUE, PARAMETER);
	editor.commit();
}


/**
 * Reads the size class from the screen layout bits and requests landscape for small, normal and
 * undefined sizes; for large and larger sizes it requests nothing.
 */
public void autosize(){
	int screenLayout=getResources().getConfiguration().screenLayout;
	
	// The mask isolates the size bits, so other layout flags in screenLayout do not affect the
	// comparison.
	if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_NORMAL){
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
	else if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_SMALL){
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
	else if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_UNDEFINED){
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
}
}
