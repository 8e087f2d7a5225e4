/*
 * Backs up the app's database file from its private databases directory to a folder on external
 * storage, and restores it from there, through dialogs shown as soon as the view is created.
 * Backup checks the storage state, copies the database out with exportDb, then offers to email the
 * copy through emailoption. Restore copies the external copy back with restoreDb. Restore, and
 * most exits from the email offer, end by asking the hosting MainActivity to show view 0. The
 * three File constants are shared by all these steps, and mailaddress is read from preferences
 * before any button can be pressed.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class progressFragment extends Fragment{
	
	/**
	 * Backup folder on external storage; exportDb writes into it and IMPORT_FILE points at the
	 * copy inside it.
	 */
	protected static final File DATABASE_DIRECTORY = new File(Environment.getExternalStorageDirectory(), "Recordmysql");
	/**
	 * The live database file in the app's private data directory: the source of a backup and the
	 * target of a restore.
	 */
	private static final File DATA_DIRECTORY_DATABASE = new File(Environment.getDataDirectory() + "/data/com.norrilor.trialrelease.doctorassistanttrial/databases/recordsmysql");
	/**
	 * Same folder and file name that exportDb writes, so restore and the email attachment both use
	 * the latest backup.
	 */
	protected static final File IMPORT_FILE = new File(DATABASE_DIRECTORY, "recordsmysql.db");
	Intent i=null;
	String state;
	Context context;
	/**
	 * Email recipient read in onCreateView; stays null when the preference was never saved,
	 * because the field itself is passed as the default.
	 */
	String mailaddress;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Orientation is requested before inflating, so small, normal and undefined screen sizes
		// are forced to landscape.
		autosize();		
		View rootView = inflater.inflate(R.layout.activity_main, container, false);
		
		SharedPreferences settings = getActivity().getSharedPreferences
                ("recordsassistantpreferences", Context.MODE_PRIVATE);
		mailaddress = settings.getString("MAILADD", mailaddress);
						
		// The dialog is not cancelable, so the user must pick backup or restore to dismiss it.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Records Management Service");
		builder.setMessage("This service allows you to backup the application database/restore if from your SD Card. Please choose an option below")
				.setCancelable(false)
				.setPositiveButton("Backup to SD Card/Email",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
			
	        state = Environment.getExternalStorageState();
	        // The email offer appears only after a successful copy. Storage states other than
	        // mounted and unmounted, such as mounted read-only, fall through with no message.
	        if (state.equals(Environment.MEDIA_MOUNTED)) {
	        	if (exportDb()) {
	        		emailoption();
	        	} else {
	        		Toast.makeText(getActivity(), "SD backup failed", Toast.LENGTH_SHORT).show();
	        	}
	     	}
				if (state.equals(Environment.MEDIA_UNMOUNTED)) {
					Toast.makeText(getActivity(), "Please insert an SD Card for backup", Toast.LENGTH_SHORT).show();
				}
			}
		  });
		builder.setNegativeButton("Restore from SD Card",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,	int id) {
				if (!restoreDb()) {
					Toast.makeText(getActivity(), "Restore from SD Card failed", Toast.LENGTH_SHORT).show();
				}
			    // Returns to view 0 whether or not the restore succeeded; the cast requires the
			    // host activity to be MainActivity.
			    MainActivity nextActivity = (MainActivity) getActivity();
			    nextActivity.displayView(0);
				}
		  });  
		AlertDialog alert = builder.create();
		alert.show();
				
		return rootView;

	}
	
	/**
	 * Creates the backup folder if needed, then copies the private database into it. Returns false
	 * only when createNewFile or copyFile throws IOException.
	 */
	protected static boolean exportDb() {
		File dbFile = DATA_DIRECTORY_DATABASE;
		File exportDir = DATABASE_DIRECTORY;
		File file = new File(exportDir, "recordsmysql.db");
		boolean success = true;
		if (!exportDir.exists()) {
			exportDir.mkdirs();
		}
		try {
			file.createNewFile();
			copyFile(dbFile, file);
		}
		catch (IOException e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Copies the external backup over the private database file. Returns false when no backup file
	 * exists or when the copy throws.
	 */
	protected static boolean restoreDb() {
		boolean success = false;
		File exportFile = DATA_DIRECTORY_DATABASE;
		File importFile = IMPORT_FILE;
		if (importFile.exists()) {
			try {
				exportFile.createNewFile();
				copyFile(importFile, exportFile);
				success = true;
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
		return success;
	}
	
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, so the null check must come
		// first.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
		}
		
	/**
	 * Overwrites dst with the full contents of src through file channels. The input channel is
	 * opened before the try, so the finally block can close it even if opening dst fails.
	 */
	private static void copyFile(File src, File dst) throws IOException {
		FileChannel inChannel = new FileInputStream(src).getChannel();
		FileChannel outChannel = null;
		try {
			outChannel = new FileOutputStream(dst).getChannel();
			inChannel.transferTo(0, inChannel.size(), outChannel);
		}
		finally {
			if (inChannel != null) {
				inChannel.close();
			}
			if (outChannel != null) {
				outChannel.close();
			}
		}
	}
	
	/**
	 * Second dialog, shown only after a successful export, offering to send IMPORT_FILE by email.
	 */
	public void emailoption(){
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Records Management Service");
		builder.setMessage("SD backup successful. Do you wish you make an Email backup of your database?")
				.setCancelable(false)
				.setPositiveButton("Okay",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
				if (isNetworkAvailable()) {
							i = new Intent(android.content.Intent.ACTION_SEND);
							i.setData(Uri.parse("mailto:"));
							
																							
							// With no saved address, only a toast is shown and the fragment stays
							// on screen, so the user can set an address in Settings.
							if(mailaddress == null || mailaddress.contentEquals("")){
								Toast.makeText(getActivity(), "Please go to Settings Menu to confirm an email address", Toast.LENGTH_SHORT).show();
								}
							
							else {
							String recipients[] = {mailaddress};
							i.putExtra(Intent.EXTRA_EMAIL,recipients);
							i.putExtra(Intent.EXTRA_SUBJECT, "Backup");
						    i.putExtra(Intent.EXTRA_TEXT, "Please find attached backup database");
						    // Attaches the backup as a file Uri; it is the same file exportDb just
						    // wrote.
						    i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(IMPORT_FILE));
						    i.setType("application/octet-stream"); 
							startActivity(i);
						    MainActivity nextActivity = (MainActivity) getActivity();
						    nextActivity.displayView(0);
					}
				}
				// The network is checked again here rather than through an else, so this branch
				// runs only when the second check also finds no connection.
				if (!isNetworkAvailable()) {
					Toast.makeText(getActivity(), "You are not connected to the internet. Please connect then try again",Toast.LENGTH_LONG).show();
					MainActivity nextActivity = (MainActivity) getActivity();
				    nextActivity.displayView(0);
					}
				}
		  });
		
		builder.setNegativeButton("Cancel",	new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,	int id) {
			    MainActivity nextActivity = (MainActivity) getActivity();
			    nextActivity.displayView(0);
					}
		  });
		  
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public void autosize(){
		// Masks the size bits out of screenLayout; large and xlarge screens match no branch and
		// keep their orientation.
		int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		if(screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL){getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);}
		else if(screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL){getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);}
		else if(screenSize == Configuration.SCREENLAYOUT_SIZE_UNDEFINED){getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);}
	}
}
