/*
 * Lets the user turn the app's password lock on or off and store a contact email, all kept in the
 * "recordsassistantpreferences" shared preferences. onCreateView loads the saved LOCKMANAGER and
 * MAILADD values into the checkbox and email box, then wires three listeners. The checkbox only
 * flips the in-memory state flag, and nothing is written until the confirm button runs. That
 * button stores the typed code under CODERECORDS together with LOCKMANAGER "OK", or writes
 * LOCKMANAGER "CANCEL" when the flag is off. The email button writes MAILADD on its own, and
 * SaveToPreferences performs every write.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

public class settingsFragment extends Fragment {

	EditText emailTxt;
	EditText enterpass;
	EditText confirm;
	Context context;
	Button validate;
	Button emailupdate;
	CheckBox chkpassword;
	String inemail;
	String inputlock;
	/**
	 * Mirrors whether the lock should be on. It starts false and becomes true at load only when
	 * LOCKMANAGER holds "OK", so the confirm button acts on it even if the checkbox was never
	 * touched.
	 */
	boolean state = false;
	
	public settingsFragment()
	{
		
	}
	
	@Override
	  public View onCreateView(LayoutInflater inflater, ViewGroup container,
	      Bundle savedInstanceState) {
	    View rootView =  inflater.inflate(R.layout.help, container, false);
	    autosize();
	  
      	SharedPreferences settings = getActivity().getSharedPreferences("recordsassistantpreferences", Context.MODE_PRIVATE);
		  emailTxt = (EditText) rootView.findViewById(R.id.editText222);
		  enterpass = (EditText) rootView.findViewById(R.id.editText1);
		  confirm = (EditText) rootView.findViewById(R.id.editText2);
		  validate = (Button) rootView.findViewById(R.id.button1);
		  emailupdate = (Button) rootView.findViewById(R.id.button2);
		  chkpassword = (CheckBox) rootView.findViewById(R.id.checkBox1);
		  
		  inemail = settings.getString("MAILADD", null);
		  inputlock = settings.getString("LOCKMANAGER", null);
		  
		  // Any LOCKMANAGER value other than "OK" or "CANCEL" leaves the checkbox at its layout
		  // default and state false.
		  if(inputlock != null)
		  {
					if(inputlock.contentEquals("OK"))
					{
						chkpassword.setChecked(true);
						state = true;
					}
					if(inputlock.contentEquals("CANCEL"))
					{
						chkpassword.setChecked(false);
					}
			  
		  }
		  
		  if(inemail != null)
		  {
			  emailTxt.setText(inemail);
		  }
		  
		  
		  
		  chkpassword.setOnClickListener(new View.OnClickListener()
		  {

			@Override
			public void onClick(View v) {
				
				boolean checked = ((CheckBox) v).isChecked();
				
				if(checked)
				{
					state = true;
					Toast.makeText(getActivity(), "Make sure you confirm settings by tapping on confirm below", Toast.LENGTH_SHORT).show();
				}
				else
				{
					state = false;
				}
				
			}
			  
		  });
		  
		  validate.setOnClickListener(new View.OnClickListener()
		  {

			@Override
			public void onClick(View v) {
				String password = enterpass.getText().toString();
				String passwordver = confirm.getText().toString();
				
				// Two empty boxes also count as matching.
				if(password.contentEquals(passwordver))
				{
					if(state)
					{
					SaveToPreferences("CODERECORDS",enterpass.getText().toString());
					SaveToPreferences("LOCKMANAGER", "OK");
					Toast.makeText(getActivity(), "Passwords confirmed. Security feature enabled", Toast.LENGTH_SHORT).show();
					}
					
					// With the flag off only LOCKMANAGER changes, and a code stored earlier under
					// CODERECORDS stays as it was.
					if(!state){SaveToPreferences("LOCKMANAGER", "CANCEL");}
				
				}
				else
				{
					Toast.makeText(getActivity(), "Passwords don't match!", Toast.LENGTH_SHORT).show();
				}
				
				
			}
			  
		  });
		  
		  
		  emailupdate.setOnClickListener(new View.OnClickListener()
		  {

			@Override
			public void onClick(View v) {
				// matches("") is true only for an empty string, so text made of spaces is still
				// saved.
				if(!emailTxt.getText().toString().matches(""))
				{
					Toast.makeText(getActivity(), "Email updated successfully", Toast.LENGTH_SHORT).show();
					SaveToPreferences("MAILADD", emailTxt.getText().toString());
				}
				else
				{
					Toast.makeText(getActivity(), "Email field is empty", Toast.LENGTH_SHORT).show();
				}
				
				
			}
			  
		  });
		  
	    
	    return rootView;
	  }
	
	
	 public void SaveToPreferences(String KEY_VALUE, String PARAMETER)
	    {
	    	SharedPreferences settings = getActivity().getSharedPreferences("recordsassistantpreferences", Context.MODE_PRIVATE);
		  SharedPreferences.Editor editor = settings.edit();
		  editor.putString(KEY_VALUE, PARAMETER);
		  // commit writes synchronously, so the welcome screen reads the new values on its next
		  // start.
		  editor.commit();
		  
	    }
	    
	    public void autosize()
		{
			// Requests landscape for small, normal and undefined screen sizes. Large and
			// extra-large screens keep whatever orientation the activity already has.
			if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
		             Configuration.SCREENLAYOUT_SIZE_NORMAL ) 
				{ 
				 getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				} 
				else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
		             Configuration.SCREENLAYOUT_SIZE_SMALL ) 
				{
				 getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				} 
				else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
		             Configuration.SCREENLAYOUT_SIZE_UNDEFINED ) 
				{
				 getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				} 
	    
		}
		
	    
	   


	}
