/*
 * Shows and saves the investigations part of a patient record: nine test result fields, each
 * switched on by its own check box, plus treatment and review text. The TYPE extra picks the mode.
 * SEARCH and EDIT fill the screen from the sixth "!"-separated section of the DATA extra, and any
 * other type may refill from a draft kept in shared preferences. Saving joins twenty slots with
 * ":" into one string, keeps it in preferences, and writes it through recordsql together with the
 * other sections read from preferences, either creating a row or updating the row named by POS.
 * The back key returns to the systemic screen and keeps a draft for a new record, while the
 * schedule button and the menu key hand off to the calendar.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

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
import android.provider.CalendarContract;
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
import java.util.GregorianCalendar;

public class investigations extends Activity {
	/**
	 * The nine investigation fields hold slots 0 to 8 of the saved string, treatment holds slot 9
	 * and review holds slot 19. The parse, save and back paths all rely on this mapping, so a new
	 * field needs a new slot in every one of them.
	 */
	EditText fbc,UE,creatinine,fbs,lipids,TG,uric,imaging,otherinv,treatment,review;
	/**
	 * Each box pairs with the field in the same position above. Its flag sits ten slots after that
	 * field's text, so chkfbc's flag is slot 10 and fbc's text is slot 0.
	 */
	CheckBox chkfbc,chkue,chkcreatinine,chkfbs,chklipid,chkTG,chkuric,chkimage,chkothers;
	ProgressBar progressBar;TextView progresstxt;
	Button save,schedule;
//DIRECT DATA FIELDS
String FIELD1,FIELD2,FIELD3,FIELD4,FIELD5,FIELD6,FIELD7,FIELD8,FIELD9,FIELD10;
/**
 * FIELD1 to FIELD10 hold text slots 0 to 9, FIELD11 to FIELD19 hold the nine check flags and
 * FIELD20 holds the review. A flag that was never loaded or clicked stays "None". That matches
 * neither the TRUE nor the FALSE test on reload, so the box comes back unchecked and its field
 * disabled.
 */
String FIELD11="None",FIELD12="None",FIELD13="None",FIELD14="None",FIELD15="None",FIELD16="None",FIELD17="None",FIELD18="None",FIELD19="None",FIELD20="None";
String sBIODATA,sHISTORY,sHISTORYTWO,sVITALS,sSYSTEMIC,sPATIENTNAME;
/**
 * Copied from the intent extras "DATA", "TYPE" and "POS" in onCreate. They are left unset when the
 * intent carries no extras.
 */
String DATA,TYPE,POSITION;
	/**
	 * Holds twenty slots after splitting on ":": texts in 0 to 9, flags in 10 to 18 and the review
	 * in 19.
	 */
	String[] INVESTIGATE;
	/**
	 * BIODATA, HISTORY, HISTORYTWO, VITALS and SYSTEMIC are not edited on this screen. Each save
	 * reads them from preferences under keys of the same names and passes them to the database
	 * beside this screen's string.
	 */
	String HISTORY,BIODATA,SYSTEMIC,repop,OUTPUT_BUFFER,VITALS,INVESTIGATIONS,HISTORYTWO;
	String rawbuffer,name;
	/**
	 * PATIENTNAME is read from the "NAME" preference at save time. SYSTEMTIME is the formatted
	 * save time stored with the row.
	 */
	String PATIENTNAME,SYSTEMTIME;
int FIELDHOUR,FIELDMINUTE;
String FIELDDATE,FIELDMONTH,FIELDYEAR,FIELDDAY;
private int day;
private int month;
private int YEAR;
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     // autosize runs before the layout is set. It only requests an orientation and touches no
     // views, so it needs nothing from findViewById.
     autosize();
     setContentView(R.layout.investigations);
     Bundle extras = getIntent().getExtras();
		if(extras != null){
			TYPE  = extras.getString("TYPE");	
			DATA  = extras.getString("DATA");
			POSITION  = extras.getString("POS");
		}
		
		fbc  = (EditText)findViewById(R.id.editText1);
		UE = (EditText)findViewById (R.id.editText2);
		creatinine  = (EditText)findViewById(R.id.editText5);
		
		fbs  = (EditText)findViewById(R.id.editText7);
		lipids = (EditText)findViewById (R.id.editText8);
		TG  = (EditText)findViewById(R.id.editText9);
		
		
		uric = (EditText)findViewById(R.id.editText201);
		imaging = (EditText)findViewById (R.id.editText202);
		otherinv  = (EditText)findViewById(R.id.editText203);
		treatment=(EditText)findViewById(R.id.editText222);
	review=(EditText)findViewById(R.id.editText432);
	// These eleven fields are handed to recordsql.keepSeparatorsOut together. Their text ends up
	// inside a string that uses ":" between slots and "!" between record sections.
	recordsql.keepSeparatorsOut(fbc, UE, creatinine, fbs, lipids, TG, uric, imaging, otherinv, treatment, review);
	chkfbc = (CheckBox) findViewById(R.id.checkBox1);
	  	chkue= (CheckBox) findViewById(R.id.checkBox2);
	  	chkcreatinine= (CheckBox) findViewById(R.id.checkBox3);
	  	chkfbs = (CheckBox) findViewById(R.id.checkBox5);
	  	chklipid= (CheckBox) findViewById(R.id.checkBox6);
	  	chkTG = (CheckBox) findViewById(R.id.checkBox7);
	  	chkuric= (CheckBox) findViewById(R.id.checkBox201);
	  	chkimage = (CheckBox) findViewById(R.id.checkBox202);
	  	chkothers = (CheckBox) findViewById(R.id.checkBox203);
	  	  review.setHint("Optional review");
	  	fbc.setHint("FBC");
	  	UE.setHint("U&E");
	  	creatinine.setHint("Creatinine");
	  	fbs.setHint("F.B.S");
	  	lipids.setHint("Lipid Profile");
	  	TG.setHint("TG");
	  	uric.setHint("Uric Acid");
	  	imaging.setHint("Imaging");
	  	otherinv.setHint("Other investigations");
	  	// All nine investigation fields start disabled, and only a TRUE flag from loaded data or a
	  	// click on the matching box enables one. Treatment and review are never disabled on this
	  	// screen.
	  	fbc.setEnabled(false);
	  	UE.setEnabled(false);
	  	creatinine.setEnabled(false);
	  	fbs.setEnabled(false);
	  	lipids.setEnabled(false);
	  	TG.setEnabled(false);
	  	uric.setEnabled(false);
	  	imaging.setEnabled(false);
	  	otherinv.setEnabled(false); 
	  	treatment.setHint("Treatment"); 

	   	  save = (Button) findViewById(R.id.button2);
	  	  
	  	schedule = (Button) findViewById(R.id.button1);
	  	progressBar = (ProgressBar) findViewById(R.id.progressBar1);
	  	progresstxt = (TextView) findViewById(R.id.textView999);
	  	// The bar and its label are set to full once here, and nothing else in this activity
	  	// changes them.
	  	progressBar.setProgress(100);
	  	progresstxt.setText("Progress: 100% complete!");
	  	// Opens the calendar's insert screen with an appointment filled in. The user confirms or
	  	// discards it in the calendar app; nothing is written from here.
	  	schedule.setOnClickListener(new View.OnClickListener() {

	  	        @Override
	  	        public void onClick(View v) {

	  	                Intent intent = new Intent(Intent.ACTION_INSERT);
	  	                intent.setType("vnd.android.cursor.item/event");
	  	                intent.setData(CalendarContract.Events.CONTENT_URI);
SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);
// Reads the saved patient name. If the key is absent, the current value of name is kept.
name = settings.getString("NAME", name);
	  	                intent.putExtra("title", "Appointment");
	  	                // The patient name fills both the event location and the description text.
	  	                intent.putExtra("eventLocation", name);
	  	                intent.putExtra("description", "Appointment for "+ name +" has been scheduled for today");

	  	                // Begin and end are both the moment of the click, and the all-day flag
	  	                // makes the event cover that day.
	  	                GregorianCalendar calDate = new GregorianCalendar();
	  	                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calDate.getTimeInMillis());
	  	                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calDate.getTimeInMillis());
	  	                intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);

	  	                // This is an iCalendar recurrence rule: weekly on Tuesday and Thursday,
	  	                // eleven occurrences in total, with weeks starting on Sunday.
	  	                intent.putExtra("rrule", "FREQ=WEEKLY;COUNT=11;WKST=SU;BYDAY=TU,TH");
	  	                // The event is marked private and the time shows as busy.
	  	                intent.putExtra("accessLevel", CalendarContract.Events.ACCESS_PRIVATE);
	  	                intent.putExtra("availability", CalendarContract.Events.AVAILABILITY_BUSY);
	  	                 startActivity(intent);
	  	        }
	  	});
	  	 // The schedule button is disabled in SEARCH mode. The next check repeats the same type
	  	 // test to load the record.
	  	 if(TYPE.contentEquals("SEARCH"))schedule.setEnabled(false);

	  	          if(TYPE.contentEquals("SEARCH")){
	  		     
	  		         // DATA holds record sections separated by "!". Index 5 is this screen's
	  		         // section, which is split again on ":". For example, if FBC was ticked and
	  		         // "Hb 12" was saved, INVESTIGATE[0] is "Hb 12" and INVESTIGATE[10] is
	  		         // "FBCTRUE".
	  		         INVESTIGATE = DATA.split("!")[5].split(":");
	  	         save.setText("End View");
	  	        // A TRUE flag ticks the box, enables the field and shows the saved text. The same
	  	        // pattern repeats for each pair below, pairing text slot n with flag slot n+10.
	  	        if(INVESTIGATE[10].contentEquals("FBCTRUE")){
		  	            chkfbc.setChecked(true);
		  	          fbc.setEnabled(true); 
		  	          fbc.setText(INVESTIGATE[0]);
		  	   	                }
		  	        // A FALSE flag only clears the tick. The field stays disabled and its saved
		  	        // text is not shown, because setText sits only in the TRUE branch.
		  	        if(INVESTIGATE[10].contentEquals("FBCFALSE")){
		  	            chkfbc.setChecked(false);
		  	          
		  	   	                }
	  	       if(INVESTIGATE[11].contentEquals("UETRUE")){
	  	            chkue.setChecked(true);
	  	          UE.setEnabled(true); 
	  	          UE.setText(INVESTIGATE[1]);
	  	   	                }
	  	    if(INVESTIGATE[11].contentEquals("UEFALSE")){
	  	            chkue.setChecked(false);
	  	          
	  	   	                }
	  	       if(INVESTIGATE[12].contentEquals("CREATININETRUE")){
		  	            chkcreatinine.setChecked(true);
		  	          creatinine.setEnabled(true); 
		  	        creatinine.setText(INVESTIGATE[2]);
		  	   	                }
		  	    if(INVESTIGATE[12].contentEquals("CREATININEFALSE")){
		  	            chkcreatinine.setChecked(false);
		  	          
		  	   	                }
	  	       if(INVESTIGATE[13].contentEquals("FBSTRUE")){
	  	            chkfbs.setChecked(true);
	  	          fbs.setEnabled(true); 
	  	       fbs.setText(INVESTIGATE[3]);
	  	   	                }
	  	    if(INVESTIGATE[13].contentEquals("FBSFALSE")){
	  	            chkfbs.setChecked(false);
	  	          
	  	   	                }
	  	 if(INVESTIGATE[14].contentEquals("LIPIDSTRUE")){
	  	            chklipid.setChecked(true);
	  	          lipids.setEnabled(true); 
	  	        lipids.setText(INVESTIGATE[4]);
	  	   	                }
	  	    if(INVESTIGATE[14].contentEquals("LIPIDSFALSE")){
	  	            chklipid.setChecked(false);
	  	          
	  	   	                }
	  	 if(INVESTIGATE[15].contentEquals("TGTRUE")){
	  	            chkTG.setChecked(true);
	  	          TG.setEnabled(true); 
	  	        TG.setText(INVESTIGATE[5]);
	  	   	                }
	  	    if(INVESTIGATE[15].contentEquals("TGFALSE")){
	  	            chkTG.setChecked(false);
	  	          
	  	   	                }
	  	
	  	 if(INVESTIGATE[16].contentEquals("URICTRUE")){
	  	            chkuric.setChecked(true);
	  	         uric.setEnabled(true); 
	  	       uric.setText(INVESTIGATE[6]);
	  	   	                }
	  	    if(INVESTIGATE[16].contentEquals("URICFALSE")){
	  	            chkuric.setChecked(false);
	  	          
	  	   	                }

	  	 if(INVESTIGATE[17].contentEquals("IMAGETRUE")){
	  	            chkimage.setChecked(true);
	  	         imaging.setEnabled(true); 
	  	       imaging.setText(INVESTIGATE[7]);
	  	   	                }
	  	    if(INVESTIGATE[17].contentEquals("IMAGEFALSE")){
	  	            chkimage.setChecked(false);
	  	          
	  	   	                }
	  	 if(INVESTIGATE[18].contentEquals("OTHERTRUE")){
	  	            chkothers.setChecked(true);
	  	         otherinv.setEnabled(true); 
	  	       otherinv.setText(INVESTIGATE[8]);
	  	   	                }
	  	    if(INVESTIGATE[18].contentEquals("OTHERFALSE")){
	  	            chkothers.setChecked(false);
	  	          
	  	   	                }
	  	   	  
	  	       // Treatment and review have no check box, so slots 9 and 19 are always shown.
	  	       treatment.setText(INVESTIGATE[9]);
	  	       review.setText(INVESTIGATE[19]);
	  	      

	  	}
	  	          // EDIT parses the same section as SEARCH. Unlike SEARCH, it also copies every
	  	          // slot into the FIELD variables so that a later save writes them back.
	  	          if(TYPE.contentEquals("EDIT")){
	  	        	    
	  	        	  INVESTIGATE = DATA.split("!")[5].split(":");
	  	        	  save.setText("End View");
	  	        	 if(INVESTIGATE[10].contentEquals("FBCTRUE")){
	  		  	            chkfbc.setChecked(true);
	  		  	          fbc.setEnabled(true); 
	  		  	          fbc.setText(INVESTIGATE[0]);
	  		  	   	                }
	  		  	        if(INVESTIGATE[10].contentEquals("FBCFALSE")){
	  		  	            chkfbc.setChecked(false);
	  		  	          
	  		  	   	                }
	  		       if(INVESTIGATE[11].contentEquals("UETRUE")){
	  		            chkue.setChecked(true);
	  		          UE.setEnabled(true); 
	  		          UE.setText(INVESTIGATE[1]);
	  		   	                }
	  		    if(INVESTIGATE[11].contentEquals("UEFALSE")){
	  		            chkue.setChecked(false);
	  		          
	  		   	                }
	  		       if(INVESTIGATE[12].contentEquals("CREATININETRUE")){
	  			            chkcreatinine.setChecked(true);
	  			          creatinine.setEnabled(true); 
	  			        creatinine.setText(INVESTIGATE[2]);
	  			   	                }
	  			    if(INVESTIGATE[12].contentEquals("CREATININEFALSE")){
	  			            chkcreatinine.setChecked(false);
	  			          
	  			   	                }
	  		       if(INVESTIGATE[13].contentEquals("FBSTRUE")){
	  		            chkfbs.setChecked(true);
	  		          fbs.setEnabled(true); 
	  		       fbs.setText(INVESTIGATE[3]);
	  		   	                }
	  		    if(INVESTIGATE[13].contentEquals("FBSFALSE")){
	  		            chkfbs.setChecked(false);
	  		          
	  		   	                }
	  		 if(INVESTIGATE[14].contentEquals("LIPIDSTRUE")){
	  		            chklipid.setChecked(true);
	  		          lipids.setEnabled(true); 
	  		        lipids.setText(INVESTIGATE[4]);
	  		   	                }
	  		    if(INVESTIGATE[14].contentEquals("LIPIDSFALSE")){
	  		            chklipid.setChecked(false);
	  		          
	  		   	                }
	  		 if(INVESTIGATE[15].contentEquals("TGTRUE")){
	  		            chkTG.setChecked(true);
	  		          TG.setEnabled(true); 
	  		        TG.setText(INVESTIGATE[5]);
	  		   	                }
	  		    if(INVESTIGATE[15].contentEquals("TGFALSE")){
	  		            chkTG.setChecked(false);
	  		          
	  		   	                }
	  		  if(INVESTIGATE[16].contentEquals("URICTRUE")){
	  		            chkuric.setChecked(true);
	  		         uric.setEnabled(true); 
	  		       uric.setText(INVESTIGATE[6]);
	  		   	                }
	  		    if(INVESTIGATE[16].contentEquals("URICFALSE")){
	  		            chkuric.setChecked(false);
	  		          
	  		   	                }

	  		 if(INVESTIGATE[17].contentEquals("IMAGETRUE")){
	  		            chkimage.setChecked(true);
	  		         imaging.setEnabled(true); 
	  		       imaging.setText(INVESTIGATE[7]);
	  		   	                }
	  		    if(INVESTIGATE[17].contentEquals("IMAGEFALSE")){
	  		            chkimage.setChecked(false);
	  		          
	  		   	                }
	  		 if(INVESTIGATE[18].contentEquals("OTHERTRUE")){
	  		            chkothers.setChecked(true);
	  		         otherinv.setEnabled(true); 
	  		       otherinv.setText(INVESTIGATE[8]);
	  		   	                }
	  		    if(INVESTIGATE[18].contentEquals("OTHERFALSE")){
	  		            chkothers.setChecked(false);
	  		          
	  		   	                }
	  		  
	  		       treatment.setText(INVESTIGATE[9]);
	  		       review.setText(INVESTIGATE[19]);
	  // The loading code above sets boxes but no flag variables, so all twenty slots are copied
	  // here. Without this copy, a box the user leaves alone would be saved as "None" instead of
	  // its loaded flag.
	  FIELD1= INVESTIGATE[0];
	  FIELD2= INVESTIGATE[1];FIELD3= INVESTIGATE[2];FIELD4= INVESTIGATE[3];FIELD5= INVESTIGATE[4];FIELD6= INVESTIGATE[5];FIELD7= INVESTIGATE[6];
	  FIELD8 = INVESTIGATE[7];	FIELD9= INVESTIGATE[8];FIELD10= INVESTIGATE[9];
	  FIELD11= INVESTIGATE[10];FIELD12= INVESTIGATE[11];FIELD13= INVESTIGATE[12];FIELD14= INVESTIGATE[13];FIELD15= INVESTIGATE[14];FIELD16= INVESTIGATE[15];FIELD17= INVESTIGATE[16];FIELD18= INVESTIGATE[17];FIELD19= INVESTIGATE[18];FIELD20= INVESTIGATE[19];
	     	     
	  	  }
	  	          
	  	          
	  	    // This runs after the record load. A flagged draft refills a new record only; what SEARCH
	  	    // or EDIT filled in stays. The key "investigations" holds "restorestate" or
	  	    // "pointeroff", and only "restorestate" triggers a refill.
	  	    SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);
	  	    repop = settings.getString("investigations", repop);
	  	  if(repop.contentEquals("restorestate") && !TYPE.contentEquals("SEARCH") && !TYPE.contentEquals("EDIT")){
		  	    // The draft under "INVESTIGATIONS" is a bare ":"-joined string of twenty slots
		  	    // with no "!" sections, as written by the back key or a save. That is why it is
		  	    // split directly.
		  	    rawbuffer = settings.getString("INVESTIGATIONS", rawbuffer);
		  	  INVESTIGATE=rawbuffer.split(":");
		     
	  		  	// The draft gets the same TRUE and FALSE handling as a loaded record.
	  		  	if(INVESTIGATE[10].contentEquals("FBCTRUE")){
		  	            chkfbc.setChecked(true);
		  	          fbc.setEnabled(true); 
		  	          fbc.setText(INVESTIGATE[0]);
		  	   	                }
		  	        if(INVESTIGATE[10].contentEquals("FBCFALSE")){
		  	            chkfbc.setChecked(false);
		  	          
		  	   	                }
	  	       if(INVESTIGATE[11].contentEquals("UETRUE")){
	  	            chkue.setChecked(true);
	  	          UE.setEnabled(true); 
	  	          UE.setText(INVESTIGATE[1]);
	  	   	                }
	  	    if(INVESTIGATE[11].contentEquals("UEFALSE")){
	  	            chkue.setChecked(false);
	  	          
	  	   	                }
	  	       if(INVESTIGATE[12].contentEquals("CREATININETRUE")){
		  	            chkcreatinine.setChecked(true);
		  	          creatinine.setEnabled(true); 
		  	        creatinine.setText(INVESTIGATE[2]);
		  	   	                }
		  	    if(INVESTIGATE[12].contentEquals("CREATININEFALSE")){
		  	            chkcreatinine.setChecked(false);
		  	          
		  	   	                }
	  	       if(INVESTIGATE[13].contentEquals("FBSTRUE")){
	  	            chkfbs.setChecked(true);
	  	          fbs.setEnabled(true); 
	  	       fbs.setText(INVESTIGATE[3]);
	  	   	                }
	  	    if(INVESTIGATE[13].contentEquals("FBSFALSE")){
	  	            chkfbs.setChecked(false);
	  	          
	  	   	                }
	  	 if(INVESTIGATE[14].contentEquals("LIPIDSTRUE")){
	  	            chklipid.setChecked(true);
	  	          lipids.setEnabled(true); 
	  	        lipids.setText(INVESTIGATE[4]);
	  	   	                }
	  	    if(INVESTIGATE[14].contentEquals("LIPIDSFALSE")){
	  	            chklipid.setChecked(false);
	  	          
	  	   	                }
	  	 if(INVESTIGATE[15].contentEquals("TGTRUE")){
	  	            chkTG.setChecked(true);
	  	          TG.setEnabled(true); 
	  	        TG.setText(INVESTIGATE[5]);
	  	   	                }
	  	    if(INVESTIGATE[15].contentEquals("TGFALSE")){
	  	            chkTG.setChecked(false);
	  	          
	  	   	                }
	  	
	  	 if(INVESTIGATE[16].contentEquals("URICTRUE")){
	  	            chkuric.setChecked(true);
	  	         uric.setEnabled(true); 
	  	       uric.setText(INVESTIGATE[6]);
	  	   	                }
	  	    if(INVESTIGATE[16].contentEquals("URICFALSE")){
	  	            chkuric.setChecked(false);
	  	          
	  	   	                }

	  	 if(INVESTIGATE[17].contentEquals("IMAGETRUE")){
	  	            chkimage.setChecked(true);
	  	         imaging.setEnabled(true); 
	  	       imaging.setText(INVESTIGATE[7]);
	  	   	                }
	  	    if(INVESTIGATE[17].contentEquals("IMAGEFALSE")){
	  	            chkimage.setChecked(false);
	  	          
	  	   	                }
	  	 if(INVESTIGATE[18].contentEquals("OTHERTRUE")){
	  	            chkothers.setChecked(true);
	  	         otherinv.setEnabled(true); 
	  	       otherinv.setText(INVESTIGATE[8]);
	  	   	                }
	  	    if(INVESTIGATE[18].contentEquals("OTHERFALSE")){
	  	            chkothers.setChecked(false);
	  	          
	  	   	                }
	  	   	  
	  	       treatment.setText(INVESTIGATE[9]);
	  	       review.setText(INVESTIGATE[19]);
	  	      
			  // As in EDIT, the draft's flags are copied so that an untouched box keeps its
			  // restored flag when the record is saved.
			  FIELD1= INVESTIGATE[0];
			  FIELD2= INVESTIGATE[1];FIELD3= INVESTIGATE[2];FIELD4= INVESTIGATE[3];FIELD5= INVESTIGATE[4];FIELD6= INVESTIGATE[5];FIELD7= INVESTIGATE[6];
			  FIELD8 = INVESTIGATE[7];	FIELD9= INVESTIGATE[8];FIELD10= INVESTIGATE[9];
			FIELD11= INVESTIGATE[10];FIELD12= INVESTIGATE[11];FIELD13= INVESTIGATE[12];FIELD14= INVESTIGATE[13];FIELD15= INVESTIGATE[14];FIELD16= INVESTIGATE[15];FIELD17= INVESTIGATE[16];FIELD18= INVESTIGATE[17];FIELD19= INVESTIGATE[18];FIELD20= INVESTIGATE[19];
	  	  	   
	  	  }
			
	  	 // Save collects the screen into twenty slots and merges them with the other sections from
	  	 // preferences. It then only navigates for SEARCH, updates the row for EDIT, or inserts a
	  	 // new row for any other type.
	  	 save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Read the fields, blank ones become a single space
			
		if(fbc.getText().toString().matches("")) {FIELD1 = " ";} else{FIELD1 = fbc.getText().toString();}	
		if(UE.getText().toString().matches("")) {FIELD2 = " ";} else{FIELD2 = UE.getText().toString();}
		if(creatinine.getText().toString().matches("")) {FIELD3 = " ";} else{FIELD3 = creatinine.getText().toString();}
		if(fbs.getText().toString().matches("")) {FIELD4 = " ";} else{FIELD4 = fbs.getText().toString();}
		if(lipids.getText().toString().matches("")) {FIELD5 = " ";} else{FIELD5 = lipids.getText().toString();}
		if(TG.getText().toString().matches("")) {FIELD6 = " ";} else{FIELD6 = TG.getText().toString();}
		if(uric.getText().toString().matches("")) {FIELD7 = " ";} else{FIELD7 = uric.getText().toString();}
		if(imaging.getText().toString().matches("")) {FIELD8 = " ";} else{FIELD8 = imaging.getText().toString();}
		if(otherinv.getText().toString().matches("")) {FIELD9= " ";} else{FIELD9 = otherinv.getText().toString();}
		if(treatment.getText().toString().matches("")) {FIELD10= " ";} else{FIELD10 = treatment.getText().toString();}
		// Review is the last slot, and String.split drops trailing empty strings. An empty review
		// here would leave the next parse with 19 items; the single space keeps all 20.
		if(review.getText().toString().matches("")) {FIELD20= " ";} else{FIELD20 = review.getText().toString();}

		
// Retrieve saved state 
		
		SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);
		// These sections were saved by the earlier screens and are read back here. A missing key
		// keeps the field's current value.
		BIODATA = settings.getString("BIODATA", BIODATA);
		HISTORY = settings.getString("HISTORY", HISTORY);
		HISTORYTWO = settings.getString("HISTORYTWO", HISTORYTWO);
		VITALS = settings.getString("VITALS", VITALS);
		SYSTEMIC= settings.getString("SYSTEMIC", SYSTEMIC);
// Combine the fields into a single string 

	  	OUTPUT_BUFFER = FIELD1+":"+FIELD2+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+FIELD6+":"+FIELD7+":"+FIELD8+":"+FIELD9+":"+FIELD10+":"+
	FIELD11+":"+FIELD12+":"+FIELD13+":"+FIELD14+":"+FIELD15+":"+FIELD16 +":"+FIELD17+":"+FIELD18+":"+FIELD19+":"+FIELD20;    
// This is the same "NAME" preference the schedule button reads.
PATIENTNAME = settings.getString("NAME", PATIENTNAME);//LOAD UP THE SAVED NAME
// OUTPUT_BUFFER, joined just above, is also kept under "INVESTIGATIONS" in this order: nine texts,
// treatment, nine flags, review.
SaveToPreferences("INVESTIGATIONS",OUTPUT_BUFFER);
	// A new helper is opened for each save and closed at the end of this handler.
	recordsql mDbHelper = new recordsql(investigations.this);
	  mDbHelper.open();
	  // The timestamp uses the device's default locale date-time format and is stored as text with
	  // the row.
	  SYSTEMTIME = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());	
	  

// All six section markers are reset to "pointeroff". The next new record then starts blank on each
// screen instead of refilling from this draft.
SaveToPreferences("biodata","pointeroff");
SaveToPreferences("history","pointeroff");
SaveToPreferences("historytwo","pointeroff");
SaveToPreferences("vitals","pointeroff");
SaveToPreferences("systemic","pointeroff");
SaveToPreferences("investigations","pointeroff");
		// SEARCH only views a record. No row is written, and the opened helper is still closed at
		// the end of the handler.
		if(TYPE.contentEquals("SEARCH")){
			 Intent intent = new Intent(investigations.this,MainActivity.class);intent.putExtra("TYPE","NULL");
			startActivity(intent);	finish();}
		else
		if(TYPE.contentEquals("EDIT")){
		 mDbHelper.getTargetID();
 		 // POSITION must hold the row id as a decimal string, or Long.parseLong throws
 		 // NumberFormatException. The row receives the name, the new timestamp and the six section
 		 // strings.
 		 mDbHelper.updateEntry(Long.parseLong(POSITION),PATIENTNAME, SYSTEMTIME, BIODATA, HISTORY,HISTORYTWO,
 				VITALS,SYSTEMIC,OUTPUT_BUFFER);// Update fields
    	
		   AlertDialog.Builder builder = new AlertDialog.Builder(investigations.this);
		   builder.setTitle("Patient records");
     
    		   // The dialog cannot be dismissed with back or an outside tap. Only OK leaves,
    		   // returning to MainActivity with TYPE "NULL" and finishing this screen.
    		   builder.setMessage("Update successful")
    		          .setCancelable(false)
    		          .setPositiveButton("OK", new DialogInterface.OnClickListener() {
    		   public void onClick(DialogInterface dialog,int id) {
    	 			 Intent intent = new Intent(investigations.this,MainActivity.class);intent.putExtra("TYPE","NULL");
    					startActivity(intent);	finish();}
    		          });
  
    		   AlertDialog alert = builder.create();
    		   // show it
    		   alert.show();
		}else{
			 // Any TYPE other than SEARCH or EDIT inserts a new row built from the same eight
			 // values.
			 mDbHelper.createEntry(PATIENTNAME, SYSTEMTIME,BIODATA,HISTORY,HISTORYTWO,VITALS,SYSTEMIC,OUTPUT_BUFFER);	
	   AlertDialog.Builder builder = new AlertDialog.Builder(investigations.this);
	   builder.setTitle("Patient records");
 
		   builder.setMessage("Save successful")
		          .setCancelable(false)
		          .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog,int id) {
			   Intent intent = new Intent(investigations.this,MainActivity.class);intent.putExtra("TYPE","NULL");
				startActivity(intent);	finish();}
		          });
 
		   AlertDialog alert = builder.create();
		   // show it
		   alert.show();
		}		    		  	
    		
	
	
	  		  // show() does not wait for the user, so the helper is closed right after the dialog
	  		  // appears. The OK handlers only navigate and do not use it.
	  		  mDbHelper.close();
		

			
			}
		
	 });
	  
	  
	  	  	 
	 }

	/**
	 * Copies the eleven text fields into their slots, turning a blank field into a single space
	 * like processfields does. Flags FIELD11 to FIELD19 are left as they are.
	 */
	public void initialize(){
		if(fbc.getText().toString().matches("")) {FIELD1 = " ";}
		else{FIELD1 = fbc.getText().toString();}	
		if(UE.getText().toString().matches("")) {FIELD2 = " ";}
		else{FIELD2 = UE.getText().toString();}
		if(creatinine.getText().toString().matches("")) {FIELD3 = " ";}
		else{FIELD3 = creatinine.getText().toString();}
		if(fbs.getText().toString().matches("")) {FIELD4 = " ";}
		else{FIELD4 = fbs.getText().toString();}
		if(lipids.getText().toString().matches("")) {FIELD5 = " ";}
		else{FIELD5 = lipids.getText().toString();}
		if(TG.getText().toString().matches("")) {FIELD6 = " ";}
		else{FIELD6 = TG.getText().toString();}
		if(uric.getText().toString().matches("")) {FIELD7 = " ";}
		else{FIELD7 = uric.getText().toString();}
		if(imaging.getText().toString().matches("")) {FIELD8 = " ";}
		else{FIELD8 = imaging.getText().toString();}
		if(otherinv.getText().toString().matches("")) {FIELD9= " ";}
		else{FIELD9 = otherinv.getText().toString();}
		if(treatment.getText().toString().matches("")) {FIELD10= " ";}
		else{FIELD10 = treatment.getText().toString();}
		if(review.getText().toString().matches("")) {FIELD20= " ";} else{FIELD20 = review.getText().toString();}

	}
	 /**
	  * Handles clicks on the nine boxes. Checking enables the paired field and sets its flag to
	  * the TRUE word; unchecking disables the field and sets the FALSE word. Apart from the
	  * loading code, this is the only place the flags change.
	  */
	 public void onCheckboxClicked(View view) {
		    // Is the view now checked?
		    boolean checked = ((CheckBox) view).isChecked();
		    
		    // Check which checkbox was clicked
		    switch(view.getId()) {
		        case R.id.checkBox1:
		            if (checked){
		            	fbc.setEnabled(true);
		            	FIELD11="FBCTRUE";
		            }
		            else{
		            	// Disabling keeps any text already typed. Save reads getText whatever the
		            	// enabled state, so the text is still stored, and the FALSE flag stops a
		            	// reload from showing it.
		            	fbc.setEnabled(false);
		            	FIELD11="FBCFALSE";
		            }
		            
		            break;
		        case R.id.checkBox2:
		            if (checked){
		            	UE.setEnabled(true);
		            	FIELD12="UETRUE";
		            }
		            else{
		            	UE.setEnabled(false);
		            	FIELD12="UEFALSE";
		            }
		            
		            break;
		            case R.id.checkBox3:
			            if (checked){
			            	creatinine.setEnabled(true);
			            	FIELD13="CREATININETRUE";
			            }
			            else{
			            	creatinine.setEnabled(false);
			            	FIELD13="CREATININEFALSE";
			            }
			            
			            break;
				           case R.id.checkBox201:
					            if (checked){
					            	uric.setEnabled(true);
					            	FIELD17="URICTRUE";
					            }
					            else{
					            	uric.setEnabled(false);
					            	FIELD17="URICFALSE";
					            }
					            
					            break;
				           case R.id.checkBox202:
					            if (checked){
					            	imaging.setEnabled(true);
					            	FIELD18="IMAGETRUE";
					            }
					            else{
					            	imaging.setEnabled(false);
					            	FIELD18="IMAGEFALSE";
					            }
					            
					            break;
				           

		            case R.id.checkBox203:
			            if (checked){
			            	otherinv.setEnabled(true);
			            	FIELD19="OTHERTRUE";
			            }
			            else{
			            	otherinv.setEnabled(false);
			            	FIELD19="OTHERFALSE";
			            }
			            break;
		            case R.id.checkBox5:
		            	 if (checked){
		            	    fbs.setEnabled(true);
		            	FIELD14="FBSTRUE";
		            	 }
				            else{
				            	fbs.setEnabled(false);
				            	FIELD14="FBSFALSE";
				            }
				            
				            break;
		            case R.id.checkBox6:
		            	 if (checked){
		            	 lipids.setEnabled(true);
		            	FIELD15="LIPIDSTRUE";
		            	 }
				            else{
				            	lipids.setEnabled(false);
				            	FIELD15="LIPIDSFALSE";
				            }
				            
				            break;
		            case R.id.checkBox7:
		            	 if (checked){
		            	TG.setEnabled(true);
		                FIELD16="TGTRUE";
		            	 }
				            else{
				            	TG.setEnabled(false);
				            	FIELD16="TGFALSE";
				            }
				            
				            break;
		    }
	 }

		/**
		 * Inflates R.menu.mainthree; returning true lets the menu be shown.
		 */
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.mainthree, menu);
			return true;
		}
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Handle action bar item clicks here.
			
			switch (item.getItemId()) {
			// The settings item is consumed without any action.
			case R.id.action_settings:
				return true;
			case R.id.action_list:
				// Shows the normval layout in a dialog without a title, which back or an outside
				// tap can close.
				final Dialog helpDialog = new Dialog(investigations.this);
		    	helpDialog.setCancelable(true);
		    	helpDialog.setCanceledOnTouchOutside(true);
		    	helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    	helpDialog.setContentView(getLayoutInflater().inflate(R.layout.normval, null));
		    	helpDialog.show();
				return true;
			case R.id.action_close:
				// Close leaves at once in SEARCH mode. For other types it first asks whether to
				// save.
				if(TYPE.contentEquals("SEARCH")){
				Intent intent = new Intent(investigations.this,MainActivity.class);intent.putExtra("TYPE","NULL");
				startActivity(intent);finish();}else{

					  AlertDialog.Builder builder = new AlertDialog.Builder(this);
					  builder.setTitle("Doctor Assistant");

					  builder.setIcon(R.drawable.ic_menu_save);
	    		   builder.setMessage("Do you want to save changes?")
	    		          .setCancelable(false)
	    		          .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	    		   // Ok repeats the save button's steps. It collects the fields, merges them with
	    		   // the sections in preferences, resets the markers, then creates or updates a
	    		   // row according to TYPE.
	    		   public void onClick(DialogInterface dialog,int id) {
	    		if(fbc.getText().toString().matches("")) {FIELD1 = " ";} else{FIELD1 = fbc.getText().toString();}	
	    		if(UE.getText().toString().matches("")) {FIELD2 = " ";} else{FIELD2 = UE.getText().toString();}
	    		if(creatinine.getText().toString().matches("")) {FIELD3 = " ";} else{FIELD3 = creatinine.getText().toString();}
	    		if(fbs.getText().toString().matches("")) {FIELD4 = " ";} else{FIELD4 = fbs.getText().toString();}
	    		if(lipids.getText().toString().matches("")) {FIELD5 = " ";} else{FIELD5 = lipids.getText().toString();}
	    		if(TG.getText().toString().matches("")) {FIELD6 = " ";} else{FIELD6 = TG.getText().toString();}
	    		if(uric.getText().toString().matches("")) {FIELD7 = " ";} else{FIELD7 = uric.getText().toString();}
	    		if(imaging.getText().toString().matches("")) {FIELD8 = " ";} else{FIELD8 = imaging.getText().toString();}
	    		if(otherinv.getText().toString().matches("")) {FIELD9= " ";} else{FIELD9 = otherinv.getText().toString();}
	    		if(treatment.getText().toString().matches("")) {FIELD10= " ";} else{FIELD10 = treatment.getText().toString();}
	    		if(review.getText().toString().matches("")) {FIELD20= " ";} else{FIELD20 = review.getText().toString();}
	    		
	    // Retrieve saved state 
	    		
	    		SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);
	    		BIODATA = settings.getString("BIODATA", BIODATA);
	    		HISTORY = settings.getString("HISTORY", HISTORY);
	    		HISTORYTWO = settings.getString("HISTORYTWO", HISTORYTWO);
	    		VITALS = settings.getString("VITALS", VITALS);
	    		SYSTEMIC= settings.getString("SYSTEMIC", SYSTEMIC);
	    // Combine the fields into a single string 

	    	  	OUTPUT_BUFFER = FIELD1+":"+FIELD2+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+FIELD6+":"+FIELD7+":"+FIELD8+":"+FIELD9+":"+FIELD10+":"+
	    FIELD11+":"+FIELD12+":"+FIELD13+":"+FIELD14+":"+FIELD15+":"+FIELD16 +":"+FIELD17+":"+FIELD18+":"+FIELD19+":"+FIELD20;    
	PATIENTNAME = settings.getString("NAME", PATIENTNAME);//LOAD UP THE SAVED NAME
SaveToPreferences("INVESTIGATIONS",OUTPUT_BUFFER);
	recordsql mDbHelper = new recordsql(investigations.this);
	  mDbHelper.open();
	  SYSTEMTIME = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());	
	  
SaveToPreferences("biodata","pointeroff");
SaveToPreferences("history","pointeroff");
SaveToPreferences("historytwo","pointeroff");
SaveToPreferences("vitals","pointeroff");
SaveToPreferences("systemic","pointeroff");
SaveToPreferences("investigations","pointeroff");
		if(TYPE.contentEquals("SEARCH")){
			 Intent intent = new Intent(investigations.this,MainActivity.class);intent.putExtra("TYPE","NULL");
			startActivity(intent);	finish();}
		else
		if(TYPE.contentEquals("EDIT")){
		 mDbHelper.getTargetID();
 		 mDbHelper.updateEntry(Long.parseLong(POSITION),PATIENTNAME, SYSTEMTIME, BIODATA, HISTORY,HISTORYTWO,
 				VITALS,SYSTEMIC,OUTPUT_BUFFER);// Update fields
    	
		   AlertDialog.Builder builder = new AlertDialog.Builder(investigations.this);
		   builder.setTitle("Patient records");
     
    		   builder.setMessage("Update successful")
    		          .setCancelable(false)
    		          .setPositiveButton("OK", new DialogInterface.OnClickListener() {
    		   public void onClick(DialogInterface dialog,int id) {
    	 			 Intent intent = new Intent(investigations.this,MainActivity.class);intent.putExtra("TYPE","NULL");
    					startActivity(intent);	finish();}
    		          });
  
    		   AlertDialog alert = builder.create();
    		   // show it
    		   alert.show();
		}else{
			 mDbHelper.createEntry(PATIENTNAME, SYSTEMTIME,BIODATA,HISTORY,HISTORYTWO,VITALS,SYSTEMIC,OUTPUT_BUFFER);	
	   AlertDialog.Builder builder = new AlertDialog.Builder(investigations.this);
	   builder.setTitle("Patient records");
 
		   builder.setMessage("Save successful")
		          .setCancelable(false)
		          .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog,int id) {
			   Intent intent = new Intent(investigations.this,MainActivity.class);intent.putExtra("TYPE","NULL");
				startActivity(intent);	finish();}
		          });
 
		   AlertDialog alert = builder.create();
		   // show it
		   alert.show();
		}		    		  	
	    		    			  	
	    	  		  mDbHelper.close();
	    	  		
	    		   }
	    		          });
	 
	    		   // Cancel goes to MainActivity without writing the record, the draft or the
	    		   // section markers.
	    		   builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	    		   public void onClick(DialogInterface dialog,int id) {
	    	 			 Intent intent = new Intent(investigations.this,MainActivity.class);intent.putExtra("TYPE","NULL");
	    					startActivity(intent);	finish();}
	    		          });  
	    		   AlertDialog alert = builder.create();

	    		   alert.show();
	    		
				}
				return true;
			}

			return super.onOptionsItemSelected(item);
		}
	    
	/**
	 * Stores one string under KEY_VALUE in "recordsassistantpreferences", the same file every
	 * preference read in this class uses.
	 */
	public  void SaveToPreferences(String KEY_VALUE,String PARAMETER){
		    	
		SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
	    editor.putString(KEY_VALUE,PARAMETER);	              
	    // commit writes synchronously before returning, so an activity started right afterwards
	    // reads the new value.
	    editor.commit();
	    }
	    
	    @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Back and menu are handled here and return true, which skips the system default.
			// Every other key falls through to the superclass.
			switch(keyCode){
			case android.view.KeyEvent.KEYCODE_BACK:{
				// SEARCH and EDIT return to the systemic screen with the same DATA and TYPE. EDIT
				// also passes POS so that a later save still targets the same row.
				if(TYPE.contentEquals("SEARCH")){
		 			 Intent intent = new Intent(investigations.this,systemic.class);intent.putExtra("DATA",DATA);
						intent.putExtra("TYPE", TYPE);
		 			startActivity(intent);
		 			 finish();
		 		 }else
		 			 
		 			if(TYPE.contentEquals("EDIT")){
		 			 Intent intent = new Intent(investigations.this,systemic.class);intent.putExtra("DATA",DATA);
					intent.putExtra("TYPE", TYPE);
					intent.putExtra("POS", POSITION);
		 			startActivity(intent);
		 			 finish();
		 		 }else {
			 // A new record keeps a draft before leaving. The slots go to "INVESTIGATIONS" and
			 // both the systemic and investigations markers become "restorestate", so the check in
			 // onCreate refills this screen when it is next opened as a new record.
			 Intent intent = new Intent(investigations.this,systemic.class);intent.putExtra("DATA",DATA);
			 intent.putExtra("TYPE","refill");
			 
				// Text slots come from the fields. Flags are whatever loading or clicks left,
				// which is "None" for a box never touched.
				processfields();	    	
				OUTPUT_BUFFER = FIELD1+":"+FIELD2+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+FIELD6+":"+FIELD7+":"+FIELD8+":"+FIELD9+":"+FIELD10+":"+
				FIELD11+":"+FIELD12+":"+FIELD13+":"+FIELD14+":"+FIELD15+":"+FIELD16 +":"+FIELD17+":"+FIELD18+":"+FIELD19+":"+FIELD20; 
				 SaveToPreferences("INVESTIGATIONS",OUTPUT_BUFFER);
				 
				SaveToPreferences("systemic","restorestate");
				SaveToPreferences("investigations","restorestate");
		 		startActivity(intent);
		 		 finish();
		    	
			}
				
				return true;
			}
			
			// The menu key opens the calendar's time view through ACTION_VIEW, after a short
			// toast.
			case android.view.KeyEvent.KEYCODE_MENU:{
				 Intent i = new Intent(Intent.ACTION_VIEW);
                 Toast.makeText(getApplicationContext(),"Viewing Appointments", Toast.LENGTH_SHORT).show();
                 i.setData(Uri.parse("content://com.android.calendar/time"));
                 startActivity(i);
				return true;
				}
			}

			return super.onKeyDown(keyCode, event);
		}
	    /**
	     * Uses the same mapping and the same blank-to-space rule as the save handlers. The back
	     * key calls it before building the draft.
	     */
	    void processfields(){
	    	if(fbc.getText().toString().matches("")) {FIELD1 = " ";} else{FIELD1 = fbc.getText().toString();}	
			if(UE.getText().toString().matches("")) {FIELD2 = " ";} else{FIELD2 = UE.getText().toString();}
			if(creatinine.getText().toString().matches("")) {FIELD3 = " ";} else{FIELD3 = creatinine.getText().toString();}
			if(fbs.getText().toString().matches("")) {FIELD4 = " ";} else{FIELD4 = fbs.getText().toString();}
			if(lipids.getText().toString().matches("")) {FIELD5 = " ";} else{FIELD5 = lipids.getText().toString();}
			if(TG.getText().toString().matches("")) {FIELD6 = " ";} else{FIELD6 = TG.getText().toString();}
			if(uric.getText().toString().matches("")) {FIELD7 = " ";} else{FIELD7 = uric.getText().toString();}
			if(imaging.getText().toString().matches("")) {FIELD8 = " ";} else{FIELD8 = imaging.getText().toString();}
			if(otherinv.getText().toString().matches("")) {FIELD9= " ";} else{FIELD9 = otherinv.getText().toString();}
			if(treatment.getText().toString().matches("")) {FIELD10= " ";} else{FIELD10 = treatment.getText().toString();}
			if(review.getText().toString().matches("")) {FIELD20= " ";} else{FIELD20 = review.getText().toString();}

	    	
	    }
		  /**
		   * Large and extra large screens match none of the tests below, so they get no
		   * orientation request.
		   */
		  public void autosize(){
					// Small, normal and undefined screen sizes are locked to landscape
					int screenLayout = getResources().getConfiguration().screenLayout;
					// The mask keeps only the size bits of screenLayout, so a normal-size screen
					// compares equal to SCREENLAYOUT_SIZE_NORMAL.
					if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
							setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
						} else if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
							setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
						} else if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_UNDEFINED) {
							setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
						}
		  }
		    
}
