/*
 * Shows a patient's general details in a form and turns the edited form back into one colon-joined
 * biodata string. The incoming DATA is split on "!" into sections. The first section is split on
 * ":" into name, age, gender, occupation, address, contact and email, in that order. Next stores
 * the new biodata and the name in shared preferences and hands TYPE, POS and the unchanged DATA to
 * the history screen. The menu's save and close actions instead join the new biodata with DATA's
 * other sections and update the database row named by POS. All these handlers share FIELD1 to
 * FIELD7 and GENDER, which are rewritten just before each string is built.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import java.text.DateFormat;
import java.util.Calendar;

public class biodataviewer extends Activity
{
	EditText name, age, address, contact, email, occupation;
	RadioButton male, female;
	Button next;
	

	Context context;
	
	
	/**
	 * TYPE picks the mode, and both "SEARCH" and "EDIT" prefill the form from DATA. POSITION is
	 * the row id as text and is parsed with Long.parseLong when saving.
	 */
	String DATA, TYPE, PATIENTNAME;
    public boolean flash = false;
    public Camera camera;
    Camera.Parameters params;
  
    
	
	String POSITION;

	
	
	String BIODATA,HISTORY, HISTORYTWO, SYSTEMIC, INVESTIGATIONS, VITALS;
    
    /**
     * Only the radio buttons' click handlers change this. While it stays "Unspecified", the save
     * paths leave FIELD7 as it was, so a record opened in SEARCH or EDIT mode keeps its stored
     * gender.
     */
    String GENDER = "Unspecified"; 
    /**
     * Appended to the name before it is stored under the NAME preference key, so a name "Ann" is
     * stored as "Ann ".
     */
    String namespace = " ";

	
	/**
	 * FIELD1 to FIELD6 hold name, age, occupation, address, contact and email, and FIELD7 holds
	 * the gender. The output string puts FIELD7 third, between age and occupation, to match the
	 * order read back into BIO.
	 */
	String FIELD1,FIELD2,FIELD3,FIELD4, FIELD5, FIELD6, FIELD7,FIELD8,FIELD9,FIELD10, FIELD11, FIELD12, FIELD13, FIELD14;
    
    /**
     * Indexes 0 to 6 are read directly, so the first DATA section needs seven colon-separated
     * parts. Empty form fields are saved as a single space rather than "", because String.split
     * drops trailing empty parts and would otherwise shorten this array.
     */
    String[] BIO;
    

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Runs before the layout is set and requests landscape on small, normal and undefined
		// screen sizes.
		autosize();
		
		setContentView(R.layout.generalinfo);
		
		// Without extras TYPE stays null, and the contentEquals checks below need it to be set.
		Bundle extras = getIntent().getExtras();
		if (extras != null) 
		{
			TYPE = extras.getString("TYPE");
			DATA = extras.getString("DATA");
			POSITION = extras.getString("POS");
			
		}
		
	
					
		name = (EditText)findViewById(R.id.editText1);
		age = (EditText)findViewById(R.id.editText2);
		occupation = (EditText)findViewById(R.id.editText5);
		address= (EditText)findViewById(R.id.editText3);
		contact= (EditText)findViewById(R.id.editText7);
		email= (EditText)findViewById(R.id.editText9);
		recordsql.keepSeparatorsOut(name, age, occupation, address, contact, email);
		
		male = (RadioButton)findViewById(R.id.radio1);
		female = (RadioButton)findViewById(R.id.radio2);
		
		next = (Button)findViewById(R.id.button2);
		
	

			
		
		
	    // SEARCH mode fills the form from the stored record. For example, a first section
	    // "Ann:40:Female:Nurse:Town:555:none" gives BIO[0] "Ann" and BIO[2] "Female", so the
	    // female button is checked.
	    if(TYPE.contentEquals("SEARCH"))
		{
		
		    String[] SECTIONS = DATA.split("!");
		    BIO = SECTIONS[0].split(":");
			next.setText("Next View");
			name.setText(BIO[0]);
			age.setText(BIO[1]);
		
			
			// A stored gender other than Male or Female leaves both buttons unchecked.
			if(BIO[2].contentEquals("Male"))
			{
				male.setChecked(true);
			}

			if(BIO[2].contentEquals("Female"))
			{
				female.setChecked(true);
			}
			
			
			occupation.setText(BIO[3]);
			address.setText(BIO[4]);
			contact.setText(BIO[5]);
			email.setText(BIO[6]);
			// Next writes FIELD7 as the gender, so it starts as the stored one.
			FIELD7 = BIO[2];
			
		}
	    
	
	    // EDIT mode also copies each BIO part into the FIELD variables. The save paths reread
	    // FIELD1 to FIELD6 from the form, so only FIELD7 carries a stored value into a save
	    // unchanged.
	    if(TYPE.contentEquals("EDIT"))
		{

	    	 String[] SECTIONS = DATA.split("!");
			 BIO = SECTIONS[0].split(":");

			next.setText("Next View");
		
			
			name.setText(BIO[0]);
			age.setText(BIO[1]);
		
			if(BIO[2].contentEquals("Male"))
			{
				male.setChecked(true);
			}

			if(BIO[2].contentEquals("Female"))
			{
				female.setChecked(true);
			}
			
			
			occupation.setText(BIO[3]);
			address.setText(BIO[4]);
			contact.setText(BIO[5]);
			email.setText(BIO[6]);
			
			FIELD1 = BIO[0];
			FIELD2 = BIO[1];
			FIELD7 = BIO[2];
			FIELD3 = BIO[3];
			FIELD4 = BIO[4];
			FIELD5 = BIO[5];
			FIELD6 = BIO[6]; 
			
		}


	    
       // Clicking male sets GENDER and unchecks female by hand, which keeps the two buttons
       // exclusive. GENDER returns to Unspecified only if the button reads unchecked after the
       // click.
       male.setOnClickListener(new View.OnClickListener() 
       {
		
		@Override
		public void onClick(View v)
		{
			
			boolean checked = male.isChecked();

			if(checked == true)
			{
				GENDER = "Male";
				female.setChecked(false);
			}else{
				GENDER = "Unspecified";
			}
			
		}
	});   
	   
	
	// Mirrors the male handler: a checked female button unchecks male and sets GENDER to Female.
	female.setOnClickListener(new View.OnClickListener() 
      {
	
	@Override
	public void onClick(View v)
	{

		boolean checked = female.isChecked();

		if(checked == true)
		{
			male.setChecked(false);
			GENDER = "Female";
		}else{
			GENDER = "Unspecified";
		}
		
	}
});	 
    
			
		name.setHint("Enter name");
		age.setHint("Enter age");
		occupation.setHint("Enter occupation");
		address.setHint("Enter address");
		contact.setHint("Enter contact");
		email.setHint("Enter email");
 	
		// Next rebuilds the biodata from the form and opens the history screen without writing to
		// the database. Here an empty name becomes "Empty Field", while the menu save paths use a
		// space.
		next.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				
				// matches("") is true only for an empty string, so a name made of spaces counts as
				// filled.
				if(name.getText().toString().matches(""))
				{
					FIELD1 = "Empty Field";
					SaveToPreferences("NAME", "NO NAME");
				
					
				}else{
					FIELD1 = name.getText().toString();
					SaveToPreferences("NAME", name.getText().toString() + namespace);
				
				}
				
				if(age.getText().toString().matches(""))
				{
					
					FIELD2 = " ";
				}else{
					FIELD2 = age.getText().toString();
				}
				
               // If GENDER is still Unspecified, neither branch runs and FIELD7 keeps whatever
               // onCreate set.
               if( GENDER.contentEquals("Male"))
               {
            	   FIELD7 = "Male";
               }
               
              if( GENDER.contentEquals("Female"))
              {
            	  FIELD7 = "Female";
              }
				
				
				if(occupation.getText().toString().matches(""))
				{
					FIELD3 = " ";
				}else{
					FIELD3 = occupation.getText().toString();
				}
				
					if(address.getText().toString().matches(""))
					{
						FIELD4 = " ";
					}else{
						FIELD4 = address.getText().toString();
					}
					
					if(contact.getText().toString().matches(""))
					{
						FIELD5 = " ";
					}else{
						FIELD5 = contact.getText().toString();
					}
					
					if(email.getText().toString().matches(""))
					{
						FIELD6 = " ";
					}else{
						FIELD6 = email.getText().toString();
					}
					
					// Seven parts in BIO order; for example, with an empty email the result is
					// "Ann:40:Female:Nurse:Town:555: ".
					String OUTPUT_BUFFER = (FIELD1+":"+FIELD2+":"+FIELD7+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+FIELD6);
					
				
				
				
					//--------------------PASSES BIODATA ON TO THE HISTORY SCREEN---------------------    
	                    
						
					 SaveToPreferences("BIODATA",OUTPUT_BUFFER);
	                   
	                    // DATA goes on unchanged with TYPE and POS, so later screens still get the
	                    // other sections. The new biodata reaches them only through the BIODATA
	                    // preference.
	                    Intent history = new Intent(biodataviewer.this, history.class);
	                    history.putExtra("TYPE", TYPE);
	                    history.putExtra("POS", POSITION);
	                    history.putExtra("DATA", DATA);
	                    
	        			startActivity(history);
	        			
	        			// finish removes this screen, so going back from history does not return
	        			// here.
	        			finish();
	                
	                   
	
				
			}
		});
		
    
	    
	}
	

    /**
     * EDIT mode gets the maintwo menu and SEARCH mode gets mainthree. Any other TYPE inflates
     * nothing and shows an empty menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
    	// Inflate the menu; this adds items to the action bar if it is present.
    	if(TYPE.contentEquals("EDIT"))
    	{   
        getMenuInflater().inflate(R.menu.maintwo, menu);
    	}
    	
    	
    	if(TYPE.contentEquals("SEARCH"))
    	{   
        getMenuInflater().inflate(R.menu.mainthree, menu);
    	}
    	
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
        switch (item.getItemId()) 
        {
        // Shows the normval layout in an untitled dialog that closes on back or on a touch outside
        // it.
        case R.id.action_list:
        	
            Dialog dialog = new Dialog(biodataviewer.this);
    		dialog.setCancelable(true);
    		dialog.setCanceledOnTouchOutside(true);
    		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    		dialog.setContentView(getLayoutInflater().inflate(R.layout.normval, null));
    		dialog.show();
    		return true;
    
    		
    		
  		   case R.id.action_close:
          	
  		       // In SEARCH mode, closing just returns to MainActivity with TYPE "NULL"; otherwise
  		       // a dialog asks whether to save first.
  		       if(TYPE.contentEquals("SEARCH"))
           	   {
  		    	   
				Intent main = new Intent(biodataviewer.this, MainActivity.class);
				main.putExtra("TYPE","NULL");
	    		startActivity(main);
	    		
	    		finish();
	    		
  		       } else{
  		       
  		       
  		    // asks whether the changes should be saved before closing
    	        AlertDialog.Builder builder = new AlertDialog.Builder(biodataviewer.this);
    		 	builder.setTitle("Doctor Assistant");
    		 	builder.setIcon(R.drawable.ic_menu_save);
    		 	builder.setMessage("Do you want to save changes?")
    			  .setCancelable(false)
    			  .setPositiveButton("Ok", new DialogInterface.OnClickListener()
    			  {
    			  public void onClick(DialogInterface dialog, int id)
    			  {
    				
    			

				// The record is updated only in EDIT mode and only when the name is filled in. An
				// empty name shows a toast and stores NO NAME, and the dialog closes without
				// updating the row.
				if(TYPE.contentEquals("EDIT"))
				{				
					if(name.getText().toString().matches(""))
					{
						FIELD1 = " ";
						Toast.makeText(getApplicationContext(), "Please enter name of patient", Toast.LENGTH_SHORT).show();
						SaveToPreferences("NAME", "NO NAME");

						
					}else{
						FIELD1 = name.getText().toString();
						SaveToPreferences("NAME", FIELD1 + namespace);


						
					
					
					if(age.getText().toString().matches(""))
					{
						
						FIELD2 = " ";
					}else{
						FIELD2 = age.getText().toString();
					}
					
					if( GENDER.contentEquals("Male"))
		               {
		            	   FIELD7 = "Male";
		               }
		               
		              if( GENDER.contentEquals("Female"))
		              {
		            	  FIELD7 = "Female";
		              }
					
					
					if(occupation.getText().toString().matches(""))
					{
						FIELD3 = " ";
					}else{
						FIELD3 = occupation.getText().toString();
					}
					
						if(address.getText().toString().matches(""))
						{
							FIELD4 = " ";
						}else{
							FIELD4 = address.getText().toString();
						}
						
						if(contact.getText().toString().matches(""))
						{
							FIELD5 = " ";
						}else{
							FIELD5 = contact.getText().toString();
						}
						
						if(email.getText().toString().matches(""))
						{
							FIELD6 = " ";
						}else{
							FIELD6 = email.getText().toString();
						}
						
						String OUTPUT_BUFFER = (FIELD1+":"+FIELD2+":"+FIELD7+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+FIELD6);
						
						
		                   
		               
					
						
						
						
						// The helper is opened before the update and closed right after it.
						recordsql mDbHelper = new recordsql(biodataviewer.this);
			            mDbHelper.open();
			            
			            mDbHelper.getTargetID();
			            
			            
			          
			             
			            	// Sections 1 to 5 are history, second history, vitals, systemic and
			            	// investigations. They are passed back unchanged, so only the row's
			            	// biodata changes. DATA must have at least six "!"-separated sections.
			            	String[] SECTIONS = DATA.split("!");
			 				HISTORY = SECTIONS[1];
			 				HISTORYTWO = SECTIONS[2];
			 				VITALS = SECTIONS[3];
			 				SYSTEMIC = SECTIONS[4];
			 				INVESTIGATIONS = SECTIONS[5];


			       //----------------------------------------------------------------------------------------------------------------------//
			
			              String SYSTEMTIME = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
			             
			              // Writes the name, the current date and time formatted for the default
			              // locale, the new biodata and the five unchanged sections to the row
			              // whose id POSITION holds.
			              mDbHelper.updateEntry(Long.parseLong(POSITION),FIELD1, SYSTEMTIME, OUTPUT_BUFFER,HISTORY,HISTORYTWO,VITALS, SYSTEMIC, INVESTIGATIONS);
			              
			              mDbHelper.close();
						 
						Toast.makeText(getApplicationContext(), "Record updated successfully", Toast.LENGTH_SHORT).show();
						

						Intent main = new Intent(biodataviewer.this, MainActivity.class);
						main.putExtra("TYPE","NULL");
			    		startActivity(main);
			    		
			    		finish();

						
		               
					
					
				}
				}
  		    	   
    			  }
    			  });
    		 	
    		 	// Cancel finishes the screen without saving and without starting MainActivity.
    		 	builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
    		 	{
		 		     public void onClick(DialogInterface dialog, int id)
		 		     {
		 		    	finish();
		 		     }
    		 	});
    		 	
    		 	
    			 AlertDialog alert = builder.create();
    			 alert.show();
    			 
  		       }
    		 	
    		return true;
    		
    	
    		
    		   // Performs the same update as the close dialog's Ok button, but without checking
    		   // for EDIT mode.
    		   case R.id.action_save:
    			    		 	

    				if(name.getText().toString().matches(""))
    				{
    					FIELD1 = " ";
     					Toast.makeText(getApplicationContext(), "Please enter name of patient", Toast.LENGTH_SHORT).show();
    					SaveToPreferences("NAME", "NO NAME");

    					
    				}else{
    					FIELD1 = name.getText().toString();
    					SaveToPreferences("NAME", FIELD1 + namespace);

    					
    					if(age.getText().toString().matches(""))
    					{
    						
    						FIELD2 = " ";
    					}else{
    						FIELD2 = age.getText().toString();
    					}
    					
    					if( GENDER.contentEquals("Male"))
    		               {
    		            	   FIELD7 = "Male";
    		               }
    		               
    		              if( GENDER.contentEquals("Female"))
    		              {
    		            	  FIELD7 = "Female";
    		              }
    					
    					
    					if(occupation.getText().toString().matches(""))
    					{
    						FIELD3 = " ";
    					}else{
    						FIELD3 = occupation.getText().toString();
    					}
    					
    						if(address.getText().toString().matches(""))
    						{
    							FIELD4 = " ";
    						}else{
    							FIELD4 = address.getText().toString();
    						}
    						
    						if(contact.getText().toString().matches(""))
    						{
    							FIELD5 = " ";
    						}else{
    							FIELD5 = contact.getText().toString();
    						}
    						
    						if(email.getText().toString().matches(""))
    						{
    							FIELD6 = " ";
    						}else{
    							FIELD6 = email.getText().toString();
    						}
    						
    						String OUTPUT_BUFFER = (FIELD1+":"+FIELD2+":"+FIELD7+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+FIELD6);
    						
    					
    						
    						
    						recordsql mDbHelper = new recordsql(biodataviewer.this);
    			            mDbHelper.open();
    			            
    			            mDbHelper.getTargetID();
    			            
    			            
    			             SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);
    			             
    			             
    			            	String[] SECTIONS = DATA.split("!");
	    					    			
    			            	HISTORY = SECTIONS[1];
	    	        			HISTORYTWO = SECTIONS[2];
	    	        			VITALS = SECTIONS[3];
	    	        			SYSTEMIC = SECTIONS[4];
	    	        			INVESTIGATIONS = SECTIONS[5];
	    	        			// NAME was committed a few lines above, so this reads back FIELD1
	    	        			// with its trailing space.
	    	        			PATIENTNAME = settings.getString("NAME", PATIENTNAME);
	    	        
	    				
	    				//----------------------------------------------------------------------------------------------------------------------//
	    				
	    				
	    		            String SYSTEMTIME = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
	    		            
	    				
	    		          mDbHelper.updateEntry(Long.parseLong(POSITION),FIELD1, SYSTEMTIME, OUTPUT_BUFFER,HISTORY,HISTORYTWO,VITALS, SYSTEMIC, INVESTIGATIONS);
	    		          
	    		          mDbHelper.close();
						 
						Toast.makeText(getApplicationContext(), "Record updated successfully", Toast.LENGTH_SHORT).show();
						
						
						Intent main = new Intent(biodataviewer.this, MainActivity.class);
						main.putExtra("TYPE","NULL");
			    		startActivity(main);
			    		
			    		finish();
    			     
    					
     			 }
		
    		
    		// Returns true whether or not the record was saved.
    		return true;
    		default:
    		return super.onOptionsItemSelected(item);	
    		
    		
        }
        
        
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	switch(keyCode)
    	{
    	// The hardware menu key opens a calendar view at the current time, through an ACTION_VIEW
    	// intent on a calendar content Uri.
    	case KeyEvent.KEYCODE_MENU:
    		Intent i = new Intent(Intent.ACTION_VIEW);
			Toast.makeText(getApplicationContext(), "Viewing Appointments", Toast.LENGTH_SHORT).show();
			i.setData(Uri.parse("content://com.android.calendar/time"));
			startActivity(i);
    		break;
    		
    	// Back closes the screen without saving or asking. Both handled keys return true, so the
    	// system does not act on them as well.
    	case KeyEvent.KEYCODE_BACK:
    	finish();
    	break;
    		
    	default:
    	return super.onKeyDown(keyCode, event);	
    	
    	}
    	return true;	
    }
    
/**
 * The file name must match every reader of "recordsassistantpreferences".
 * commit writes synchronously, and its result is ignored.
 */
public void SaveToPreferences(String KEY_VALUE, String PARAMETER)
    {
    	SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);


	      SharedPreferences.Editor editor = settings.edit();
	      // Overwrites any earlier value stored under the same key.
	      editor.putString(KEY_VALUE, PARAMETER);



	      // Commit the edits!
	      editor.commit();
    }
    
   
    
    public void autosize()
	{ //locks landscape orientation on normal, small and undefined screen sizes
		
		// Masking screenLayout keeps only the size bits. Large and extra-large sizes match no
		// case, so their orientation is left unchanged.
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
			
}
