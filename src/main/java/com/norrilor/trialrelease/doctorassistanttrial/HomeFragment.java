/*
 * Collects a patient's general details and passes on to the history activity. The form is filled
 * first from the saved instance state, then, when the biodata preference equals "restorestate",
 * from the colon-joined BIODATA preference, so those values win where both exist. The radio
 * buttons keep GENDER current through onClick. Next needs a name; it writes NAME and BIODATA to
 * the recordsassistantpreferences file, starts history with TYPE RECORD and finishes the host
 * activity.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

public class HomeFragment extends Fragment  implements View.OnClickListener {     
 	EditText name,age,occupation,address,contact,email;
 	Button next;
 	/**
 	 * Stays "Unspecified" until a radio button is checked; only Male or Female are copied into
 	 * FIELD7.
 	 */
 	String GENDER = "Unspecified";
 	/**
 	 * Appended to the name when it is stored under NAME, so "Ann" is saved as "Ann ".
 	 */
 	String namespace = " ";
 	/**
 	 * FIELD1 to FIELD7 hold the parts of BIODATA and are joined in the order 1, 2, 7, 3, 4, 5, 6:
 	 * name, age, gender, occupation, address, contact, email.
 	 */
 	String FIELD1,FIELD2,FIELD3,FIELD4,FIELD5,FIELD6,FIELD7,FIELD8,FIELD9,FIELD10,FIELD11,FIELD12,FIELD13,FIELD14;
 	
    /**
     * Bundle keys that onSaveInstanceState writes and onCreateView reads back when the fragment is
     * recreated.
     */
    private static final String KEY_NAME = "name",  KEY_AGE = "age",KEY_GENDER = 
	         "gender", KEY_OCCUPATION = "occupation",KEY_ADDRESS = "address",
	         KEY_CONTACT = "contact", KEY_EMAIL = "email";
 	
 	String[] BIO;
 	String raw_input;
 	RadioButton male,female;
 	Context context;
 	String repop;
 	
     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container,
             Bundle savedInstanceState) {
    	 
    	 autosize();
    	 
        	View rootView = inflater.inflate(R.layout.generalinfo, container, false);
        	
        	 Toast.makeText(getActivity(), "Navigation Menu is minimized to the left", Toast.LENGTH_SHORT).show();
        	
        name = (EditText)rootView.findViewById(R.id.editText1);
        age= (EditText)rootView.findViewById(R.id.editText2);
        occupation = (EditText)rootView.findViewById(R.id.editText5);
        address = (EditText)rootView.findViewById(R.id.editText3);
        contact = (EditText)rootView.findViewById(R.id.editText7);
        email = (EditText)rootView.findViewById(R.id.editText9);
        recordsql.keepSeparatorsOut(name, age, occupation, address, contact, email);
        
        male = (RadioButton)rootView.findViewById(R.id.radio1);
        female = (RadioButton)rootView.findViewById(R.id.radio2);
        
       next = (Button)rootView.findViewById(R.id.button2);
    
        		male.setOnClickListener(this);
        		female.setOnClickListener(this);
 
        		name.setHint("Enter name");
        		age.setHint("Enter age");
        		occupation.setHint("Enter occupation");
        		address.setHint("Enter address");
        	    contact.setHint("Enter contact");
        	    email.setHint("Enter email");
        	
        	// Non-null only when the fragment is recreated, as after a rotation. setChecked does
        	// not fire the OnClickListener, so GENDER is restored directly rather than through
        	// onClick.
        	if(savedInstanceState!=null)
        	{
        		name.setText(savedInstanceState.getString(KEY_NAME));
        		age.setText(savedInstanceState.getString(KEY_AGE));
        		GENDER = savedInstanceState.getString(KEY_GENDER);
        		if(savedInstanceState.getString(KEY_GENDER).contentEquals("Male"))
        			{
        			male.setChecked(true);
        			}
	
        		if(savedInstanceState.getString(KEY_GENDER).contentEquals("Female"))
        			{
        			female.setChecked(true);
        			}
        		occupation.setText(savedInstanceState.getString(KEY_OCCUPATION));
        		address.setText(savedInstanceState.getString(KEY_ADDRESS));
        		contact.setText(savedInstanceState.getString(KEY_CONTACT));
        		email.setText(savedInstanceState.getString(KEY_EMAIL));
        	}
        	
        	// Default entry prepopulators
        	SharedPreferences settings = getActivity().getSharedPreferences("recordsassistantpreferences", Context.MODE_PRIVATE);
       	 	repop = settings.getString("biodata", repop);
       	 		
        	if(repop.contentEquals("restorestate"))
        	{
 
       	 	raw_input = settings.getString("BIODATA", raw_input);
       	 
       	 	// Split in the same order Next joins it, so BIO[0] is the name, BIO[2] the gender and
       	 	// BIO[6] the email; "Ann:30:Female: : : : " gives seven parts with single spaces for
       	 	// the blank ones.
       	 	BIO = raw_input.split(":");
 
       	 	name.setText(BIO[0]);
       	 	age.setText(BIO[1]);
       	 	if(BIO[2].contentEquals("Male")){male.setChecked(true);}
       	 	if(BIO[2].contentEquals("Female")){female.setChecked(true);}
       	 	occupation.setText(BIO[3]);
       	 	address.setText(BIO[4]);
       	 	contact.setText(BIO[5]);
       	 	email.setText(BIO[6]);
       	 	
       	 // The FIELDs are preset from the restored values. Next overwrites every one but FIELD7,
       	 // so a restored gender survives if no radio button is touched.
       	 FIELD1 = BIO[0];
    	 FIELD2 = BIO[1];
    	 FIELD7 = BIO[2];
    	 FIELD3 = BIO[3];
    	 FIELD4 = BIO[4];
    	 FIELD5 = BIO[5];
    	 FIELD6 = BIO[6];
       	}
		
       next.setOnClickListener(new View.OnClickListener()
       {

				@Override
				public void onClick(View v) {
					
					// matches("") is true only for an empty string, so a name made of spaces
					// passes the check.
					if(name.getText().toString().matches(""))
					{
						
						 Toast.makeText(getActivity(), "Please enter the name of the patient then click Next", Toast.LENGTH_SHORT).show();  
						
					}
				else{	
	
					///////////////INFORMATION ADDING CODES////////
				
				 if(name.getText().toString().matches(""))
				  {
					 FIELD1 = "Empty Field";
					  SaveToPreferences("NAME","NO NAME");
				  }
				  else{
					  
					  FIELD1 = name.getText().toString();
					  // Only NAME is saved here; the other fields reach the preferences only as
					  // parts of BIODATA below.
					  SaveToPreferences("NAME",name.getText().toString()+namespace);
					  
					  }
				
				  // Blank optional fields become one space, not empty text, so BIODATA always
				  // splits back into seven parts; split(":") drops trailing empty strings, and
				  // "Ann::::::" would give only one.
				  if(age.getText().toString().matches(""))
				  {FIELD2 = " ";}
				  else
					  {
					  FIELD2 = age.getText().toString();
					  }
				
				  // FIELD7 changes only for Male or Female; while GENDER is Unspecified it keeps
				  // the value from the restored BIODATA.
				  if(GENDER.contentEquals("Male"))
				  {
					  FIELD7 = "Male";
				  }
				  
				  if(GENDER.contentEquals("Female"))
				  {
					  FIELD7 = "Female";
				  }
				  
				  if(occupation.getText().toString().matches(""))
				  {FIELD3 = " ";}
				  else
					  {FIELD3 = occupation.getText().toString();}
				
				  if(address.getText().toString().matches(""))
				  {FIELD4 = " ";}
				  else
					  {FIELD4 = address.getText().toString();}
				
				  if(contact.getText().toString().matches(""))
				  {FIELD5 = " ";}
				  else
					  {FIELD5 = contact.getText().toString();}
	
				  if(email.getText().toString().matches(""))
				  {FIELD6 = " ";}
				  else
					  {FIELD6 = email.getText().toString();}
				  
				  // Example: name Ann, age 30, Female and the rest blank give "Ann:30:Female: : :
				  // : ".
				  String OUTPUT_BUFFER = FIELD1+":"+FIELD2+":"+FIELD7+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+FIELD6;
				// commit writes synchronously, so the value is stored before history is started.
				SaveToPreferences("BIODATA",OUTPUT_BUFFER);
				
				Intent history1 = new Intent(getActivity(),history.class);
				history1.putExtra("TYPE","RECORD");
				history1.putExtra("DATA","NULL");
				startActivity(history1);
				// Finishing the host activity takes the form off the back stack once the data is
				// saved.
				getActivity().finish();
				
				}
			
				}
	});
				
				return rootView;
     }
     
     
     @Override
     public void onSaveInstanceState(Bundle savedInstanceState) {
         // super runs first so the fragment's own view state is kept; the seven values go under
         // the KEY_ constants that onCreateView reads back.
         super.onSaveInstanceState(savedInstanceState);
         savedInstanceState.putString(KEY_NAME, name.getText().toString());
         savedInstanceState.putString(KEY_AGE, age.getText().toString());
         // GENDER is saved as its string, not as a radio state; onCreateView checks the button
         // from it.
         savedInstanceState.putString(KEY_GENDER,GENDER);
         savedInstanceState.putString(KEY_OCCUPATION,occupation.getText().toString());
         savedInstanceState.putString(KEY_ADDRESS,address.getText().toString());
         savedInstanceState.putString(KEY_CONTACT,contact.getText().toString());
         savedInstanceState.putString(KEY_EMAIL,email.getText().toString());
     }

     /**
      * Opens the same preferences file as onCreateView, writes one string under the given key and
      * commits it at once; each call is a separate disk write.
      */
     public void SaveToPreferences(String KEY_VALUE,String PARAMETER)
 	 {
 		
 		 SharedPreferences settings = getActivity().getSharedPreferences("recordsassistantpreferences", Context.MODE_PRIVATE);
 		  SharedPreferences.Editor editor = settings.edit();
 		  
 		  editor.putString(KEY_VALUE, PARAMETER);
 		 
 		  editor.commit(); 
 	 }

 	
 	/**
 	 * Serves both radio buttons. A check sets GENDER and clears the other button by hand; if the
 	 * clicked button is found unchecked, GENDER goes back to "Unspecified".
 	 */
 	public void onClick(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        
        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.radio1:
                if (checked)
                    { 
                	GENDER = "Male";
                	female.setChecked(false);
                }
                else
                	{
                	GENDER = "Unspecified";
                }
                break;
            case R.id.radio2:
                if (checked)
                	{ 
                	male.setChecked(false);
                	GENDER = "Female";
                	}
                else
                	{
                	GENDER = "Unspecified";
                }
                    break;
            
            default:
            	break;
            	}
        }

 	public void autosize(){
			
			// The mask keeps only the size class; small, normal and undefined screens are forced
			// to landscape, and larger ones keep their orientation.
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
