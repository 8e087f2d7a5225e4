/*
 * Runs the second history page of a multi-page patient record form: drug history, drugs with dose
 * and duration, family history, plus allergy, smoking, alcohol, substance abuse, travel and sexual
 * history, where each of the last six text boxes is gated by a checkbox. The TYPE extra chooses
 * the mode: SEARCH and EDIT fill the page from section 2 of the '!'-separated DATA record, while
 * other types refill it from the shared preferences file when the back key left a "restorestate"
 * mark. Every exit path packs eleven text slots and six checkbox flags into one colon-separated
 * string in OUTPUT_BUFFER, built from the views and the FIELD fields that all handlers share. The
 * Next button stores that string under "HISTORYTWO" and opens the vitals page. Save and Close
 * either update the row at POSITION (EDIT) or create a new row with blank later sections, then
 * return to MainActivity.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * All state lives in instance fields that onCreate, the button listener, the menu and key handlers
 * and the checkbox handler read and write, so whichever handler ran last decides what FIELD12 to
 * FIELD17 hold when a save builds the string.
 */
public class historytwo extends Activity {

	/**
	 * Ungated text box for slot 0 of the page string; it stays editable in every mode.
	 */
	EditText drughistory;
	EditText allergy;
	EditText drug;
	EditText dosefreq;
	EditText duration;
	EditText family;
	EditText smoking;
	EditText alcohol;
	EditText abuse;
	EditText travel;
	EditText sexual;
	/**
	 * Each checkbox gates one text box and one flag field through onCheckboxClicked: chkallergy
	 * pairs with allergy and FIELD12, chksmoking with smoking and FIELD13, chkalcohol with alcohol
	 * and FIELD14, chkabuse with abuse and FIELD15, chktravel with travel and FIELD16, chksexual
	 * with sexual and FIELD17.
	 */
	CheckBox chkallergy;
	CheckBox chksmoking;
	CheckBox chkalcohol;
	CheckBox chkabuse;
	CheckBox chktravel;
	CheckBox chksexual;
	ProgressBar progressBar;
	TextView progresstxt;
	/**
	 * Value read from the "historytwo" preference in onCreate; only the exact string
	 * "restorestate" triggers the restore. It starts null and is passed as the getString default.
	 */
	String repop;
	/**
	 * Whole record handed in by the caller, with sections separated by '!'. Section 2 is this
	 * page's colon string; sections 0, 1, 3, 4 and 5 are copied unchanged into an EDIT update.
	 */
	String DATA;
	/**
	 * Colon string read from the "HISTORYTWO" preference during a restore.
	 */
	String history;
	/**
	 * BIODATA through INVESTIGATIONS hold the other record sections for a database write. In EDIT
	 * saves they come from DATA; in new-record saves BIODATA and HISTORYONE come from preferences
	 * and the later three are blank placeholders.
	 */
	String BIODATA;
	String HISTORYONE;
	String VITALS;
	String SYSTEMIC;
	String INVESTIGATIONS;
	/**
	 * Record key as a decimal string. EDIT saves pass it to Long.parseLong, so a missing or
	 * non-numeric value throws NumberFormatException before anything is written.
	 */
	String POSITION;
	String PATIENTNAME;
	/**
	 * The 17-slot string last built. Slots 0 to 10 are text and slots 11 to 16 are flags, for
	 * example "Aspirin: :x:1 daily:2 weeks: : : : : : :ALLERGYFALSE:None:None:None:None:None".
	 */
	String OUTPUT_BUFFER;
	/**
	 * Mode string. contentEquals is called on it in onCreate and in most handlers, so the
	 * launching intent must supply it. The code tests for SEARCH, EDIT and ALLOCATE, and treats
	 * every other value as a new record.
	 */
	String TYPE;
	/**
	 * FIELD1 to FIELD11 mirror the eleven text boxes in this order: drughistory, allergy, drug,
	 * dosefreq, duration, family, smoking, alcohol, abuse, travel, sexual. An empty box is stored
	 * as a single space.
	 */
	String FIELD1;
	String FIELD2;
	String FIELD3;
	String FIELD4;
	String FIELD5;
	String FIELD6;
	String FIELD7;
	String FIELD8;
	String FIELD9;
	String FIELD10;
	String FIELD11;
	/**
	 * FIELD12 to FIELD17 are the flags for allergy, smoking, alcohol, abuse, travel and sexual.
	 * They start as "None", which matches neither the TRUE nor the FALSE form when the string is
	 * read back. A saved "None" therefore leaves that box disabled and its checkbox clear on
	 * reload.
	 */
	String FIELD12="None";
	String FIELD13="None";
	String FIELD14="None";
	String FIELD15="None";
	String FIELD16="None";
	String FIELD17="None";
	/**
	 * Relabelled "Next View" in SEARCH and EDIT modes; in every mode it leads to the vitals page.
	 */
	Button next;
	/**
	 * Result of splitting a page string on ':'. Indices 0 to 16 are read, so a string with fewer
	 * than 17 slots throws ArrayIndexOutOfBoundsException.
	 */
	String HISTORY[];

	/**Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		// The orientation request is made before the layout is inflated.
		autosize();
		setContentView(R.layout.historytwo);
		// Without extras, TYPE, DATA and POSITION stay null, and TYPE is dereferenced at the
		// SEARCH check below.
		Bundle extras = getIntent().getExtras();
		if (extras != null) { 
			TYPE = extras.getString("TYPE"); 
			DATA = extras.getString("DATA");
			POSITION = extras.getString("POS");
		}

		// Layout IDs do not follow field order: drug is editText5 and dosefreq is editText3. Check
		// this mapping when changing the layout, because slot positions follow the field names,
		// not the IDs.
		drughistory = (EditText) findViewById(R.id.editText1);
		allergy = (EditText) findViewById(R.id.editText2);
		chkallergy = (CheckBox) findViewById(R.id.checkBox1);
		drug = (EditText) findViewById(R.id.editText5);
		dosefreq = (EditText) findViewById(R.id.editText3);
		duration = (EditText) findViewById(R.id.editText7);
		family = (EditText) findViewById(R.id.editText120);
		smoking = (EditText) findViewById(R.id.editText201);
		alcohol = (EditText) findViewById(R.id.editText202);
		abuse = (EditText) findViewById(R.id.editText203);
		travel = (EditText) findViewById(R.id.editText204);
		sexual = (EditText) findViewById(R.id.editText205);
		// Covers exactly the eleven text boxes whose text goes into the colon string, and runs
		// before any text is loaded into them.
		recordsql.keepSeparatorsOut(drughistory, allergy, drug, dosefreq, duration, family, smoking, alcohol, abuse, travel, sexual);
		chksmoking = (CheckBox) findViewById(R.id.checkBox201);
		chkalcohol = (CheckBox) findViewById(R.id.checkBox202);
		chkabuse = (CheckBox) findViewById(R.id.checkBox203);
		chktravel = (CheckBox) findViewById(R.id.checkBox204);
		chksexual = (CheckBox) findViewById(R.id.checkBox205);
		next = (Button) findViewById(R.id.button2);
		
		// These fields start disabled and are enabled only through their checkbox or a loaded TRUE
		// flag. drughistory, drug, dosefreq, duration and family stay editable.
		allergy.setEnabled(false);
		travel.setEnabled(false);
		sexual.setEnabled(false);
		smoking.setEnabled(false);
		alcohol.setEnabled(false);
		abuse.setEnabled(false);

		// The hints are the only on-screen labels these code paths set, because the IDs are
		// numeric.
		drughistory.setHint("Drug history");
		allergy.setHint("Allergies");
		drug.setHint("Drugs");
		dosefreq.setHint("Dose & Frequency");
		duration.setHint("Duration");
		family.setHint("Family history");

		smoking.setHint("Smoking");
		alcohol.setHint("Alcohol");
		abuse.setHint("Substance Abuse");
		travel.setHint("Travel history");
		sexual.setHint("Sexual history");

		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		progresstxt = (TextView) findViewById(R.id.textView999);
		// Set to a fixed value for this page; it does not depend on how many boxes are filled.
		progressBar.setProgress(40);
		progresstxt.setText("Progress: 40%");


		// DATA.split("!")[2] picks this page's section. For example, with DATA "B!H1!x:
		// :d:1/day:5d:f:10/day: : : : :ALLERGYFALSE:SMOKINGTRUE:None:None:None:None!V!S!I",
		// smoking is enabled and shows "10/day", and allergy stays disabled. This branch fills
		// views only; the FIELD fields keep their defaults.
		if(TYPE.contentEquals("SEARCH")){
			HISTORY = DATA.split("!")[2].split(":");
			drughistory.setText(HISTORY[0]);
			next.setText("Next View");
			// Each gated box has its text slot and flag slot ten apart: allergy 1 and 11, smoking
			// 6 and 12, alcohol 7 and 13, abuse 8 and 14, travel 9 and 15, sexual 10 and 16. Text
			// is loaded only when the flag has the TRUE form.
			if(HISTORY[11].contentEquals("ALLERGYTRUE")){
				allergy.setEnabled(true);
				allergy.setText(HISTORY[1]);
				chkallergy.setChecked(true);
			}
			// The FALSE branch only restates the defaults set above. Any other flag value, such as
			// "None", changes nothing, and the text slot is ignored either way.
			if(HISTORY[11].contentEquals("ALLERGYFALSE")){
				allergy.setEnabled(false);
				chkallergy.setChecked(false);
			}
			// Slots 2 to 5 feed the ungated boxes and are loaded whatever the flags say.
			drug.setText(HISTORY[2]);
			dosefreq.setText(HISTORY[3]);
			duration.setText(HISTORY[4]);
			family.setText(HISTORY[5]);
			if(HISTORY[12].contentEquals("SMOKINGTRUE")){
				smoking.setEnabled(true);
				smoking.setText(HISTORY[6]);
				chksmoking.setChecked(true);
			}
			if(HISTORY[12].contentEquals("SMOKINGFALSE")){
				smoking.setEnabled(false);
				chksmoking.setChecked(false);
			}
			if(HISTORY[13].contentEquals("ALCOHOLTRUE")){
				alcohol.setEnabled(true);
				alcohol.setText(HISTORY[7]);
				chkalcohol.setChecked(true);
			}
			if(HISTORY[13].contentEquals("ALCOHOLFALSE")){
				alcohol.setEnabled(false);
				chkalcohol.setChecked(false);
			}
			if(HISTORY[14].contentEquals("ABUSETRUE")){
				abuse.setEnabled(true);
				abuse.setText(HISTORY[8]);
				chkabuse.setChecked(true);
			}
			if(HISTORY[14].contentEquals("ABUSEFALSE")){
				abuse.setEnabled(false);
				chkabuse.setChecked(false);
			}
			if(HISTORY[15].contentEquals("TRAVELTRUE")){
				travel.setEnabled(true);
				travel.setText(HISTORY[9]);
				chktravel.setChecked(true);
			}
			if(HISTORY[15].contentEquals("TRAVELFALSE")){
				travel.setEnabled(false);
				chktravel.setChecked(false);
			}
			if(HISTORY[16].contentEquals("SEXUALTRUE")){
				sexual.setEnabled(true);
				sexual.setText(HISTORY[10]);
				chksexual.setChecked(true);
			}
			if(HISTORY[16].contentEquals("SEXUALFALSE")){
				sexual.setEnabled(false);
				chksexual.setChecked(false);
			}
		}

		/*Retrieve from shared preferences if any*/ 
		SharedPreferences settings = getSharedPreferences("recordsassistantpreferences",MODE_PRIVATE);
		// Restoring happens only when the "historytwo" key holds "restorestate". The back key
		// writes that value in new-record mode; a stored record (SEARCH, EDIT) is not replaced.
		repop = settings.getString("historytwo", repop);
		if(repop.contentEquals("restorestate") && !TYPE.contentEquals("SEARCH") && !TYPE.contentEquals("EDIT")){
			// The stored string has the same 17-slot layout as DATA section 2. Both the Next
			// button and the back key write it through SaveToPreferences.
			history = settings.getString("HISTORYTWO", history);
			HISTORY = history.split(":"); 
			drughistory.setText(HISTORY[0]);
			if(HISTORY[11].contentEquals("ALLERGYTRUE")){
				allergy.setEnabled(true);
				allergy.setText(HISTORY[1]);
				chkallergy.setChecked(true);
			}
			if(HISTORY[11].contentEquals("ALLERGYFALSE")){
				allergy.setEnabled(false);
				chkallergy.setChecked(false);
			}
			drug.setText(HISTORY[2]);
			dosefreq.setText(HISTORY[3]);
			duration.setText(HISTORY[4]);
			family.setText(HISTORY[5]);
			if(HISTORY[12].contentEquals("SMOKINGTRUE")){
				smoking.setEnabled(true);
				smoking.setText(HISTORY[6]);
				chksmoking.setChecked(true);
			}
			if(HISTORY[12].contentEquals("SMOKINGFALSE")){
				smoking.setEnabled(false);
				chksmoking.setChecked(false);
			}
			if(HISTORY[13].contentEquals("ALCOHOLTRUE")){
				alcohol.setEnabled(true);
				alcohol.setText(HISTORY[7]);
				chkalcohol.setChecked(true);
			}
			if(HISTORY[13].contentEquals("ALCOHOLFALSE")){
				alcohol.setEnabled(false);
				chkalcohol.setChecked(false);
			}
			if(HISTORY[14].contentEquals("ABUSETRUE")){
				abuse.setEnabled(true);
				abuse.setText(HISTORY[8]);
				chkabuse.setChecked(true);
			}
			if(HISTORY[14].contentEquals("ABUSEFALSE")){
				abuse.setEnabled(false);
				chkabuse.setChecked(false);
			}
			if(HISTORY[15].contentEquals("TRAVELTRUE")){
				travel.setEnabled(true);
				travel.setText(HISTORY[9]);
				chktravel.setChecked(true);
			}
			if(HISTORY[15].contentEquals("TRAVELFALSE")){
				travel.setEnabled(false);
				chktravel.setChecked(false);
			}
			if(HISTORY[16].contentEquals("SEXUALTRUE")){
				sexual.setEnabled(true);
				sexual.setText(HISTORY[10]);
				chksexual.setChecked(true);
			}
			if(HISTORY[16].contentEquals("SEXUALFALSE")){
				sexual.setEnabled(false);
				chksexual.setChecked(false);
			}
			// Copying every slot forward keeps the restored flags, so a later save writes them
			// back even if no checkbox is clicked. FIELD1 to FIELD11 are rebuilt from the views on
			// every save anyway.
			FIELD1=HISTORY[0];
			FIELD2=HISTORY[1];
			FIELD3=HISTORY[2];
			FIELD4=HISTORY[3];
			FIELD5=HISTORY[4];
			FIELD6=HISTORY[5];
			FIELD7=HISTORY[6];
			FIELD8=HISTORY[7];
			FIELD9=HISTORY[8];
			FIELD10=HISTORY[9];
			FIELD11=HISTORY[10];
			FIELD12=HISTORY[11];
			FIELD13=HISTORY[12];
			FIELD14=HISTORY[13];
			FIELD15=HISTORY[14];
			FIELD16=HISTORY[15];
			FIELD17=HISTORY[16]; 
		}
		// The preferences restore skips EDIT mode, so the record passed in DATA fills the page.
		if(TYPE.contentEquals("EDIT")){
			// Parses and fills the views the same way as the SEARCH branch, and also copies the
			// slots into the FIELD fields below.
			HISTORY = DATA.split("!")[2].split(":");
			drughistory.setText(HISTORY[0]); 
			next.setText("Next View");
			if(HISTORY[11].contentEquals("ALLERGYTRUE")){
				allergy.setEnabled(true);
				allergy.setText(HISTORY[1]);
				chkallergy.setChecked(true);
			}
			if(HISTORY[11].contentEquals("ALLERGYFALSE")){
				allergy.setEnabled(false);
				chkallergy.setChecked(false);
			}
			drug.setText(HISTORY[2]);
			dosefreq.setText(HISTORY[3]);
			duration.setText(HISTORY[4]);
			family.setText(HISTORY[5]);
			if(HISTORY[12].contentEquals("SMOKINGTRUE")){
				smoking.setEnabled(true);
				smoking.setText(HISTORY[6]);
				chksmoking.setChecked(true);
			}
			if(HISTORY[12].contentEquals("SMOKINGFALSE")){
				smoking.setEnabled(false);
				chksmoking.setChecked(false);
			}
			if(HISTORY[13].contentEquals("ALCOHOLTRUE")){
				alcohol.setEnabled(true);
				alcohol.setText(HISTORY[7]);
				chkalcohol.setChecked(true);
			}
			if(HISTORY[13].contentEquals("ALCOHOLFALSE")){
				alcohol.setEnabled(false);
				chkalcohol.setChecked(false);
			}
			if(HISTORY[14].contentEquals("ABUSETRUE")){
				abuse.setEnabled(true);
				abuse.setText(HISTORY[8]);
				chkabuse.setChecked(true);
			}
			if(HISTORY[14].contentEquals("ABUSEFALSE")){
				abuse.setEnabled(false);
				chkabuse.setChecked(false);
			}
			if(HISTORY[15].contentEquals("TRAVELTRUE")){
				travel.setEnabled(true);
				travel.setText(HISTORY[9]);
				chktravel.setChecked(true);
			}
			if(HISTORY[15].contentEquals("TRAVELFALSE")){
				travel.setEnabled(false);
				chktravel.setChecked(false);
			}
			if(HISTORY[16].contentEquals("SEXUALTRUE")){
				sexual.setEnabled(true);
				sexual.setText(HISTORY[10]);
				chksexual.setChecked(true);
			}
			if(HISTORY[16].contentEquals("SEXUALFALSE")){
				sexual.setEnabled(false);
				chksexual.setChecked(false);
			}
			// These copies let Save, Close or Next write the record's existing flags back
			// unchanged unless a checkbox handler overwrites one.
			FIELD1=HISTORY[0];
			FIELD2=HISTORY[1];
			FIELD3=HISTORY[2];
			FIELD4=HISTORY[3];
			FIELD5=HISTORY[4];
			FIELD6=HISTORY[5];
			FIELD7=HISTORY[6];
			FIELD8=HISTORY[7];
			FIELD9=HISTORY[8];
			FIELD10=HISTORY[9];
			FIELD11=HISTORY[10];
			FIELD12=HISTORY[11];
			FIELD13=HISTORY[12];
			FIELD14=HISTORY[13];
			FIELD15=HISTORY[14];
			FIELD16=HISTORY[15];
			FIELD17=HISTORY[16]; 
		}



		// Next writes only to preferences, never to the database; the database write happens from
		// the menu actions.
		next.setOnClickListener(new View.OnClickListener(){


			@Override
			public void onClick(View v) {
				/*Combine the extracted data for different view elements via a separating colon*/
				if(drughistory.getText().toString().matches("")){
					// matches("") is true only for an empty box, so text made only of spaces is
					// kept as typed. The single-space placeholder keeps every slot non-empty,
					// because String.split drops trailing empty strings and the readers index
					// fixed positions.
					FIELD1=" ";
				}
				else{
					FIELD1=drughistory.getText().toString();
				}
				if(allergy.getText().toString().matches("")){
					FIELD2=" ";
				}
				else{
					FIELD2=allergy.getText().toString();
				}
				if(drug.getText().toString().matches("")){
					FIELD3=" ";
				}
				else{
					FIELD3=drug.getText().toString();
				}
				if(dosefreq.getText().toString().matches("")){
					FIELD4=" ";
				}
				else{
					FIELD4=dosefreq.getText().toString();
				}
				if(duration.getText().toString().matches("")){
					FIELD5=" ";
				}
				else{
					FIELD5=duration.getText().toString();
				}
				if(family.getText().toString().matches("")){
					FIELD6=" ";
				}
				else{
					FIELD6=family.getText().toString();
				}
				if(smoking.getText().toString().matches("")){
					FIELD7=" ";
				}
				else{
					FIELD7=smoking.getText().toString();
				}
				if(alcohol.getText().toString().matches("")){
					FIELD8=" ";
				}
				else{
					FIELD8=alcohol.getText().toString();
				}
				if(abuse.getText().toString().matches("")){
					FIELD9=" ";
				}
				else{
					FIELD9=abuse.getText().toString();
				}
				if(travel.getText().toString().matches("")){
					FIELD10=" ";
				}
				else{
					FIELD10=travel.getText().toString();
				}
				if(sexual.getText().toString().matches("")){
					FIELD11=" ";
				}
				else{
					FIELD11=sexual.getText().toString();
				}

				// Sixteen colons join seventeen slots, so any ':' typed inside a box would shift
				// every later index when the string is split again.
				OUTPUT_BUFFER = FIELD1+":"+FIELD2+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+FIELD6+":"+FIELD7+":"+FIELD8+":"+FIELD9+":"+FIELD10+":"+FIELD11+":"+FIELD12+":"+FIELD13+":"+FIELD14+":"+FIELD15+":"+FIELD16+":"+FIELD17;
				// The string travels through preferences because the DATA extra passed on below is
				// the unchanged input record.
				SaveToPreferences("HISTORYTWO",OUTPUT_BUFFER);
				Intent vitals = new Intent(historytwo.this, vitals.class);
				vitals.putExtra("DATA",DATA);
				vitals.putExtra("TYPE",TYPE);
				vitals.putExtra("POS",POSITION);
				// finish() removes this page from the back stack, so leaving the vitals page does
				// not come back here through the stack.
				startActivity(vitals);
				finish();
			}});
	}

	/**
	 * Performs the same empty-to-space build as the Next button but neither saves nor navigates.
	 * The back key calls it so OUTPUT_BUFFER reflects the boxes before it is stored.
	 */
	public void initialize(){
		if(drughistory.getText().toString().matches("")){
			FIELD1=" ";
		}
		else{
			FIELD1=drughistory.getText().toString();
		}
		if(allergy.getText().toString().matches("")){
			FIELD2=" ";
		}
		else{
			FIELD2=allergy.getText().toString();
		}
		if(drug.getText().toString().matches("")){
			FIELD3=" ";
		}
		else{
			FIELD3=drug.getText().toString();
		}
		if(dosefreq.getText().toString().matches("")){
			FIELD4=" ";
		}
		else{
			FIELD4=dosefreq.getText().toString();
		}
		if(duration.getText().toString().matches("")){
			FIELD5=" ";
		}
		else{
			FIELD5=duration.getText().toString();
		}
		if(family.getText().toString().matches("")){
			FIELD6=" ";
		}
		else{
			FIELD6=family.getText().toString();
		}
		if(smoking.getText().toString().matches("")){
			FIELD7=" ";
		}
		else{
			FIELD7=smoking.getText().toString();
		}
		if(alcohol.getText().toString().matches("")){
			FIELD8=" ";
		}
		else{
			FIELD8=alcohol.getText().toString();
		}
		if(abuse.getText().toString().matches("")){
			FIELD9=" ";
		}
		else{
			FIELD9=abuse.getText().toString();
		}
		if(travel.getText().toString().matches("")){
			FIELD10=" ";
		}
		else{
			FIELD10=travel.getText().toString();
		}
		if(sexual.getText().toString().matches("")){
			FIELD11=" ";
		}
		else{
			FIELD11=sexual.getText().toString();
		}

		// The result is left in the shared field for the caller to read.
		OUTPUT_BUFFER = FIELD1+":"+FIELD2+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+FIELD6+":"+FIELD7+":"+FIELD8+":"+FIELD9+":"+FIELD10+":"+FIELD11+":"+FIELD12+":"+FIELD13+":"+FIELD14+":"+FIELD15+":"+FIELD16+":"+FIELD17;

	}


	/* Called to open the activity menu
	 * 
	 * */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// EDIT and every type other than SEARCH get the maintwo menu; only SEARCH gets mainthree.
		if(TYPE.contentEquals("EDIT")){
			getMenuInflater().inflate(R.menu.maintwo, menu);
		}
		else if(TYPE.contentEquals("SEARCH")){
			getMenuInflater().inflate(R.menu.mainthree, menu);
		}
		else{   
			getMenuInflater().inflate(R.menu.maintwo, menu);
		}
		return true;
	} 

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returned to the framework; ids not listed below fall through to the superclass.
		boolean handled = false; 
		switch (item.getItemId()) {
		case R.id.action_list:   
			// Shows the normval layout in a titleless dialog that the back key or a touch outside
			// can dismiss.
			Dialog dialog = new Dialog(this);  
			dialog.setCancelable(true);	
			dialog.setCanceledOnTouchOutside(true);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  
			dialog.setContentView(getLayoutInflater().inflate(R.layout.normval, null));
			dialog.show();
			handled = true;
			break;
		// The item is consumed with no action.
		case R.id.action_settings:
			handled = true; 
			break;
		case R.id.action_close: 
			// SEARCH closes straight to MainActivity with no prompt and no save.
			if(TYPE.contentEquals("SEARCH")){ 
				Intent intent = new Intent(this,MainActivity.class);
				intent.putExtra("TYPE","NULL");
				startActivity(intent);
				finish();
			} else{
				// Other modes confirm first. setCancelable(false) means only Ok or Cancel
				// dismisses the dialog.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Doctor Assistant");
				builder.setIcon(R.drawable.ic_menu_save);
				builder.setMessage("Do you want to save changes?")
				.setCancelable(false)
				.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// EDIT: rebuild this page's string, merge it with the other sections from
						// DATA, and update the row at POSITION.
						if(TYPE.contentEquals("EDIT")){
							recordsql mDbHelper;
							mDbHelper = new recordsql(historytwo.this);
							mDbHelper.open();
							mDbHelper.getTargetID(); 
							SharedPreferences settings = getSharedPreferences("recordsassistantpreferences",MODE_PRIVATE);
							//Combine the extracted data for different view elements via a separating colon

							if(drughistory.getText().toString().matches("")){
								FIELD1=" ";
							}
							else{
								FIELD1=drughistory.getText().toString();
							}
							if(allergy.getText().toString().matches("")){
								FIELD2=" ";
							}
							else{
								FIELD2=allergy.getText().toString();
							}
							if(drug.getText().toString().matches("")){
								FIELD3=" ";
							}
							else{
								FIELD3=drug.getText().toString();
							}
							if(dosefreq.getText().toString().matches("")){
								FIELD4=" ";
							}
							else{
								FIELD4=dosefreq.getText().toString();
							}
							if(duration.getText().toString().matches("")){
								FIELD5=" ";
							}
							else{
								FIELD5=duration.getText().toString();
							}
							if(family.getText().toString().matches("")){
								FIELD6=" ";
							}
							else{
								FIELD6=family.getText().toString();
							}
							if(smoking.getText().toString().matches("")){
								FIELD7=" ";
							}
							else{
								FIELD7=smoking.getText().toString();
							}
							if(alcohol.getText().toString().matches("")){
								FIELD8=" ";
							}
							else{
								FIELD8=alcohol.getText().toString();
							}
							if(abuse.getText().toString().matches("")){
								FIELD9=" ";
							}
							else{
								FIELD9=abuse.getText().toString();
							}
							if(travel.getText().toString().matches("")){
								FIELD10=" ";
							}
							else{
								FIELD10=travel.getText().toString();
							}
							if(sexual.getText().toString().matches("")){
								FIELD11=" ";
							}
							else{
								FIELD11=sexual.getText().toString();
							}

							OUTPUT_BUFFER = FIELD1+":"+FIELD2+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+FIELD6+":"+FIELD7+":"+FIELD8+":"+FIELD9+":"+FIELD10+":"+FIELD11+":"+FIELD12+":"+FIELD13+":"+FIELD14+":"+FIELD15+":"+FIELD16+":"+FIELD17;

							//Retrieve the extracted data

							String [] SECTIONS = DATA.split("!");
							BIODATA=SECTIONS[0];
							HISTORYONE=SECTIONS[1];
							VITALS=SECTIONS[3];
							SYSTEMIC=SECTIONS[4];
							INVESTIGATIONS=SECTIONS[5];

							// The patient name comes from the "NAME" preference, not from DATA.
							PATIENTNAME=settings.getString("NAME", PATIENTNAME);
							// Formatted with the default locale's date-time style at the moment of
							// saving.
							String SYSTEMTIME =DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());

							// Arguments are the parsed key, name, time, then the six sections in
							// record order.
							mDbHelper.updateEntry(Long.parseLong(POSITION),PATIENTNAME, SYSTEMTIME,BIODATA,HISTORYONE,OUTPUT_BUFFER,VITALS,SYSTEMIC,INVESTIGATIONS);
							mDbHelper.close();

							Toast.makeText(getApplicationContext(),
									"Record updated successfully",
									Toast.LENGTH_SHORT).show();	

							Intent intent = new Intent(historytwo.this,MainActivity.class);
							intent.putExtra("TYPE","NULL");
							startActivity(intent);
							finish();
						}
						else if(TYPE.contentEquals("ALLOCATE")){
							//Open the database
							recordsql mDbHelper;
							mDbHelper = new recordsql(historytwo.this);
							mDbHelper.open();

							SharedPreferences settings = getSharedPreferences("recordsassistantpreferences",MODE_PRIVATE);

							//Combine the extracted data for different view elements via a separating colon

							if(drughistory.getText().toString().matches("")){
								FIELD1=" ";
							}
							else{
								FIELD1=drughistory.getText().toString();
							}
							if(allergy.getText().toString().matches("")){
								FIELD2=" ";
							}
							else{
								FIELD2=allergy.getText().toString();
							}
							if(drug.getText().toString().matches("")){
								FIELD3=" ";
							}
							else{
								FIELD3=drug.getText().toString();
							}
							if(dosefreq.getText().toString().matches("")){
								FIELD4=" ";
							}
							else{
								FIELD4=dosefreq.getText().toString();
							}
							if(duration.getText().toString().matches("")){
								FIELD5=" ";
							}
							else{
								FIELD5=duration.getText().toString();
							}
							if(family.getText().toString().matches("")){
								FIELD6=" ";
							}
							else{
								FIELD6=family.getText().toString();
							}
							if(smoking.getText().toString().matches("")){
								FIELD7=" ";
							}
							else{
								FIELD7=smoking.getText().toString();
							}
							if(alcohol.getText().toString().matches("")){
								FIELD8=" ";
							}
							else{
								FIELD8=alcohol.getText().toString();
							}
							if(abuse.getText().toString().matches("")){
								FIELD9=" ";
							}
							else{
								FIELD9=abuse.getText().toString();
							}
							if(travel.getText().toString().matches("")){
								FIELD10=" ";
							}
							else{
								FIELD10=travel.getText().toString();
							}
							if(sexual.getText().toString().matches("")){
								FIELD11=" ";
							}
							else{
								FIELD11=sexual.getText().toString();
							}

							OUTPUT_BUFFER = FIELD1+":"+FIELD2+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+FIELD6+":"+FIELD7+":"+FIELD8+":"+FIELD9+":"+FIELD10+":"+FIELD11+":"+FIELD12+":"+FIELD13+":"+FIELD14+":"+FIELD15+":"+FIELD16+":"+FIELD17;

							//Gather from the previous activity classes
							PATIENTNAME = settings.getString("NAME",PATIENTNAME);
							BIODATA = settings.getString("BIODATA",BIODATA);
							HISTORYONE = settings.getString("HISTORY",HISTORYONE);
							// Later pages have no input yet, so each later section is stored as
							// colon-separated single spaces; splitting these on ':' yields blank "
							// " slots rather than empty ones.
							String  local_vitals = " : : : : : : : : : : : : : ";
							String  local_systemic = " : : : : : : : ";
							String  local_investigations = " : : : : : : : : : : : : : : : : : : : ";
							String SYSTEMTIME =DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());

							//Insert the record into the database
							mDbHelper.createEntry(PATIENTNAME,SYSTEMTIME,BIODATA,HISTORYONE,OUTPUT_BUFFER,local_vitals,local_systemic,local_investigations);
							// The helper is opened and closed within this handler and is not kept
							// between calls.
							mDbHelper.close();

							Toast.makeText(getApplicationContext(),
									"New record created",
									Toast.LENGTH_SHORT).show();	

							// Every confirmed save ends at MainActivity with TYPE "NULL" and
							// finishes this page.
							Intent intent = new Intent(historytwo.this,MainActivity.class);
							intent.putExtra("TYPE","NULL");
							startActivity(intent);
							finish();

						}
						else{
							//Open the database
							recordsql mDbHelper;
							mDbHelper = new recordsql(historytwo.this);
							mDbHelper.open();

							SharedPreferences settings = getSharedPreferences("recordsassistantpreferences",MODE_PRIVATE);

							//Combine the extracted data for different view elements via a separating colon

							if(drughistory.getText().toString().matches("")){
								FIELD1=" ";
							}
							else{
								FIELD1=drughistory.getText().toString();
							}
							if(allergy.getText().toString().matches("")){
								FIELD2=" ";
							}
							else{
								FIELD2=allergy.getText().toString();
							}
							if(drug.getText().toString().matches("")){
								FIELD3=" ";
							}
							else{
								FIELD3=drug.getText().toString();
							}
							if(dosefreq.getText().toString().matches("")){
								FIELD4=" ";
							}
							else{
								FIELD4=dosefreq.getText().toString();
							}
							if(duration.getText().toString().matches("")){
								FIELD5=" ";
							}
							else{
								FIELD5=duration.getText().toString();
							}
							if(family.getText().toString().matches("")){
								FIELD6=" ";
							}
							else{
								FIELD6=family.getText().toString();
							}
							if(smoking.getText().toString().matches("")){
								FIELD7=" ";
							}
							else{
								FIELD7=smoking.getText().toString();
							}
							if(alcohol.getText().toString().matches("")){
								FIELD8=" ";
							}
							else{
								FIELD8=alcohol.getText().toString();
							}
							if(abuse.getText().toString().matches("")){
								FIELD9=" ";
							}
							else{
								FIELD9=abuse.getText().toString();
							}
							if(travel.getText().toString().matches("")){
								FIELD10=" ";
							}
							else{
								FIELD10=travel.getText().toString();
							}
							if(sexual.getText().toString().matches("")){
								FIELD11=" ";
							}
							else{
								FIELD11=sexual.getText().toString();
							}

							OUTPUT_BUFFER = FIELD1+":"+FIELD2+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+FIELD6+":"+FIELD7+":"+FIELD8+":"+FIELD9+":"+FIELD10+":"+FIELD11+":"+FIELD12+":"+FIELD13+":"+FIELD14+":"+FIELD15+":"+FIELD16+":"+FIELD17;

							//Gather from the previous activity classes
							PATIENTNAME = settings.getString("NAME",PATIENTNAME);
							BIODATA = settings.getString("BIODATA",BIODATA);
							HISTORYONE = settings.getString("HISTORY",HISTORYONE);
							String  local_vitals = " : : : : : : : : : : : : : ";
							String  local_systemic = " : : : : : : : ";
							String  local_investigations = " : : : : : : : : : : : : : : : : : : : ";
							String SYSTEMTIME =DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());

							//Insert the record into the database
							mDbHelper.createEntry(PATIENTNAME,SYSTEMTIME,BIODATA,HISTORYONE,OUTPUT_BUFFER,local_vitals,local_systemic,local_investigations);
							mDbHelper.close();

							Toast.makeText(getApplicationContext(),
									"New record created",
									Toast.LENGTH_SHORT).show();	

							Intent intent = new Intent(historytwo.this,MainActivity.class);
							intent.putExtra("TYPE","NULL");
							startActivity(intent);
							finish();
						}
					}
				});
				// Cancel leaves without writing to the database or preferences, so edits on this
				// page are dropped.
				builder.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent intent = new Intent(historytwo.this,MainActivity.class);
						intent.putExtra("TYPE","NULL");
						startActivity(intent);
						finish();
					}
				});
				final AlertDialog alert = builder.create();
				alert.show();
			}
			handled = true;
			break;

		// Save acts without a confirmation dialog. EDIT updates the existing row; every other TYPE
		// inserts a new one.
		case R.id.action_save:

			if(TYPE.contentEquals("EDIT")){
				recordsql mDbHelper;
				mDbHelper = new recordsql(this);
				mDbHelper.open();
				mDbHelper.getTargetID(); 
				SharedPreferences settings = getSharedPreferences("recordsassistantpreferences",MODE_PRIVATE);
				//Combine the extracted data for different view elements via a separating colon

				if(drughistory.getText().toString().matches("")){
					FIELD1=" ";
				}
				else{
					FIELD1=drughistory.getText().toString();
				}
				if(allergy.getText().toString().matches("")){
					FIELD2=" ";
				}
				else{
					FIELD2=allergy.getText().toString();
				}
				if(drug.getText().toString().matches("")){
					FIELD3=" ";
				}
				else{
					FIELD3=drug.getText().toString();
				}
				if(dosefreq.getText().toString().matches("")){
					FIELD4=" ";
				}
				else{
					FIELD4=dosefreq.getText().toString();
				}
				if(duration.getText().toString().matches("")){
					FIELD5=" ";
				}
				else{
					FIELD5=duration.getText().toString();
				}
				if(family.getText().toString().matches("")){
					FIELD6=" ";
				}
				else{
					FIELD6=family.getText().toString();
				}
				if(smoking.getText().toString().matches("")){
					FIELD7=" ";
				}
				else{
					FIELD7=smoking.getText().toString();
				}
				if(alcohol.getText().toString().matches("")){
					FIELD8=" ";
				}
				else{
					FIELD8=alcohol.getText().toString();
				}
				if(abuse.getText().toString().matches("")){
					FIELD9=" ";
				}
				else{
					FIELD9=abuse.getText().toString();
				}
				if(travel.getText().toString().matches("")){
					FIELD10=" ";
				}
				else{
					FIELD10=travel.getText().toString();
				}
				if(sexual.getText().toString().matches("")){
					FIELD11=" ";
				}
				else{
					FIELD11=sexual.getText().toString();
				}

				OUTPUT_BUFFER = FIELD1+":"+FIELD2+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+FIELD6+":"+FIELD7+":"+FIELD8+":"+FIELD9+":"+FIELD10+":"+FIELD11+":"+FIELD12+":"+FIELD13+":"+FIELD14+":"+FIELD15+":"+FIELD16+":"+FIELD17;

				//Retrieve the extracted data

				String [] SECTIONS = DATA.split("!");
				BIODATA=SECTIONS[0];
				HISTORYONE=SECTIONS[1];
				VITALS=SECTIONS[3];
				SYSTEMIC=SECTIONS[4];
				INVESTIGATIONS=SECTIONS[5];

				PATIENTNAME=settings.getString("NAME", PATIENTNAME);
				String SYSTEMTIME =DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());

				mDbHelper.updateEntry(Long.parseLong(POSITION),PATIENTNAME, SYSTEMTIME,BIODATA,HISTORYONE,OUTPUT_BUFFER,VITALS,SYSTEMIC,INVESTIGATIONS);
				mDbHelper.close();

				Toast.makeText(getApplicationContext(),
						"Record updated successfully",
						Toast.LENGTH_SHORT).show();	

				Intent intent = new Intent(this,MainActivity.class);
				intent.putExtra("TYPE","NULL");
				startActivity(intent);
				finish();
			}
			else{
				// New record: the page string is built first, then combined with the name, bio
				// data and first history section stored in preferences.
				SharedPreferences settings = getSharedPreferences("recordsassistantpreferences",MODE_PRIVATE);
				//Combine the extracted data for different view elements via a separating colon

				if(drughistory.getText().toString().matches("")){
					FIELD1=" ";
				}
				else{
					FIELD1=drughistory.getText().toString();
				}
				if(allergy.getText().toString().matches("")){
					FIELD2=" ";
				}
				else{
					FIELD2=allergy.getText().toString();
				}
				if(drug.getText().toString().matches("")){
					FIELD3=" ";
				}
				else{
					FIELD3=drug.getText().toString();
				}
				if(dosefreq.getText().toString().matches("")){
					FIELD4=" ";
				}
				else{
					FIELD4=dosefreq.getText().toString();
				}
				if(duration.getText().toString().matches("")){
					FIELD5=" ";
				}
				else{
					FIELD5=duration.getText().toString();
				}
				if(family.getText().toString().matches("")){
					FIELD6=" ";
				}
				else{
					FIELD6=family.getText().toString();
				}
				if(smoking.getText().toString().matches("")){
					FIELD7=" ";
				}
				else{
					FIELD7=smoking.getText().toString();
				}
				if(alcohol.getText().toString().matches("")){
					FIELD8=" ";
				}
				else{
					FIELD8=alcohol.getText().toString();
				}
				if(abuse.getText().toString().matches("")){
					FIELD9=" ";
				}
				else{
					FIELD9=abuse.getText().toString();
				}
				if(travel.getText().toString().matches("")){
					FIELD10=" ";
				}
				else{
					FIELD10=travel.getText().toString();
				}
				if(sexual.getText().toString().matches("")){
					FIELD11=" ";
				}
				else{
					FIELD11=sexual.getText().toString();
				}

				OUTPUT_BUFFER = FIELD1+":"+FIELD2+":"+FIELD3+":"+FIELD4+":"+FIELD5+":"+FIELD6+":"+FIELD7+":"+FIELD8+":"+FIELD9+":"+FIELD10+":"+FIELD11+":"+FIELD12+":"+FIELD13+":"+FIELD14+":"+FIELD15+":"+FIELD16+":"+FIELD17;

				//Open the database
				recordsql mDbHelper;
				mDbHelper = new recordsql(this);
				mDbHelper.open();	


				//Gather from the previous activity classes
				mDbHelper.getTargetID(); 
				PATIENTNAME = settings.getString("NAME",PATIENTNAME);
				BIODATA = settings.getString("BIODATA",BIODATA);
				HISTORYONE = settings.getString("HISTORY",HISTORYONE);
				// Same blank placeholders as in the Close path, so both ways of saving give new
				// rows the same shape.
				String  local_vitals = " : : : : : : : : : : : : : ";
				String  local_systemic = " : : : : : : : ";
				String  local_investigations = " : : : : : : : : : : : : : : : : : : : ";
				String SYSTEMTIME =DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());

				//Insert the record into the database
				mDbHelper.createEntry(PATIENTNAME,SYSTEMTIME,BIODATA,HISTORYONE,OUTPUT_BUFFER,local_vitals,local_systemic,local_investigations);
				mDbHelper.close();

				Toast.makeText(getApplicationContext(),
						"New record created",
						Toast.LENGTH_SHORT).show();	

				Intent intent = new Intent(this,MainActivity.class);
				intent.putExtra("TYPE","NULL");
				startActivity(intent);
				finish();
			}
			handled = true;
			break;
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		switch (keyCode) { 
		// The menu key opens a calendar view instead of the options menu; the toast is shown
		// before the launch.
		case KeyEvent.KEYCODE_MENU:
			Intent i = new Intent(Intent.ACTION_VIEW);
			Toast.makeText(getApplicationContext(),
					"Viewing Appointments",Toast.LENGTH_SHORT).show();
			// ACTION_VIEW on this calendar content URI; startActivity throws
			// ActivityNotFoundException if no installed app handles it.
			i.setData( Uri.parse("content://com.android.calendar/time"));
			startActivity( i );
			handled = true;
			break;

		case KeyEvent.KEYCODE_BACK:
			// SEARCH returns to the first history page with the same DATA and TYPE; no key is
			// passed.
			if(TYPE.contentEquals("SEARCH")){
				Intent next = new Intent(this,history.class);
				next.putExtra("DATA", DATA);
				next.putExtra("TYPE",TYPE);				
				startActivity(next);
				finish();
			}
			else if(TYPE.contentEquals("EDIT")){
				// EDIT also passes POS so the record key survives the round trip between pages.
				Intent next = new Intent(this,history.class);
				next.putExtra("DATA", DATA);
				next.putExtra("TYPE",TYPE);				
				next.putExtra("POS", POSITION);
				startActivity(next);
				finish();
			}
			else{
				// New record: both history pages are marked for restore and this page's text is
				// saved. TYPE is sent as "refill", which this page treats as neither SEARCH nor
				// EDIT, so its mark is honoured when it opens again.
				Intent next = new Intent(this,history.class);
				next.putExtra("DATA", DATA);
				next.putExtra("TYPE","refill");
				SaveToPreferences("history","restorestate");
				SaveToPreferences("historytwo","restorestate");
				// Must run before the save below; otherwise the stored string would be whatever
				// the last build left, or null if no build has run.
				initialize();
				SaveToPreferences("HISTORYTWO",OUTPUT_BUFFER);
				startActivity(next);
				finish();
			}
			handled = true;
			break;
		default:
			handled = super.onKeyDown(keyCode, event);
			break;
		}
		return handled;
	}

	/**
	 * Receives the clicked checkbox, reads its new state and switches on its ID. Unchecking
	 * disables the box but does not clear its text, and every builder reads text regardless of the
	 * enabled state. Text typed before unchecking is therefore still saved next to a FALSE flag.
	 */
	public void onCheckboxClicked(View view) {
		boolean checked = ((CheckBox) view).isChecked();

		switch(view.getId()) {
		// For example, checking checkBox1 enables allergy and sets FIELD12 to "ALLERGYTRUE", so
		// the next build writes that at slot 11 and a reload shows the allergy text.
		case R.id.checkBox1:
			if (checked){
				allergy.setEnabled(true);
				FIELD12="ALLERGYTRUE";
			}
			else{
				allergy.setEnabled(false);
				FIELD12="ALLERGYFALSE";
			}
			break;
		case R.id.checkBox201:
			if (checked){
				smoking.setEnabled(true);
				FIELD13="SMOKINGTRUE";
			}
			else{
				smoking.setEnabled(false);
				FIELD13="SMOKINGFALSE";
			}
			break;
		case R.id.checkBox202:
			if (checked){
				alcohol.setEnabled(true);
				FIELD14="ALCOHOLTRUE";
			}
			else{
				alcohol.setEnabled(false);
				FIELD14="ALCOHOLFALSE";
			}
			break;
		case R.id.checkBox203:
			if (checked){
				abuse.setEnabled(true);
				FIELD15="ABUSETRUE";
			}
			else{
				FIELD15="ABUSEFALSE";
				abuse.setEnabled(false);

			}
			break;
		case R.id.checkBox204:
			if (checked){
				travel.setEnabled(true);
				FIELD16="TRAVELTRUE";
			}
			else{
				travel.setEnabled(false);
				FIELD16="TRAVELFALSE";
			}
			break;
		case R.id.checkBox205:
			if (checked){
				sexual.setEnabled(true);
				FIELD17="SEXUALTRUE";
			}
			else{
				sexual.setEnabled(false);
				FIELD17="SEXUALFALSE";
			}
			break;
		}
	}

	/*Saving to the shared preferences to maintain the state of user input the event of reset*/
	public void SaveToPreferences(String KEY_VALUE,String PARAMETER)
	{   
		// Uses the same preferences file as every read in this class. commit() writes
		// synchronously, and its boolean result is ignored.
		SharedPreferences settings = getSharedPreferences("recordsassistantpreferences",MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(KEY_VALUE,PARAMETER);
		editor.commit();
	}

	/*Forces landscape orientation on normal, small and undefined screen sizes*/
	public void autosize() { 
		// The mask keeps only the size bits. Large and extra-large screens match no case and keep
		// the default orientation.
		int screenSize = getResources().getConfiguration().screenLayout &Configuration.SCREENLAYOUT_SIZE_MASK;
		switch (screenSize) {  
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); 
			break;
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); 
			break;
		case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break; 
		}
	}
}
