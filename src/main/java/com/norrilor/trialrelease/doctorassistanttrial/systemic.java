/*
 * Collects eight free-text entries for one step of a multi-screen patient record and joins them
 * into one ':'-separated string, putting a single space in place of each empty entry. The TYPE
 * extra sets the mode: SEARCH and EDIT fill the form from section 4 of the '!'-separated DATA
 * string, and other types can refill it from the SYSTEMIC preference when the systemic preference
 * holds restorestate. The Next button saves the joined string to the shared preferences file and
 * hands DATA, TYPE and POS on to the investigations screen. The back key returns to the vitals
 * screen; for a new record it first saves the form and sets both restore flags. The close and save
 * menu items write through recordsql: EDIT updates the row named by POS and replaces only section
 * 4 of DATA, while other types create a new row from sections kept in preferences.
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
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * One activity instance handles one record in one mode; TYPE is read in onCreate and checked again
 * in each menu and key handler, so it must be non-null before any of them runs.
 */
public class systemic extends Activity {
	/**
	 * DATA holds a whole record as '!'-separated sections; this screen reads section 4 and, when
	 * updating, sections 0 to 3 and 5. POSITION is the record's row id as text and is parsed with
	 * Long.parseLong when updating.
	 */
	String  DATA,TYPE ,POSITION; /* To receive vital information from previous activity */
	String  BIODATA,HISTORY,HISTORYTWO,VITALS,INVESTIGATIONS ,FIELD1 ,FIELD2,FIELD3,FIELD4,FIELD5,FIELD6,FIELD7,FIELD8,FIELD9,FIELD10,FIELD11,FIELD12,FIELD13,FIELD14,OUTPUT_BUFFER,PATIENTNAME; /* Wwith these fields to be stored in database*/
	/**
	 * Raw string read back from the SYSTEMIC preference during restore; it has the same
	 * eight-value layout that OUTPUT_BUFFER is built with.
	 */
	String   systemic;
	EditText cvs,rs,git,renal,cns,musc,obg,provdiag;
	 Button next;
	 /**
	  * Holds the value of the systemic preference; only the text restorestate makes onCreate
	  * refill the form from saved state.
	  */
	 String repop;
	 ProgressBar progressBar;
	 TextView progresstxt;
	 /**
	  * Index order matches the widgets: 0 cvs, 1 rs, 2 git, 3 renal, 4 cns, 5 musc, 6 obg, 7
	  * provdiag. Indices 0 to 7 are read without a length check, so every string split into this
	  * array must give eight parts.
	  */
	 String[] SYSTEMIC; /*Array that stores each value in the database with ":" as delimiters*/
   
	
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // autosize runs before setContentView, so the orientation is requested before the layout
        // is inflated.
        autosize();
        setContentView(R.layout.systemic);
        Bundle extras = getIntent().getExtras();/* Receive information from previous activity*/
		// Without extras, TYPE, DATA and POSITION stay null, and the contentEquals checks below
		// need TYPE to be set.
		if(extras !=null)
		{   TYPE = extras.getString("TYPE");
		    DATA = extras.getString("DATA");
		    POSITION=extras.getString("POS");
		}
        
		
		    /* Declaration of widgets as objects to control their activities on the screen*/
    	     cvs = (EditText)findViewById(R.id.editText1); 
    	     rs= (EditText)findViewById(R.id.editText2);
 	         git = (EditText)findViewById(R.id.editText5);
 	         renal = (EditText)findViewById(R.id.editText3);
 	        cns = (EditText)findViewById(R.id.editText7);
  	         musc = (EditText)findViewById(R.id.editText9);
  	         obg = (EditText)findViewById(R.id.editText91);
  	         provdiag = (EditText)findViewById(R.id.editText95);
  	         // These fields are later joined with ':' and the record with '!', so their text must
  	         // contain neither character for the splits in this class to find the right parts.
  	         recordsql.keepSeparatorsOut(cvs, rs, git, renal, cns, musc, obg, provdiag);
	         next = (Button) findViewById(R.id.button2);
	         
	         cvs.setHint("C.V.S");
	         rs.setHint("R.S");
	         git.setHint("G.I.T");
	         renal.setHint("Renal System");
	         cns.setHint("C.N.S");
	         musc.setHint("Musculoskeletal");
	         obg.setHint("OBG");
	         provdiag.setHint("Provisional Diag.");
	         
	         progressBar = (ProgressBar)findViewById(R.id.progressBar1);
	         progresstxt= (TextView)findViewById(R.id.textView999);
	         // The bar and its label are fixed at 80 percent for this step; nothing in this class
	         // changes them.
	         progressBar.setProgress(80);
	         progresstxt.setText("Progress: 80%");
	       
		
		if(TYPE.contentEquals("SEARCH"))/*Carry out predetermined task based on the users usage type (search)*/
         {
			  // Example: for DATA "b!h!h2!v!c:r:g:k:n:m:o:p!i", SECTIONS[4] is "c:r:g:k:n:m:o:p",
			  // which splits into the eight values set below.
			  String[] SECTIONS = DATA.split("!");
   			SYSTEMIC = SECTIONS[4].split(":");
   			// In this branch only the button label differs from EDIT; Next still runs the same
   			// save-and-forward handler.
   			next.setText("Next View");
         cvs.setText(SYSTEMIC[0]);
    	 rs.setText(SYSTEMIC[1]);
    	 git.setText(SYSTEMIC[2]);
    	 renal.setText(SYSTEMIC[3]);
    	 cns.setText(SYSTEMIC[4]);
  	     musc.setText(SYSTEMIC[5]);
  	   obg.setText(SYSTEMIC[6]);
  	provdiag.setText(SYSTEMIC[7]);
         }
		
		
		 SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);/* Open recordsassistant pereses as private to recover the information saved in it for restoration of last known state of app after close and re-open*/
	        // The back-key path of a new record sets this key to "restorestate". When it is set,
	        // the form is refilled from the string saved under "SYSTEMIC", except for a stored
	        // record (SEARCH, EDIT).
	        repop=settings.getString("systemic",repop);
	        if(repop.contentEquals("restorestate") && !TYPE.contentEquals("SEARCH") && !TYPE.contentEquals("EDIT"))
	        {
	        	// The string stored here is built with a space for each empty field, so split(':')
	        	// gives all eight parts. Java's split drops trailing empty strings, so an unpadded
	        	// "a::" would give only one part and SYSTEMIC[1] would throw.
	        	systemic = settings.getString("SYSTEMIC",systemic);/*get each of the elemnt value from the last known state*/
	        	SYSTEMIC = systemic.split(":");
	              	        	
	      	        	
	        	cvs.setText(SYSTEMIC[0]);
		    	 rs.setText(SYSTEMIC[1]);
		    	 git.setText(SYSTEMIC[2]);
		    	 renal.setText(SYSTEMIC[3]);
		    	 cns.setText(SYSTEMIC[4]);
		  	     musc.setText(SYSTEMIC[5]);
		  	   obg.setText(SYSTEMIC[6]);
		  	provdiag.setText(SYSTEMIC[7]);
		              
	              /*Repopulate field from the last known stored state*/
			        
		        
		         
				FIELD1= SYSTEMIC[0];
				FIELD2= SYSTEMIC[1];
				FIELD3= SYSTEMIC[2];
       			FIELD4= SYSTEMIC[3];
       			FIELD5= SYSTEMIC[4];
       			FIELD6= SYSTEMIC[5];
       			FIELD7= SYSTEMIC[6];
       			FIELD8= SYSTEMIC[7];
       			
	        }
	        
		
		// This runs after the restore block, which skips SEARCH and EDIT, so the record's own
		// text stays.
		if(TYPE.contentEquals("EDIT"))/*carry out actions for the users input type (EDIT)*/
         {
			   // This is the same section-4 parse as SEARCH; DATA needs at least five sections
			   // here and six for the later update.
			   String[] SECTIONS = DATA.split("!");
   			SYSTEMIC = SECTIONS[4].split(":");
   			next.setText("Next View");
	         cvs.setText(SYSTEMIC[0]);
	    	 rs.setText(SYSTEMIC[1]);
	    	 git.setText(SYSTEMIC[2]);
	    	 renal.setText(SYSTEMIC[3]);
	    	 cns.setText(SYSTEMIC[4]);
	  	     musc.setText(SYSTEMIC[5]);
	  	   obg.setText(SYSTEMIC[6]);
	  	provdiag.setText(SYSTEMIC[7]);
	        
	      
				FIELD1= SYSTEMIC[0];
				FIELD2= SYSTEMIC[1];
				FIELD3= SYSTEMIC[2];
    			FIELD4= SYSTEMIC[3];
    			FIELD5= SYSTEMIC[4];
    			FIELD6= SYSTEMIC[5];
    			FIELD7= SYSTEMIC[6];
    			FIELD8= SYSTEMIC[7];
         }
		
		  // Next does not write to the database; it only saves this step's text to preferences and
		  // moves on with the record string unchanged.
		  next.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					/* Form the itemised information delimited by a ":" as a single string*/
					/*NOTE: If a particular string is empty a space is reserved for that string*/
					     if(cvs.getText().toString().matches(""))
			        		{ FIELD1 = " ";}
			        	 else
			        	 {FIELD1=cvs.getText().toString();}
			        
			        	 // matches("") treats its argument as a regular expression; the empty
			        	 // pattern matches only an empty string, so text made only of spaces is
			        	 // kept as typed.
			        	 if(rs.getText().toString().matches(""))
			        	 { FIELD2= " ";
			        	 }
			        	 else
			        	 {FIELD2=rs.getText().toString();}
			        	
			        	 if(git.getText().toString().matches(""))
			        	 { FIELD3= " ";
			        	 }
			        	 else
			        	 {FIELD3=git.getText().toString();}
			        	    
			        	 if(renal.getText().toString().matches(""))
			        	 { FIELD4= " ";
			        	 }
			        	 else
			        	 {FIELD4=renal.getText().toString();}
			        	    
				        if(cns.getText().toString().matches(""))
				        	 { FIELD5= " ";
				        	 }
				        	 else
				        	 {FIELD5=cns.getText().toString();}
			        	 
				        if (musc.getText().toString().matches(""))
			        	 { FIELD6= " ";
			        	 }
			        	 else
			        	 {FIELD6=musc.getText().toString();}
			        	  
				        if(obg.getText().toString().matches(""))
				        	 { FIELD7= " ";
				        	 }
				        	 else
				        	 {FIELD7=obg.getText().toString();}
			        	
				        if(provdiag.getText().toString().matches(""))
			        	 { FIELD8= " ";
			        	 }
			        	 else
			        	 {FIELD8=provdiag.getText().toString();}
			        	
				     
					 	// Example: cvs "normal" with all other fields empty gives "normal: : : : :
					 	// : : ", which splits back into eight parts.
					 	OUTPUT_BUFFER= FIELD1+":"+ FIELD2+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+FIELD6+":"+FIELD7+":"+FIELD8;
						// Stored under the key that onCreate reads back when the restore flag is
						// set.
						SaveToPreferences("SYSTEMIC",OUTPUT_BUFFER); /*Save the current form state for app restore*/
	                  // Edits made here are not written into DATA; the next screen gets the record
	                  // string as it arrived, and this step's values only through the SYSTEMIC
	                  // preference.
	                  Intent intent = new Intent(systemic.this,investigations.class);
					  intent.putExtra("DATA",DATA); /*take data from the previous activity for possible commit to the database*/
					  intent.putExtra("TYPE",TYPE);
					  intent.putExtra("POS",POSITION);
			           startActivity(intent); /*Start the activity*/
			           // finish removes this screen so it is not left beneath the next one; coming
			           // back here goes through a new onCreate.
			           finish();
						
					
				}

	         });
		
		 
}  
    
    /**
     * Builds OUTPUT_BUFFER and FIELD1 to FIELD8 from the widgets with the same space padding as
     * the Next handler, without saving or navigating. The back-key path calls it just before
     * storing OUTPUT_BUFFER.
     */
    public void initialize()
    {
        	     if(cvs.getText().toString().matches(""))
        		{ FIELD1 = " ";}
        	 else
        	 {FIELD1=cvs.getText().toString();}
        
        	 if(rs.getText().toString().matches(""))
        	 { FIELD2= " ";
        	 }
        	 else
        	 {FIELD2=rs.getText().toString();}
        	
        	 if(git.getText().toString().matches(""))
        	 { FIELD3= " ";
        	 }
        	 else
        	 {FIELD3=git.getText().toString();}
        	    
        	 if(renal.getText().toString().matches(""))
        	 { FIELD4= " ";
        	 }
        	 else
        	 {FIELD4=renal.getText().toString();}
        	    
	        if(cns.getText().toString().matches(""))
	        	 { FIELD5= " ";
	        	 }
	        	 else
	        	 {FIELD5=cns.getText().toString();}
        	 
	        if (musc.getText().toString().matches(""))
        	 { FIELD6= " ";
        	 }
        	 else
        	 {FIELD6=musc.getText().toString();}
        	  
	        if(obg.getText().toString().matches(""))
	        	 { FIELD7= " ";
	        	 }
	        	 else
	        	 {FIELD7=obg.getText().toString();}
        	
	        if(provdiag.getText().toString().matches(""))
        	 { FIELD8= " ";
        	 }
        	 else
        	 {FIELD8=provdiag.getText().toString();}
        	

		

	 	// The result is left in the OUTPUT_BUFFER field for the caller to read, not returned.
	 	OUTPUT_BUFFER= FIELD1+":"+ FIELD2+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+FIELD6+":"+FIELD7+":"+FIELD8;
    	    
      }
    
    
    
    /*Handles Other User Required Activities In The Software*/
    
     @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only SEARCH gets the mainthree menu; EDIT and every other type share maintwo.
		if(TYPE.contentEquals("EDIT"))
			getMenuInflater().inflate(R.menu.maintwo, menu);
		else if(TYPE.contentEquals("SEARCH"))
			getMenuInflater().inflate(R.menu.mainthree, menu);
		
		else
		getMenuInflater().inflate(R.menu.maintwo, menu);
		// Returning true lets the inflated menu be shown.
		return true;
					
		}   

     @Override
 	public boolean onOptionsItemSelected(MenuItem item) {
 		// Handle item selection
 		switch (item.getItemId()) {
 		case R.id.action_list:
			 /* Calls the Dialong box to display normal values of biochemical and haematological references who would whish to get familiar with*/
			
			  Dialog dialog = new Dialog(systemic.this); 
		        // The reference dialog closes with back or an outside tap and writes nothing.
		        dialog.setCancelable(true); 
		        dialog.setCanceledOnTouchOutside(true);   
		        // requestWindowFeature must be called before content is added to the window, so it
		        // comes ahead of setContentView.
		        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		        dialog.setContentView (getLayoutInflater().inflate(R.layout.normval, null));  
		       
		        dialog.show();
		   
		 	return true;
 		case R.id.action_settings:
 			// The settings item is consumed with no action.
 			return true;
		 case R.id.action_close:
				/*Used when the user whishes to exit the application*/
			 if(TYPE.contentEquals("SEARCH"))
	 			{Intent intent = new Intent(systemic.this,MainActivity.class);
				  // SEARCH leaves without a prompt; TYPE is passed as the text "NULL", not as a
				  // null value.
				  intent.putExtra("TYPE","NULL");
				  startActivity(intent);
				  finish();
	 			}
			 else{
			   // Other types are asked first; the dialog callbacks run later on the UI thread,
			   // after this handler has already returned true.
			   AlertDialog.Builder builder = new AlertDialog.Builder(systemic.this);
				   	 builder.setTitle("Doctor Assistant");
				   	builder.setIcon(R.drawable.ic_menu_save);
					  // setCancelable(false) stops back or an outside tap from dismissing the
					  // dialog, so the user must pick Ok or Cancel.
					  builder.setMessage("Do you want to save changes?")
					         .setCancelable(false)
					         .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					             public void onClick(DialogInterface dialog, int id) {
					            	 
					            	 // EDIT rewrites the existing row; ALLOCATE and every other
					            	 // type add a new row.
					            	 if(TYPE.contentEquals("EDIT"))
					            	 {recordsql mDbHelper;
				                   mDbHelper = new recordsql(systemic.this);
					  			    
		                             /*Open the database for updating the existing record*/
				                  mDbHelper.open();
				                 mDbHelper.getTargetID();
					            	 
					            	 // Only NAME is taken from preferences in this branch; the
					            	 // other sections come from DATA.
					            	 SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);/* Open recordsassistant pereses as private*/
					       	      
					            	 
					            	 
					            	 
					            	 if(cvs.getText().toString().matches(""))
						        		{ FIELD1 = " ";}
						        	 else
						        	 {FIELD1=cvs.getText().toString();}
						        
						        	 if(rs.getText().toString().matches(""))
						        	 { FIELD2= " ";
						        	 }
						        	 else
						        	 {FIELD2=rs.getText().toString();}
						        	
						        	 if(git.getText().toString().matches(""))
						        	 { FIELD3= " ";
						        	 }
						        	 else
						        	 {FIELD3=git.getText().toString();}
						        	    
						        	 if(renal.getText().toString().matches(""))
						        	 { FIELD4= " ";
						        	 }
						        	 else
						        	 {FIELD4=renal.getText().toString();}
						        	    
							        if(cns.getText().toString().matches(""))
							        	 { FIELD5= " ";
							        	 }
							        	 else
							        	 {FIELD5=cns.getText().toString();}
						        	 
							        if (musc.getText().toString().matches(""))
						        	 { FIELD6= " ";
						        	 }
						        	 else
						        	 {FIELD6=musc.getText().toString();}
						        	  
							        if(obg.getText().toString().matches(""))
							        	 { FIELD7= " ";
							        	 }
							        	 else
							        	 {FIELD7=obg.getText().toString();}
						        	
							        if(provdiag.getText().toString().matches(""))
						        	 { FIELD8= " ";
						        	 }
						        	 else
						        	 {FIELD8=provdiag.getText().toString();}
						        	
							     
								 	OUTPUT_BUFFER= FIELD1+":"+ FIELD2+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+FIELD6+":"+FIELD7+":"+FIELD8;
						        					
						      
						      /*retrieve other fields*/
						    	 PATIENTNAME = settings.getString("NAME",PATIENTNAME);
						            
						      	/*Seprate datas in the database*/
						        		// EDIT keeps the other segments from the passed-in record
						        		// and replaces only this screen's segment with
						        		// OUTPUT_BUFFER. Index 5 is read, so DATA must hold at
						        		// least six segments.
						        		String[] SECTIONS = DATA.split("!"); 
						        		BIODATA = SECTIONS[0];
						        		HISTORY = SECTIONS[1];
						        		HISTORYTWO = SECTIONS[2];
						        		VITALS = SECTIONS[3];
						        		INVESTIGATIONS= SECTIONS[5];
						        		
						        		
						        		// Timestamp text in the default locale's date-time format,
						        		// taken at save time. POSITION must be decimal digits,
						        		// since Long.parseLong throws NumberFormatException on
						        		// null or any other text.
						        		String SYSTEMTIME = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
						                /*Update the existing record in the database*/
						        		mDbHelper.updateEntry(Long.parseLong(POSITION),PATIENTNAME,SYSTEMTIME,BIODATA,HISTORY,HISTORYTWO,VITALS,OUTPUT_BUFFER,INVESTIGATIONS);
						               
						                /*Close database*/
						                mDbHelper.close();
						                // The toast uses the application context so it can stay on
						                // screen after this activity finishes just below.
						                Toast.makeText(getApplicationContext(),"Record updated successfully",Toast.LENGTH_SHORT).show();
						                
						                // Each completed save returns to MainActivity with TYPE
						                // "NULL" and finishes this screen.
						                Intent intent = new Intent(systemic.this,MainActivity.class);
										  intent.putExtra("TYPE","NULL");
										  startActivity(intent);
										  finish();
					            	 }
					            	 else if(TYPE.contentEquals("ALLOCATE"))
					            	 {recordsql mDbHelper;
					                
						   // ALLOCATE builds a new row: every section except this screen's comes
						   // from preferences, not from DATA.
						   mDbHelper = new recordsql(systemic.this);
							  
	             /*Open the database for saving data as a new record*/
				   mDbHelper.open();
				 
				 			SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);/* Open recordsassistant pereses as private*/
						      
				 if(cvs.getText().toString().matches(""))
				{ FIELD1 = " ";}
			 else
			 {FIELD1=cvs.getText().toString();}

			 if(rs.getText().toString().matches(""))
			 { FIELD2= " ";
			 }
			 else
			 {FIELD2=rs.getText().toString();}

			 if(git.getText().toString().matches(""))
			 { FIELD3= " ";
			 }
			 else
			 {FIELD3=git.getText().toString();}

			 if(renal.getText().toString().matches(""))
			 { FIELD4= " ";
			 }
			 else
			 {FIELD4=renal.getText().toString();}

				if(cns.getText().toString().matches(""))
				 { FIELD5= " ";
				 }
				 else
				 {FIELD5=cns.getText().toString();}

				if (musc.getText().toString().matches(""))
				 { FIELD6= " ";
				 }
				 else
				 {FIELD6=musc.getText().toString();}

				if(obg.getText().toString().matches(""))
				 { FIELD7= " ";
				 }
				 else
				 {FIELD7=obg.getText().toString();}

				if(provdiag.getText().toString().matches(""))
				{ FIELD8= " ";
				}
				else
				{FIELD8=provdiag.getText().toString();}
			     
				OUTPUT_BUFFER= FIELD1+":"+ FIELD2+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+FIELD6+":"+FIELD7+":"+FIELD8;
					    							      

		

				/*save new records*/
				   PATIENTNAME = settings.getString("NAME",PATIENTNAME);
				   // If a key is missing, getString returns the field's current value, which is
				   // null on a fresh activity.
				   BIODATA = settings.getString("BIODATA",BIODATA);
		
				HISTORY = settings.getString("HISTORY",HISTORY);

				VITALS= settings.getString("VITALS",VITALS);
			     
				HISTORYTWO=settings.getString("HISTORYTWO",HISTORYTWO);	         
				
				   // Placeholder investigations section made of "Empty Field" values; the save
				   // menu path stores single spaces instead.
				   String local_investigations = "Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field";
				   
       		   String SYSTEMTIME = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
	        /*Call the function that creates an entrant (record)in the database*/
       		mDbHelper.createEntry(PATIENTNAME,SYSTEMTIME,BIODATA,HISTORY,
       		HISTORYTWO,VITALS,OUTPUT_BUFFER,local_investigations);
	       
	        /*Close database*/
	        mDbHelper.close();/*close the connection to the database and relinquish control*/
	        Toast.makeText(getApplicationContext(),"New Record created",Toast.LENGTH_SHORT).show();/* Inform the user that the changes have been made succesfully*/

	         Intent intent = new Intent(systemic.this,MainActivity.class);
			  intent.putExtra("TYPE","NULL");
			  startActivity(intent);
			  finish();
					            	 
					            	 }else
					            	 {recordsql mDbHelper;
					                
						   // Any TYPE other than EDIT and ALLOCATE creates a new row the same way
						   // as ALLOCATE.
						   mDbHelper = new recordsql(systemic.this);
							  
	             /*Open the database for saving data as a new record*/
				   mDbHelper.open();
				 
				 			SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);/* Open recordsassistant pereses as private*/
						      
				 if(cvs.getText().toString().matches(""))
				{ FIELD1 = " ";}
			 else
			 {FIELD1=cvs.getText().toString();}

			 if(rs.getText().toString().matches(""))
			 { FIELD2= " ";
			 }
			 else
			 {FIELD2=rs.getText().toString();}

			 if(git.getText().toString().matches(""))
			 { FIELD3= " ";
			 }
			 else
			 {FIELD3=git.getText().toString();}

			 if(renal.getText().toString().matches(""))
			 { FIELD4= " ";
			 }
			 else
			 {FIELD4=renal.getText().toString();}

				if(cns.getText().toString().matches(""))
				 { FIELD5= " ";
				 }
				 else
				 {FIELD5=cns.getText().toString();}

				if (musc.getText().toString().matches(""))
				 { FIELD6= " ";
				 }
				 else
				 {FIELD6=musc.getText().toString();}

				if(obg.getText().toString().matches(""))
				 { FIELD7= " ";
				 }
				 else
				 {FIELD7=obg.getText().toString();}

				if(provdiag.getText().toString().matches(""))
				{ FIELD8= " ";
				}
				else
				{FIELD8=provdiag.getText().toString();}
			     
				OUTPUT_BUFFER= FIELD1+":"+ FIELD2+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+FIELD6+":"+FIELD7+":"+FIELD8;
					    							      

			
				
				/*save new records*/
				   PATIENTNAME = settings.getString("NAME",PATIENTNAME);
				   BIODATA = settings.getString("BIODATA",BIODATA);
		
				HISTORY = settings.getString("HISTORY",HISTORY);

				VITALS= settings.getString("VITALS",VITALS);
			     
				HISTORYTWO=settings.getString("HISTORYTWO",HISTORYTWO);	         
				
				   String local_investigations = "Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field:Empty Field";
				   
       		   String SYSTEMTIME = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
	        /*Call the function that creates an entrant (record)in the database*/
       		mDbHelper.createEntry(PATIENTNAME,SYSTEMTIME,BIODATA,HISTORY,
       		HISTORYTWO,VITALS,OUTPUT_BUFFER,local_investigations);
	       
	        /*Close database*/
	        mDbHelper.close();/*close the connection to the database and relinquish control*/
	        Toast.makeText(getApplicationContext(),"New Record created",Toast.LENGTH_SHORT).show();/* Inform the user that the changes have been made succesfully*/

	         Intent intent = new Intent(systemic.this,MainActivity.class);
			  intent.putExtra("TYPE","NULL");
			  startActivity(intent);
			  finish();
					            	 }
							  
					             }
					         });
					  // Cancel leaves for MainActivity without writing to the database or to
					  // preferences.
					  builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					             public void onClick(DialogInterface dialog, int id) {
					            	 
					            	 Intent intent = new Intent(systemic.this,MainActivity.class);
									  intent.putExtra("TYPE","NULL");
									  startActivity(intent);
									  finish();
					             }
					         });
					  // show displays the dialog without blocking; the chosen button's callback
					  // does the work.
					  AlertDialog alert = builder.create();
					  alert.show();

			  
				}
		 // Returns at once for both branches; saving, if chosen, happens later in the Ok callback.
		 return true;
		 
		 // Runs the same three branches as the Ok button, but without asking first.
		 case R.id.action_save:
			 
			 if(TYPE.contentEquals("EDIT"))
         	 {recordsql mDbHelper;
      mDbHelper = new recordsql(systemic.this);
        
     /*Open the database for updating the existing record*/
      mDbHelper.open();
     mDbHelper.getTargetID();
        	 
        	 SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);/* Open recordsassistant pereses as private*/
	      
        	 
        	 
        	 
        	 if(cvs.getText().toString().matches(""))
        		{ FIELD1 = " ";}
        	 else
        	 {FIELD1=cvs.getText().toString();}
        
        	 if(rs.getText().toString().matches(""))
        	 { FIELD2= " ";
        	 }
        	 else
        	 {FIELD2=rs.getText().toString();}
        	
        	 if(git.getText().toString().matches(""))
        	 { FIELD3= " ";
        	 }
        	 else
        	 {FIELD3=git.getText().toString();}
        	    
        	 if(renal.getText().toString().matches(""))
        	 { FIELD4= " ";
        	 }
        	 else
        	 {FIELD4=renal.getText().toString();}
        	    
	        if(cns.getText().toString().matches(""))
	        	 { FIELD5= " ";
	        	 }
	        	 else
	        	 {FIELD5=cns.getText().toString();}
        	 
	        if (musc.getText().toString().matches(""))
        	 { FIELD6= " ";
        	 }
        	 else
        	 {FIELD6=musc.getText().toString();}
        	  
	        if(obg.getText().toString().matches(""))
	        	 { FIELD7= " ";
	        	 }
	        	 else
	        	 {FIELD7=obg.getText().toString();}
        	
	        if(provdiag.getText().toString().matches(""))
        	 { FIELD8= " ";
        	 }
        	 else
        	 {FIELD8=provdiag.getText().toString();}
        	

	 	OUTPUT_BUFFER= FIELD1+":"+ FIELD2+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+FIELD6+":"+FIELD7+":"+FIELD8;
        					
        
        /*retrieve other fields*/
       PATIENTNAME = settings.getString("NAME",PATIENTNAME);
            
      	/*Seprate datas in the database*/
        		String[] SECTIONS = DATA.split("!"); 
        		// As in the Ok path, sections 0 to 3 and 5 of DATA are kept and section 4 is
        		// replaced by OUTPUT_BUFFER; reading index 5 needs six sections.
        		BIODATA = SECTIONS[0];
        		HISTORY = SECTIONS[1];
        		HISTORYTWO = SECTIONS[2];
        		VITALS = SECTIONS[3];
        		INVESTIGATIONS= SECTIONS[5];
        		
        		
        		// Long.parseLong(POSITION) below throws if POS was never passed, so EDIT needs a
        		// numeric POS extra.
        		String SYSTEMTIME = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
                /*Update the existing record in the database*/
        		mDbHelper.updateEntry(Long.parseLong(POSITION),PATIENTNAME,SYSTEMTIME,BIODATA,HISTORY,HISTORYTWO,VITALS,OUTPUT_BUFFER,INVESTIGATIONS);
               
                /*Close database*/
                mDbHelper.close();
                Toast.makeText(getApplicationContext(),"Record updated successfully",Toast.LENGTH_SHORT).show();
 
                Intent intent = new Intent(systemic.this,MainActivity.class);
  				  intent.putExtra("TYPE","NULL");
  				  startActivity(intent);
  				finish();
        	 }
        	 else if(TYPE.contentEquals("ALLOCATE"))
        	 {recordsql mDbHelper;
           
   // Builds a new row from preferences, as in the Ok path.
   mDbHelper = new recordsql(systemic.this);
	  
	  /*Open the database for saving data as a new record*/
mDbHelper.open();

			SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);/* Open recordsassistant pereses as private*/
	      

if(cvs.getText().toString().matches(""))
	{ FIELD1 = " ";}
else
{FIELD1=cvs.getText().toString();}

if(rs.getText().toString().matches(""))
{ FIELD2= " ";
}
else
{FIELD2=rs.getText().toString();}

if(git.getText().toString().matches(""))
{ FIELD3= " ";
}
else
{FIELD3=git.getText().toString();}

if(renal.getText().toString().matches(""))
{ FIELD4= " ";
}
else
{FIELD4=renal.getText().toString();}

if(cns.getText().toString().matches(""))
{ FIELD5= " ";
}
else
{FIELD5=cns.getText().toString();}

if (musc.getText().toString().matches(""))
{ FIELD6= " ";
}
else
{FIELD6=musc.getText().toString();}

if(obg.getText().toString().matches(""))
{ FIELD7= " ";
}
else
{FIELD7=obg.getText().toString();}

if(provdiag.getText().toString().matches(""))
{ FIELD8= " ";
}
else
{FIELD8=provdiag.getText().toString();}

OUTPUT_BUFFER= FIELD1+":"+ FIELD2+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+FIELD6+":"+FIELD7+":"+FIELD8;
					     							      

	
	
	/*save new records*/
	PATIENTNAME = settings.getString("NAME",PATIENTNAME);
	BIODATA = settings.getString("BIODATA",BIODATA);

HISTORY = settings.getString("HISTORY",HISTORY);

VITALS= settings.getString("VITALS",VITALS);

HISTORYTWO=settings.getString("HISTORYTWO",HISTORYTWO);	         

// Here the placeholder investigations section is single spaces separated by ':', where the Ok path
// stores "Empty Field" text.
String local_investigations = " : : : : : : : : : : : : : : : : : : : ";
	 String SYSTEMTIME = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
/*Call the function that creates an entrant (record)in the database*/
mDbHelper.createEntry(PATIENTNAME,SYSTEMTIME,BIODATA,HISTORY,
HISTORYTWO,VITALS,OUTPUT_BUFFER,local_investigations);

/*Close database*/
mDbHelper.close();/*close the connection to the database and relinquish control*/
Toast.makeText(getApplicationContext(),"New Record created",Toast.LENGTH_SHORT).show();/* Inform the user that the changes have been made succesfully*/

 Intent intent = new Intent(systemic.this,MainActivity.class);
  intent.putExtra("TYPE","NULL");
  startActivity(intent);
  finish();
        	
        	 
        	 }else
        	 {recordsql mDbHelper;
           
   // Any TYPE other than EDIT and ALLOCATE, SEARCH included, reaches this branch and creates a new
   // row.
   mDbHelper = new recordsql(systemic.this);
	  
	  /*Open the database for saving data as a new record*/
mDbHelper.open();

			SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);/* Open recordsassistant pereses as private*/
	      

if(cvs.getText().toString().matches(""))
	{ FIELD1 = " ";}
else
{FIELD1=cvs.getText().toString();}

if(rs.getText().toString().matches(""))
{ FIELD2= " ";
}
else
{FIELD2=rs.getText().toString();}

if(git.getText().toString().matches(""))
{ FIELD3= " ";
}
else
{FIELD3=git.getText().toString();}

if(renal.getText().toString().matches(""))
{ FIELD4= " ";
}
else
{FIELD4=renal.getText().toString();}

if(cns.getText().toString().matches(""))
{ FIELD5= " ";
}
else
{FIELD5=cns.getText().toString();}

if (musc.getText().toString().matches(""))
{ FIELD6= " ";
}
else
{FIELD6=musc.getText().toString();}

if(obg.getText().toString().matches(""))
{ FIELD7= " ";
}
else
{FIELD7=obg.getText().toString();}

if(provdiag.getText().toString().matches(""))
{ FIELD8= " ";
}
else
{FIELD8=provdiag.getText().toString();}

OUTPUT_BUFFER= FIELD1+":"+ FIELD2+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+FIELD6+":"+FIELD7+":"+FIELD8;
					     							      

	
	
	/*save new records*/
	PATIENTNAME = settings.getString("NAME",PATIENTNAME);
	BIODATA = settings.getString("BIODATA",BIODATA);

HISTORY = settings.getString("HISTORY",HISTORY);

VITALS= settings.getString("VITALS",VITALS);

HISTORYTWO=settings.getString("HISTORYTWO",HISTORYTWO);	         

String local_investigations = " : : : : : : : : : : : : : : : : : : : ";
	 String SYSTEMTIME = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
/*Call the function that creates an entrant (record)in the database*/
mDbHelper.createEntry(PATIENTNAME,SYSTEMTIME,BIODATA,HISTORY,
HISTORYTWO,VITALS,OUTPUT_BUFFER,local_investigations);

/*Close database*/
mDbHelper.close();/*close the connection to the database and relinquish control*/
Toast.makeText(getApplicationContext(),"New Record created",Toast.LENGTH_SHORT).show();/* Inform the user that the changes have been made succesfully*/

 Intent intent = new Intent(systemic.this,MainActivity.class);
  intent.putExtra("TYPE","NULL");
  startActivity(intent);
finish();
        	 }
			 
			// Consumes the click for all three branches.
			return true;
			
		default:
			// Unhandled items fall through to the framework default.
			return super.onOptionsItemSelected(item);
		}

	}

     /**
      * Writes one string to the same preferences file that onCreate and the save paths read.
      * commit writes synchronously, so the value is stored before the caller starts the next
      * activity.
      */
     public void SaveToPreferences(String KEY_VALUE,String PARAMETER)
	    {
	    	SharedPreferences settings =getSharedPreferences("recordsassistantpreferences",MODE_PRIVATE);
		    SharedPreferences.Editor editor= settings.edit();
		    editor.putString(KEY_VALUE,PARAMETER);
		    editor.commit();  	
	    }
     @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {

	  switch (keyCode) {

	  
	  case KeyEvent.KEYCODE_MENU:
	  // The hardware menu key opens the calendar's time view through a VIEW intent; returning true
	  // stops the key's default handling.
	  Intent i = new Intent("android.intent.action.VIEW");
	  Toast.makeText(getApplicationContext(),"Viewing Appointments",Toast.LENGTH_SHORT).show();
	  i.setData(Uri.parse("content://com.android.calendar/time"));
	  startActivity(i);

	   return true;
	  
	  
	  case KeyEvent.KEYCODE_BACK:
		  // Back always leads to the vitals screen; the three branches differ only in the extras
		  // they pass and the state they save.
		  if(TYPE.contentEquals("SEARCH"))
		  {
			  // SEARCH passes DATA and TYPE but no POS.
			  Intent intent = new Intent(systemic.this,vitals.class);
	           intent.putExtra("DATA",DATA);
	           intent.putExtra("TYPE",TYPE);
	           startActivity(intent);
	           finish(); 
		  }
		 else if(TYPE.contentEquals("EDIT"))
		 {Intent intent = new Intent(systemic.this,vitals.class);
        intent.putExtra("DATA",DATA);
        intent.putExtra("TYPE",TYPE);
        intent.putExtra("POS",POSITION);
        startActivity(intent);
        finish(); }
		 else
		 {Intent intent = new Intent(systemic.this,vitals.class);
         intent.putExtra("DATA",DATA);
         // A new record goes back with TYPE "refill".
         intent.putExtra("TYPE","refill");
         SaveToPreferences("vitals","restorestate");//set next activities to populate from recordsassistantpreferences
     	SaveToPreferences("systemic","restorestate");
     	// initialize must run first: it fills OUTPUT_BUFFER from the widgets, and the next call
     	// stores it; without it the saved value would be stale or null.
     	initialize();
         SaveToPreferences("SYSTEMIC",OUTPUT_BUFFER);/*Save the current form state for app restore*/
         startActivity(intent);
         finish(); }
		   
	   // Returning true stops the default back action, which would otherwise finish this screen
	   // without these steps.
	   return true;
	   

	  default:
	   // Other keys get the framework's default handling.
	   return super.onKeyDown(keyCode, event);
	  }
	 }
 /*Forces landscape orientation on normal, small and undefined screen sizes*/
    
    	

public void autosize() {
      // screenLayout packs several flags; masking with SCREENLAYOUT_SIZE_MASK keeps only the size
      // class. Example: a normal-size screen masks to SCREENLAYOUT_SIZE_NORMAL and is locked to
      // landscape.
      int screenLayout= getResources().getConfiguration().screenLayout;

		// Large and xlarge screens keep their default orientation.
		if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)== Configuration.SCREENLAYOUT_SIZE_NORMAL)
		{setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);}
		else if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)== Configuration.SCREENLAYOUT_SIZE_SMALL)
		{setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);}
		else if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)== Configuration.SCREENLAYOUT_SIZE_UNDEFINED)
		{ setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);}
	

}


    
}
