/*
 * Runs the history page of a patient-record form: three chief complaints, three history-of-illness
 * entries, four ticked conditions with notes, and past surgical history. onCreate reads the TYPE,
 * DATA and POS extras. SEARCH, EDIT and ALLOCATE fill the boxes from the second '!'-section of
 * DATA, and other types may refill from a draft kept in shared preferences. The boxes and the
 * checkbox flags are packed into one 15-field ':'-separated string. Next stores that string under
 * "HISTORY" and starts historytwo; save, or Ok in the close dialog, writes it through recordsql,
 * updating the row at POS for EDIT and otherwise creating a row. The FIELD1 to FIELD15 members are
 * shared state: loading and checkbox clicks set the flags in FIELD11 to FIELD14, and every packing
 * pass rereads the other eleven from the boxes.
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
 * Each instance handles one record in the mode chosen by TYPE, and it calls finish() whenever it
 * hands off to another activity, so its fields live only as long as one visit to the page.
 */
public class history extends Activity {

    /**
     * presentingone to presentingthree hold the chief complaints, written as fields 0 to 2 of the
     * packed section.
     */
    EditText presentingone, presentingtwo,presentingthree, presentingfour;
    /**
     * historyone to historythree hold the history-of-illness entries, written as fields 3 to 5.
     */
    EditText historyone, historytwo, historythree;
    /**
     * Notes for the four conditions (fields 6 to 9) and past surgical history (field 14); each of
     * the four note boxes is editable only while its checkbox is ticked.
     */
    EditText dm,hbp,asthma,gastritis, pastsurgical;
    /**
     * Ticked state of these boxes is stored as the TRUE/FALSE flag texts at fields 10 to 13.
     */
    CheckBox chkdm,chkhbp,chkasthma,chkgastritis;
    Button next;
    /**
     * DATA is the whole record from the caller, split on '!' into sections: 0 is the biodata, 1 is
     * this page, and 2 to 5 are passed back unchanged on update. POSITION is the "POS" extra and
     * is parsed as a long row id for recordsql.updateEntry.
     */
    String DATA,TYPE,POSITION;
    /**
     * Fields of the loaded section, taken from DATA or from the draft, in the FIELD1 to FIELD15
     * order shifted down by one (HISTORY[0] is FIELD1).
     */
    String [] HISTORY;
    /**
     * Draft text read from preference key "HISTORY" on the restore path.
     */
    String history;
    /**
     * Result of the last packing pass; every writer (Next, initialize, save, close) rebuilds it
     * from the boxes right before using it.
     */
    String OUTPUT_BUFFER;
    /**
     * Value of the "history" preference; only the text "restorestate" triggers the draft refill.
     */
    String repop;
    ProgressBar progressBar;
    TextView progresstxt;
    /**
     * One String per packed field, in order: FIELD1 to FIELD3 complaints, FIELD4 to FIELD6 illness
     * history, FIELD7 to FIELD10 condition notes, FIELD11 to FIELD14 condition flags, FIELD15 past
     * surgery.
     */
    String FIELD1,FIELD2,FIELD3,FIELD4,FIELD5,FIELD6,FIELD7,FIELD8;
    String FIELD9,FIELD10,FIELD15;
    /**
     * Flags start as "None", which matches neither the TRUE nor the FALSE text. A record saved
     * with "None" therefore reloads with its checkbox as the layout sets it and its note box
     * disabled.
     */
    String FIELD11 = "None";
    String FIELD12 = "None";
    String FIELD13 = "None";
    String FIELD14 = "None";
    String inputlock;
    //Manage Database CRUD
    String HISTORYTWO;
    /**
     * BIODATA, HISTORYTWO, VITALS, SYSTEMIC and INVESTIGATIONS carry the other record sections to
     * recordsql; the branches that create a row declare local blank strings with the last four
     * names, which shadow these fields.
     */
    String BIODATA;
    String VITALS;
    String SYSTEMIC;
    String INVESTIGATIONS;
    /**
     * Read from preference key "NAME" just before each database write; the field's current value
     * is the fallback when the key is absent.
     */
    String PATIENTNAME;
    /**
     * Last flag text chosen per checkbox in onCheckboxClicked; FIELD11 to FIELD14 take the same
     * values, and those are what get packed.
     */
    String DM,HBP,ASTHMA,GASTRITIS;

    /**
     * Binds the views, fills them by TYPE and installs the Next handler. The load order is SEARCH,
     * then the draft restore, then EDIT, then ALLOCATE, and hints are set only after all loading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the orientation request is made before the layout is
        // inflated.
        autosize();
        setContentView(R.layout.history);
        // TYPE selects the mode, DATA holds the '!'-separated record and POS its row id. TYPE is
        // compared on every path below, so each launch must supply it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            TYPE = extras.getString("TYPE");
            DATA = extras.getString("DATA");
            POSITION = extras.getString("POS");
        }

        presentingone = (EditText) findViewById(R.id.editText101);
        presentingtwo = (EditText) findViewById(R.id.editText102);
        presentingthree = (EditText) findViewById(R.id.editText103);

        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        progresstxt = (TextView) findViewById(R.id.textView999);

        // This page always shows 20%, whatever has been filled in.
        progressBar.setProgress(20);
        progresstxt.setText("Progress: 20%");

        historyone = (EditText) findViewById(R.id.editText105);
        historytwo = (EditText) findViewById(R.id.editText106);
        historythree = (EditText) findViewById(R.id.editText107);

        dm = (EditText) findViewById(R.id.editText66);
        hbp = (EditText) findViewById(R.id.editText11);
        asthma = (EditText) findViewById(R.id.editText12);
        gastritis = (EditText) findViewById(R.id.editText13);
        pastsurgical = (EditText) findViewById(R.id.editText110);
        // Registers all eleven boxes whose text becomes a ':'-field, so none of them can add an
        // extra separator to the packed string.
        recordsql.keepSeparatorsOut(presentingone, presentingtwo, presentingthree, historyone, historytwo, historythree,
                dm, hbp, asthma, gastritis, pastsurgical);

        chkdm = (CheckBox) findViewById(R.id.checkBox1);
        chkhbp = (CheckBox) findViewById(R.id.checkBox2);
        chkasthma = (CheckBox) findViewById(R.id.checkBox3);
        chkgastritis = (CheckBox) findViewById(R.id.checkBox4);

        // Condition notes start disabled; only a ticked checkbox, from a loaded TRUE flag or a
        // click, enables one.
        dm.setEnabled(false);
        hbp.setEnabled(false);
        asthma.setEnabled(false);
        gastritis.setEnabled(false);

        // Every loading branch below relabels this button "Next View".
        next = (Button) findViewById(R.id.button2);

        // SEARCH: display a stored record taken from DATA.
        if (TYPE.contentEquals("SEARCH")){
            // Sections are split on '!' and this page is section 1, whose ':'-fields follow the
            // FIELD order. For DATA "b!x:y:...!..." SECTIONS[1] is "x:y:...". With fewer than 15
            // fields, the index reads below throw ArrayIndexOutOfBoundsException.
            String[] SECTIONS = DATA.split("!");
            HISTORY = SECTIONS[1].split(":");
            presentingone.setText(HISTORY[0]);
            presentingtwo.setText(HISTORY[1]);
            presentingthree.setText(HISTORY[2]);
            historyone.setText(HISTORY[3]);
            historytwo.setText(HISTORY[4]);
            historythree.setText(HISTORY[5]);

            next.setText("Next View");

            // Each flag decides its note box: a TRUE flag ticks the checkbox, enables the note and
            // shows the stored text, and a FALSE flag unticks and disables it without setting the
            // text. With HISTORY[10] = "DMTRUE" and HISTORY[6] = "type 2", dm shows "type 2"; with
            // "DMFALSE" the stored note stays hidden.
            if (HISTORY[10].contentEquals("DMTRUE")){
                chkdm.setChecked(true);
                dm.setEnabled(true);
                dm.setText(HISTORY[6]);
            }
            if (HISTORY[10].contentEquals("DMFALSE")){
                chkdm.setChecked(false);
                dm.setEnabled(false);
            }
            // Hypertension follows the same rule with flag index 11 and note index 7.
            if (HISTORY[11].contentEquals("HBPTRUE")){
                chkhbp.setChecked(true);
                hbp.setEnabled(true);
                hbp.setText(HISTORY[7]);
            }
            if (HISTORY[11].contentEquals("HBPFALSE")){
                chkhbp.setChecked(false);
                hbp.setEnabled(false);
            }
            // Asthma: flag index 12, note index 8.
            if (HISTORY[12].contentEquals("ASTHMATRUE")){
                chkasthma.setChecked(true);
                asthma.setEnabled(true);
                asthma.setText(HISTORY[8]);
            }
            if (HISTORY[12].contentEquals("ASTHMAFALSE")){
                chkasthma.setChecked(false);
                asthma.setEnabled(false);
            }
            // Gastritis: flag index 13, note index 9.
            if (HISTORY[13].contentEquals("GASTRITISTRUE")){
                chkgastritis.setChecked(true);
                gastritis.setEnabled(true);
                gastritis.setText(HISTORY[9]);
            }
            if (HISTORY[13].contentEquals("GASTRITISFALSE")){
                chkgastritis.setChecked(false);
                gastritis.setEnabled(false);
            }

            // Unlike EDIT and ALLOCATE, this branch does not copy HISTORY into FIELD1 to FIELD15.
            // FIELD11 to FIELD14 keep "None" unless a checkbox is clicked before Next.
            pastsurgical.setText(HISTORY[14]);
        }

        // The restore block sits between the SEARCH block and the EDIT/ALLOCATE blocks. It skips
        // SEARCH and EDIT, whose stored record no new record's draft may replace. For ALLOCATE the
        // record from DATA is applied afterwards and wins. The back-key path in onKeyDown sets
        // "history" to "restorestate" and saves the draft under "HISTORY". repop starts as null,
        // and getString returns that null when the key is absent.
        SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);
        repop = settings.getString("history", repop);
        if (repop.contentEquals("restorestate") && !TYPE.contentEquals("SEARCH") && !TYPE.contentEquals("EDIT")) {
            history = settings.getString("HISTORY", history);
            // The draft has the layout that the back-key path writes through initialize, so the
            // indices are the same as for DATA.
            HISTORY = history.split(":");
            presentingone.setText(HISTORY[0]);
            presentingtwo.setText(HISTORY[1]);
            presentingthree.setText(HISTORY[2]);
            historyone.setText(HISTORY[3]);
            historytwo.setText(HISTORY[4]);
            historythree.setText(HISTORY[5]);

            next.setText("Next View");

            if (HISTORY[10].contentEquals("DMTRUE")){
                chkdm.setChecked(true);
                dm.setEnabled(true);
                dm.setText(HISTORY[6]);
            }
            if (HISTORY[10].contentEquals("DMFALSE")){
                chkdm.setChecked(false);
                dm.setEnabled(false);
            }
            if (HISTORY[11].contentEquals("HBPTRUE")){
                chkhbp.setChecked(true);
                hbp.setEnabled(true);
                hbp.setText(HISTORY[7]);
            }
            if (HISTORY[11].contentEquals("HBPFALSE")){
                chkhbp.setChecked(false);
                hbp.setEnabled(false);
            }
            if (HISTORY[12].contentEquals("ASTHMATRUE")){
                chkasthma.setChecked(true);
                asthma.setEnabled(true);
                asthma.setText(HISTORY[8]);
            }
            if (HISTORY[12].contentEquals("ASTHMAFALSE")){
                chkasthma.setChecked(false);
                asthma.setEnabled(false);
            }
            if (HISTORY[13].contentEquals("GASTRITISTRUE")){
                chkgastritis.setChecked(true);
                gastritis.setEnabled(true);
                gastritis.setText(HISTORY[9]);
            }
            if (HISTORY[13].contentEquals("GASTRITISFALSE")){
                chkgastritis.setChecked(false);
                gastritis.setEnabled(false);
            }

            // Index 14 is read unconditionally, which is why every writer stores at least " " in
            // FIELD15.
            pastsurgical.setText(HISTORY[14]);

            // Copying keeps the draft's flags in FIELD11 to FIELD14, so Next or a save writes them
            // back even if no checkbox is clicked. The text fields are reread from the boxes
            // anyway.
            FIELD1 = HISTORY[0]; FIELD2 = HISTORY[1]; FIELD3 = HISTORY[2]; FIELD4 = HISTORY[3]; FIELD5 = HISTORY[4]; FIELD6 = HISTORY[5]; FIELD7 = HISTORY[6]; FIELD8 = HISTORY[7]; FIELD9 = HISTORY[8]; FIELD10 = HISTORY[9];
            FIELD11 = HISTORY[10];
            FIELD12 = HISTORY[11];
            FIELD13 = HISTORY[12];
            FIELD14 = HISTORY[13];
            FIELD15 = HISTORY[14];
        }

        // EDIT: reopen the record at POS for change. FIELD11 to FIELD14 take its flags, so a
        // checkbox left alone keeps its stored value on update.
        if (TYPE.contentEquals("EDIT")){
            String[] SECTIONS = DATA.split("!");
            HISTORY = SECTIONS[1].split(":");
            presentingone.setText(HISTORY[0]);
            presentingtwo.setText(HISTORY[1]);
            presentingthree.setText(HISTORY[2]);
            historyone.setText(HISTORY[3]);
            historytwo.setText(HISTORY[4]);
            historythree.setText(HISTORY[5]);

            next.setText("Next View");

            if (HISTORY[10].contentEquals("DMTRUE")){
                chkdm.setChecked(true);
                dm.setEnabled(true);
                dm.setText(HISTORY[6]);
            }
            if (HISTORY[10].contentEquals("DMFALSE")){
                chkdm.setChecked(false);
                dm.setEnabled(false);
            }
            if (HISTORY[11].contentEquals("HBPTRUE")){
                chkhbp.setChecked(true);
                hbp.setEnabled(true);
                hbp.setText(HISTORY[7]);
            }
            if (HISTORY[11].contentEquals("HBPFALSE")){
                chkhbp.setChecked(false);
                hbp.setEnabled(false);
            }
            if (HISTORY[12].contentEquals("ASTHMATRUE")){
                chkasthma.setChecked(true);
                asthma.setEnabled(true);
                asthma.setText(HISTORY[8]);
            }
            if (HISTORY[12].contentEquals("ASTHMAFALSE")){
                chkasthma.setChecked(false);
                asthma.setEnabled(false);
            }
            if (HISTORY[13].contentEquals("GASTRITISTRUE")){
                chkgastritis.setChecked(true);
                gastritis.setEnabled(true);
                gastritis.setText(HISTORY[9]);
            }
            if (HISTORY[13].contentEquals("GASTRITISFALSE")){
                chkgastritis.setChecked(false);
                gastritis.setEnabled(false);
            }

            pastsurgical.setText(HISTORY[14]);

            FIELD1 = HISTORY[0]; FIELD2 = HISTORY[1]; FIELD3 = HISTORY[2]; FIELD4 = HISTORY[3]; FIELD5 = HISTORY[4]; FIELD6 = HISTORY[5]; FIELD7 = HISTORY[6]; FIELD8 = HISTORY[7]; FIELD9 = HISTORY[8]; FIELD10 = HISTORY[9];
            FIELD11 = HISTORY[10];
            FIELD12 = HISTORY[11];
            FIELD13 = HISTORY[12];
            FIELD14 = HISTORY[13];
            FIELD15 = HISTORY[14];
        }

        // ALLOCATE: DATA holds an existing record that serves as the base for a new one. Section 1
        // fills the page, and the save paths create a new row rather than update the old one.
        if (TYPE.contentEquals("ALLOCATE")){
            String[] SECTIONS = DATA.split("!");
            HISTORY = SECTIONS[1].split(":");
            presentingone.setText(HISTORY[0]);
            presentingtwo.setText(HISTORY[1]);
            presentingthree.setText(HISTORY[2]);
            historyone.setText(HISTORY[3]);
            historytwo.setText(HISTORY[4]);
            historythree.setText(HISTORY[5]);

            next.setText("Next View");

            if (HISTORY[10].contentEquals("DMTRUE")){
                chkdm.setChecked(true);
                dm.setEnabled(true);
                dm.setText(HISTORY[6]);
            }
            if (HISTORY[10].contentEquals("DMFALSE")){
                chkdm.setChecked(false);
                dm.setEnabled(false);
            }
            if (HISTORY[11].contentEquals("HBPTRUE")){
                chkhbp.setChecked(true);
                hbp.setEnabled(true);
                hbp.setText(HISTORY[7]);
            }
            if (HISTORY[11].contentEquals("HBPFALSE")){
                chkhbp.setChecked(false);
                hbp.setEnabled(false);
            }
            if (HISTORY[12].contentEquals("ASTHMATRUE")){
                chkasthma.setChecked(true);
                asthma.setEnabled(true);
                asthma.setText(HISTORY[8]);
            }
            if (HISTORY[12].contentEquals("ASTHMAFALSE")){
                chkasthma.setChecked(false);
                asthma.setEnabled(false);
            }
            if (HISTORY[13].contentEquals("GASTRITISTRUE")){
                chkgastritis.setChecked(true);
                gastritis.setEnabled(true);
                gastritis.setText(HISTORY[9]);
            }
            if (HISTORY[13].contentEquals("GASTRITISFALSE")){
                chkgastritis.setChecked(false);
                gastritis.setEnabled(false);
            }

            pastsurgical.setText(HISTORY[14]);

            // The biodata section is also stored under preference key "BIODATA", the key the
            // default save branch reads.
            BIODATA = SECTIONS[0];
            SaveToPreferences("BIODATA", SECTIONS[0]);

            FIELD1 = HISTORY[0]; FIELD2 = HISTORY[1]; FIELD3 = HISTORY[2]; FIELD4 = HISTORY[3]; FIELD5 = HISTORY[4]; FIELD6 = HISTORY[5]; FIELD7 = HISTORY[6]; FIELD8 = HISTORY[7]; FIELD9 = HISTORY[8]; FIELD10 = HISTORY[9];
            FIELD11 = HISTORY[10];
            FIELD12 = HISTORY[11];
            FIELD13 = HISTORY[12];
            FIELD14 = HISTORY[13];
            FIELD15 = HISTORY[14];
        }

        // Hints are set after loading. An EditText shows its hint only while its text is empty, so
        // a field loaded as the placeholder " " hides its hint.
        presentingone.setHint("Chief Complaint 1");
        presentingtwo.setHint("Chief Complaint 2");
        presentingthree.setHint("Chief Complaint 3");
        historyone.setHint("History of illness 1");
        historytwo.setHint("History of illness 2");
        historythree.setHint("History of illness 3");
        dm.setHint("Diabetes");
        hbp.setHint("Hypertension");
        asthma.setHint("Asthma");
        gastritis.setHint("eg. gastritis");
        pastsurgical.setHint("Past surgical history");

        // Next packs the page into preference key "HISTORY" and moves on to historytwo; nothing is
        // written to the database here.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // matches("") is a regular-expression match that is true only for empty text. An
                // empty box becomes " " because String.split drops trailing empty strings: if
                // FIELD15 were "", the packed string would end in ':' and split into 14 parts, so
                // reading HISTORY[14] on reload would throw.
                if (presentingone.getText().toString().matches("")) {
                    FIELD1 = " ";
                } else {
                    FIELD1 = presentingone.getText().toString();
                }
                if (presentingtwo.getText().toString().matches("")) {
                    FIELD2 = " ";
                } else {
                    FIELD2 = presentingtwo.getText().toString();
                }
                if (presentingthree.getText().toString().matches("")) {
                    FIELD3 = " ";
                } else {
                    FIELD3 = presentingthree.getText().toString();
                }
                if (historyone.getText().toString().matches("")) {
                    FIELD4 = " ";
                } else {
                    FIELD4 = historyone.getText().toString();
                }
                if (historytwo.getText().toString().matches("")) {
                    FIELD5 = " ";
                } else {
                    FIELD5 = historytwo.getText().toString();
                }
                if (historythree.getText().toString().matches("")) {
                    FIELD6 = " ";
                } else {
                    FIELD6 = historythree.getText().toString();
                }
                // Note text is read even when its box is disabled, so text typed before a
                // condition was unticked is still packed.
                if (dm.getText().toString().matches("")) {
                    FIELD7 = " ";
                } else {
                    FIELD7 = dm.getText().toString();
                }
                if (hbp.getText().toString().matches("")) {
                    FIELD8 = " ";
                } else {
                    FIELD8 = hbp.getText().toString();
                }
                if (asthma.getText().toString().matches("")) {
                    FIELD9 = " ";
                } else {
                    FIELD9 = asthma.getText().toString();
                }
                if (gastritis.getText().toString().matches("")) {
                    FIELD10 = " ";
                } else {
                    FIELD10 = gastritis.getText().toString();
                }
                // The boxes turn a typed ':' or '!' into a look-alike sign (recordsql.
                // keepSeparatorsOut), so every field stays in place when the string is split again.
                if (pastsurgical.getText().toString().matches("")) {
                    FIELD15 = " ";
                } else {
                    FIELD15 = pastsurgical.getText().toString();
                }

                // Fifteen fields joined by fourteen ':' separators. On a new record with only the
                // first complaint "cough" typed and no checkbox clicked, the result is "cough: : :
                // : : : : : : :None:None:None:None: ".
                OUTPUT_BUFFER = FIELD1 + ":" + FIELD2 + ":" + FIELD3 + ":" + FIELD4 + ":" + FIELD5 + ":" + FIELD6 + ":" + FIELD7 + ":" + FIELD8 + ":" + FIELD9 + ":" + FIELD10 + ":"
                        + FIELD11 + ":" + FIELD12 + ":" + FIELD13 + ":" + FIELD14 + ":" + FIELD15;

                // The packed section leaves this page only through preference key "HISTORY"; the
                // intent carries the three original extras unchanged.
                SaveToPreferences("HISTORY", OUTPUT_BUFFER);
                Intent intent = new Intent(history.this, historytwo.class);
                intent.putExtra("DATA", DATA);
                intent.putExtra("TYPE", TYPE);
                intent.putExtra("POS", POSITION);
                startActivity(intent);
                // finish() removes this page, so coming back to it means a new instance that
                // reloads from DATA or the draft.
                finish();
            }
        });
    }

    /**
     * Packs the boxes into OUTPUT_BUFFER exactly as the Next handler does, but stores nothing and
     * starts nothing; the back-key path calls it and then saves the result. FIELD11 to FIELD14 are
     * used as they stand, so the flags come from loading or checkbox clicks, not from the boxes.
     */
    public void initialize(){
        if (presentingone.getText().toString().matches("")) {
            FIELD1 = " ";
        } else {
            FIELD1 = presentingone.getText().toString();
        }
        if (presentingtwo.getText().toString().matches("")) {
            FIELD2 = " ";
        } else {
            FIELD2 = presentingtwo.getText().toString();
        }
        if (presentingthree.getText().toString().matches("")) {
            FIELD3 = " ";
        } else {
            FIELD3 = presentingthree.getText().toString();
        }
        if (historyone.getText().toString().matches("")) {
            FIELD4 = " ";
        } else {
            FIELD4 = historyone.getText().toString();
        }
        if (historytwo.getText().toString().matches("")) {
            FIELD5 = " ";
        } else {
            FIELD5 = historytwo.getText().toString();
        }
        if (historythree.getText().toString().matches("")) {
            FIELD6 = " ";
        } else {
            FIELD6 = historythree.getText().toString();
        }
        if (dm.getText().toString().matches("")) {
            FIELD7 = " ";
        } else {
            FIELD7 = dm.getText().toString();
        }
        if (hbp.getText().toString().matches("")) {
            FIELD8 = " ";
        } else {
            FIELD8 = hbp.getText().toString();
        }
        if (asthma.getText().toString().matches("")) {
            FIELD9 = " ";
        } else {
            FIELD9 = asthma.getText().toString();
        }
        if (gastritis.getText().toString().matches("")) {
            FIELD10 = " ";
        } else {
            FIELD10 = gastritis.getText().toString();
        }
        if (pastsurgical.getText().toString().matches("")) {
            FIELD15 = " ";
        } else {
            FIELD15 = pastsurgical.getText().toString();
        }

        OUTPUT_BUFFER = FIELD1 + ":" + FIELD2 + ":" + FIELD3 + ":" + FIELD4 + ":" + FIELD5 + ":" + FIELD6 + ":" + FIELD7 + ":" + FIELD8 + ":" + FIELD9 + ":" + FIELD10 + ":"
                + FIELD11 + ":" + FIELD12 + ":" + FIELD13 + ":" + FIELD14 + ":" + FIELD15;
    }

    /**
     * SEARCH gets the mainthree menu. EDIT, ALLOCATE and every other TYPE get maintwo, so the
     * first two branches do the same as the last.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (TYPE.contentEquals("ALLOCATE")) {
            getMenuInflater().inflate(R.menu.maintwo, menu);
        }
        else if (TYPE.contentEquals("EDIT")) {
            getMenuInflater().inflate(R.menu.maintwo, menu);
        }
        else if (TYPE.contentEquals("SEARCH")) {
            getMenuInflater().inflate(R.menu.mainthree, menu);
        }
        else{
            getMenuInflater().inflate(R.menu.maintwo, menu);
        }
        return true;
    }

    /**
     * Handles the help list, close and save items. The close and save paths pack the page like
     * Next, then write to recordsql instead of preferences and return to MainActivity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_list:
                // Shows the normval layout in an untitled dialog that the back key or a touch
                // outside dismisses; no state changes.
                final Dialog helpdialog = new Dialog(this);
                helpdialog.setCancelable(true);
                helpdialog.setCanceledOnTouchOutside(true);
                helpdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                helpdialog.setContentView(getLayoutInflater().inflate(R.layout.normval, null));
                helpdialog.show();
                return true;
            case R.id.action_close:
                // SEARCH leaves without asking to save. The break skips return true, so this case
                // returns super.onOptionsItemSelected(item).
                if (TYPE.contentEquals("SEARCH")) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("TYPE", "NULL");
                    startActivity(intent);
                    finish();
                    break;
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Doctor Assistant");
                    builder.setIcon(R.drawable.ic_menu_save);
                    // Not cancelable, so the dialog closes only through Ok or Cancel. Ok writes
                    // the page in one of three ways chosen by TYPE.
                    builder.setMessage("Do you want to save changes?")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    // EDIT: update the existing row at POS. Every section except
                                    // this page's is taken from DATA.
                                    if (TYPE.contentEquals("EDIT")) {
                                        //Create DataBase
                                        recordsql mDbHelper = new recordsql(history.this);
                                        mDbHelper.open();
                                        mDbHelper.getTargetID();
                                        SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);

                                        if (presentingone.getText().toString().matches("")) {
                                            FIELD1 = " ";
                                        } else {
                                            FIELD1 = presentingone.getText().toString();
                                        }
                                        if (presentingtwo.getText().toString().matches("")) {
                                            FIELD2 = " ";
                                        } else {
                                            FIELD2 = presentingtwo.getText().toString();
                                        }
                                        if (presentingthree.getText().toString().matches("")) {
                                            FIELD3 = " ";
                                        } else {
                                            FIELD3 = presentingthree.getText().toString();
                                        }
                                        if (historyone.getText().toString().matches("")) {
                                            FIELD4 = " ";
                                        } else {
                                            FIELD4 = historyone.getText().toString();
                                        }
                                        if (historytwo.getText().toString().matches("")) {
                                            FIELD5 = " ";
                                        } else {
                                            FIELD5 = historytwo.getText().toString();
                                        }
                                        if (historythree.getText().toString().matches("")) {
                                            FIELD6 = " ";
                                        } else {
                                            FIELD6 = historythree.getText().toString();
                                        }
                                        if (dm.getText().toString().matches("")) {
                                            FIELD7 = " ";
                                        } else {
                                            FIELD7 = dm.getText().toString();
                                        }
                                        if (hbp.getText().toString().matches("")) {
                                            FIELD8 = " ";
                                        } else {
                                            FIELD8 = hbp.getText().toString();
                                        }
                                        if (asthma.getText().toString().matches("")) {
                                            FIELD9 = " ";
                                        } else {
                                            FIELD9 = asthma.getText().toString();
                                        }
                                        if (gastritis.getText().toString().matches("")) {
                                            FIELD10 = " ";
                                        } else {
                                            FIELD10 = gastritis.getText().toString();
                                        }
                                        if (pastsurgical.getText().toString().matches("")) {
                                            FIELD15 = " ";
                                        } else {
                                            FIELD15 = pastsurgical.getText().toString();
                                        }

                                        OUTPUT_BUFFER = FIELD1 + ":" + FIELD2 + ":" + FIELD3 + ":" + FIELD4 + ":" + FIELD5 + ":" + FIELD6 + ":" + FIELD7 + ":" + FIELD8 + ":" + FIELD9 + ":" + FIELD10 + ":"
                                                + FIELD11 + ":" + FIELD12 + ":" + FIELD13 + ":" + FIELD14 + ":" + FIELD15;

                                        //update requires BIO,HISTORY1,HISTORY2VITALS,SYSTEMIC,INVESTIGATIONS, Needed: NAME, DATE
                                        String[] SECTIONS = DATA.split("!");
                                        BIODATA = SECTIONS[0];
                                        HISTORYTWO = SECTIONS[2];
                                        VITALS = SECTIONS[3];
                                        SYSTEMIC = SECTIONS[4];
                                        INVESTIGATIONS = SECTIONS[5];
                                        // The name comes from preference key "NAME", not from
                                        // DATA.
                                        PATIENTNAME = settings.getString("NAME", PATIENTNAME);
                                        ////////////////////////////////Get SystemDate////////////////////////////////
                                        String currentDateTimeString = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());

                                        //update DataBase
                                        mDbHelper.updateEntry(Long.parseLong(POSITION), PATIENTNAME, currentDateTimeString, BIODATA, OUTPUT_BUFFER, HISTORYTWO, VITALS, SYSTEMIC, INVESTIGATIONS);
                                        //close DataBase
                                        mDbHelper.close();

                                        Toast.makeText(getApplicationContext(), "Record updated successfully",
                                                Toast.LENGTH_SHORT).show();

                                        Intent intent = new Intent(history.this, MainActivity.class);
                                        intent.putExtra("TYPE", "NULL");
                                        startActivity(intent);
                                        // finish() after startActivity lets MainActivity replace
                                        // this page instead of sitting above it.
                                        finish();
                                    }else if (TYPE.contentEquals("ALLOCATE")) {
                                        recordsql mDbHelper = new recordsql(history.this);
                                        mDbHelper.open();

                                        SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);

                                        if (presentingone.getText().toString().matches("")) {
                                            FIELD1 = " ";
                                        } else {
                                            FIELD1 = presentingone.getText().toString();
                                        }
                                        if (presentingtwo.getText().toString().matches("")) {
                                            FIELD2 = " ";
                                        } else {
                                            FIELD2 = presentingtwo.getText().toString();
                                        }
                                        if (presentingthree.getText().toString().matches("")) {
                                            FIELD3 = " ";
                                        } else {
                                            FIELD3 = presentingthree.getText().toString();
                                        }
                                        if (historyone.getText().toString().matches("")) {
                                            FIELD4 = " ";
                                        } else {
                                            FIELD4 = historyone.getText().toString();
                                        }
                                        if (historytwo.getText().toString().matches("")) {
                                            FIELD5 = " ";
                                        } else {
                                            FIELD5 = historytwo.getText().toString();
                                        }
                                        if (historythree.getText().toString().matches("")) {
                                            FIELD6 = " ";
                                        } else {
                                            FIELD6 = historythree.getText().toString();
                                        }
                                        if (dm.getText().toString().matches("")) {
                                            FIELD7 = " ";
                                        } else {
                                            FIELD7 = dm.getText().toString();
                                        }
                                        if (hbp.getText().toString().matches("")) {
                                            FIELD8 = " ";
                                        } else {
                                            FIELD8 = hbp.getText().toString();
                                        }
                                        if (asthma.getText().toString().matches("")) {
                                            FIELD9 = " ";
                                        } else {
                                            FIELD9 = asthma.getText().toString();
                                        }
                                        if (gastritis.getText().toString().matches("")) {
                                            FIELD10 = " ";
                                        } else {
                                            FIELD10 = gastritis.getText().toString();
                                        }
                                        if (pastsurgical.getText().toString().matches("")) {
                                            FIELD15 = " ";
                                        } else {
                                            FIELD15 = pastsurgical.getText().toString();
                                        }

                                        OUTPUT_BUFFER = FIELD1 + ":" + FIELD2 + ":" + FIELD3 + ":" + FIELD4 + ":" + FIELD5 + ":" + FIELD6 + ":" + FIELD7 + ":" + FIELD8 + ":" + FIELD9 + ":" + FIELD10 + ":"
                                                + FIELD11 + ":" + FIELD12 + ":" + FIELD13 + ":" + FIELD14 + ":" + FIELD15;

                                        PATIENTNAME = settings.getString("NAME", PATIENTNAME);

                                        String[] SECTIONS = DATA.split("!");
                                        BIODATA = SECTIONS[0];
                                        // Also refreshes preference key "BIODATA" with the same
                                        // section.
                                        SaveToPreferences("BIODATA",SECTIONS[0]);
                                        ////////////////////////////////Get SystemDate////////////////////////////////
                                        String currentDateTimeString = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());

                                        String HISTORYONE = OUTPUT_BUFFER;
                                        // Blank sections are single spaces joined by ':', so every
                                        // part survives split(":"): " : : ".split(":") gives three
                                        // " " parts, not empty strings that split would drop at
                                        // the end.
                                        String HISTORYTWO = " : : : : : : : : : : : : : : : : ";
                                        String VITALS = " : : : : : : : : : : : : : ";
                                        String SYSTEMIC = " : : : : : : : ";
                                        String INVESTIGATIONS = " : : : : : : : : : : : : : : : : : : : ";

                                        // Arguments follow the record's section order: biodata,
                                        // this page, then the four blank sections.
                                        mDbHelper.createEntry(PATIENTNAME, currentDateTimeString, BIODATA, HISTORYONE, HISTORYTWO, VITALS, SYSTEMIC, INVESTIGATIONS);

                                        //close DataBase
                                        mDbHelper.close();

                                        Toast.makeText(getApplicationContext(), "New Record created",
                                                Toast.LENGTH_SHORT).show();

                                        Intent intent = new Intent(history.this, MainActivity.class);
                                        intent.putExtra("TYPE", "NULL");
                                        startActivity(intent);
                                        finish();
                                    }else{
                                        recordsql mDbHelper = new recordsql(history.this);
                                        mDbHelper.open();
                                        //Create SharedPreferences
                                        SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);

                                        if (presentingone.getText().toString().matches("")) {
                                            FIELD1 = " ";
                                        } else {
                                            FIELD1 = presentingone.getText().toString();
                                        }
                                        if (presentingtwo.getText().toString().matches("")) {
                                            FIELD2 = " ";
                                        } else {
                                            FIELD2 = presentingtwo.getText().toString();
                                        }
                                        if (presentingthree.getText().toString().matches("")) {
                                            FIELD3 = " ";
                                        } else {
                                            FIELD3 = presentingthree.getText().toString();
                                        }
                                        if (historyone.getText().toString().matches("")) {
                                            FIELD4 = " ";
                                        } else {
                                            FIELD4 = historyone.getText().toString();
                                        }
                                        if (historytwo.getText().toString().matches("")) {
                                            FIELD5 = " ";
                                        } else {
                                            FIELD5 = historytwo.getText().toString();
                                        }
                                        if (historythree.getText().toString().matches("")) {
                                            FIELD6 = " ";
                                        } else {
                                            FIELD6 = historythree.getText().toString();
                                        }
                                        if (dm.getText().toString().matches("")) {
                                            FIELD7 = " ";
                                        } else {
                                            FIELD7 = dm.getText().toString();
                                        }
                                        if (hbp.getText().toString().matches("")) {
                                            FIELD8 = " ";
                                        } else {
                                            FIELD8 = hbp.getText().toString();
                                        }
                                        if (asthma.getText().toString().matches("")) {
                                            FIELD9 = " ";
                                        } else {
                                            FIELD9 = asthma.getText().toString();
                                        }
                                        if (gastritis.getText().toString().matches("")) {
                                            FIELD10 = " ";
                                        } else {
                                            FIELD10 = gastritis.getText().toString();
                                        }
                                        if (pastsurgical.getText().toString().matches("")) {
                                            FIELD15 = " ";
                                        } else {
                                            FIELD15 = pastsurgical.getText().toString();
                                        }

                                        OUTPUT_BUFFER = FIELD1 + ":" + FIELD2 + ":" + FIELD3 + ":" + FIELD4 + ":" + FIELD5 + ":" + FIELD6 + ":" + FIELD7 + ":" + FIELD8 + ":" + FIELD9 + ":" + FIELD10 + ":"
                                                + FIELD11 + ":" + FIELD12 + ":" + FIELD13 + ":" + FIELD14 + ":" + FIELD15;

                                        PATIENTNAME = settings.getString("NAME", PATIENTNAME);
                                        // The field's current value is the fallback when "BIODATA"
                                        // is absent.
                                        BIODATA = settings.getString("BIODATA",BIODATA);
                                        ////////////////////////////////Get SystemDate////////////////////////////////
                                        String currentDateTimeString = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());

                                        String HISTORYONE = OUTPUT_BUFFER;
                                        String HISTORYTWO = " : : : : : : : : : : : : : : : : ";
                                        String VITALS = " : : : : : : : : : : : : : ";
                                        String SYSTEMIC = " : : : : : : : ";
                                        String INVESTIGATIONS = " : : : : : : : : : : : : : : : : : : : ";

                                        mDbHelper.createEntry(PATIENTNAME, currentDateTimeString, BIODATA, HISTORYONE, HISTORYTWO, VITALS, SYSTEMIC, INVESTIGATIONS);

                                        //close DataBase
                                        mDbHelper.close();

                                        Toast.makeText(getApplicationContext(), "New Record created",
                                                Toast.LENGTH_SHORT).show();

                                        Intent intent = new Intent(history.this, MainActivity.class);
                                        intent.putExtra("TYPE", "NULL");
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            });
                    // Cancel writes neither the database nor preferences before going to
                    // MainActivity, so text typed on this page is not kept.
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // MainActivity receives TYPE "NULL" here and after every database
                            // write, unlike the "refill" the back key sends.
                            Intent intent = new Intent(history.this, MainActivity.class);
                            intent.putExtra("TYPE", "NULL");
                            startActivity(intent);
                            finish();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                return true;
            // Save runs the same three writes as Ok in the close dialog, without asking. If SEARCH
            // reaches this case, it takes the last branch and creates a new row.
            case R.id.action_save:
                if (TYPE.contentEquals("EDIT")) {
                    //Create DataBase
                    recordsql mDbHelper = new recordsql(this);
                    mDbHelper.open();
                    mDbHelper.getTargetID();
                    SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);

                    if (presentingone.getText().toString().matches("")) {
                        FIELD1 = " ";
                    } else {
                        FIELD1 = presentingone.getText().toString();
                    }
                    if (presentingtwo.getText().toString().matches("")) {
                        FIELD2 = " ";
                    } else {
                        FIELD2 = presentingtwo.getText().toString();
                    }
                    if (presentingthree.getText().toString().matches("")) {
                        FIELD3 = " ";
                    } else {
                        FIELD3 = presentingthree.getText().toString();
                    }
                    if (historyone.getText().toString().matches("")) {
                        FIELD4 = " ";
                    } else {
                        FIELD4 = historyone.getText().toString();
                    }
                    if (historytwo.getText().toString().matches("")) {
                        FIELD5 = " ";
                    } else {
                        FIELD5 = historytwo.getText().toString();
                    }
                    if (historythree.getText().toString().matches("")) {
                        FIELD6 = " ";
                    } else {
                        FIELD6 = historythree.getText().toString();
                    }
                    if (dm.getText().toString().matches("")) {
                        FIELD7 = " ";
                    } else {
                        FIELD7 = dm.getText().toString();
                    }
                    if (hbp.getText().toString().matches("")) {
                        FIELD8 = " ";
                    } else {
                        FIELD8 = hbp.getText().toString();
                    }
                    if (asthma.getText().toString().matches("")) {
                        FIELD9 = " ";
                    } else {
                        FIELD9 = asthma.getText().toString();
                    }
                    if (gastritis.getText().toString().matches("")) {
                        FIELD10 = " ";
                    } else {
                        FIELD10 = gastritis.getText().toString();
                    }
                    if (pastsurgical.getText().toString().matches("")) {
                        FIELD15 = " ";
                    } else {
                        FIELD15 = pastsurgical.getText().toString();
                    }

                    // Same 15-field layout as Next, so a row written here reloads through the same
                    // indices.
                    OUTPUT_BUFFER = FIELD1 + ":" + FIELD2 + ":" + FIELD3 + ":" + FIELD4 + ":" + FIELD5 + ":" + FIELD6 + ":" + FIELD7 + ":" + FIELD8 + ":" + FIELD9 + ":" + FIELD10 + ":"
                            + FIELD11 + ":" + FIELD12 + ":" + FIELD13 + ":" + FIELD14 + ":" + FIELD15;

                    //update requires BIO,HISTORY1,HISTORY2VITALS,SYSTEMIC,INVESTIGATIONS, Needed: NAME, DATE
                    String[] SECTIONS = DATA.split("!");
                    BIODATA = SECTIONS[0];
                    HISTORYTWO = SECTIONS[2];
                    VITALS = SECTIONS[3];
                    SYSTEMIC = SECTIONS[4];
                    INVESTIGATIONS = SECTIONS[5];
                    PATIENTNAME = settings.getString("NAME", PATIENTNAME);
                    ////////////////////////////////Get SystemDate////////////////////////////////
                    String currentDateTimeString = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());

                    //update DataBase
                    mDbHelper.updateEntry(Long.parseLong(POSITION), PATIENTNAME, currentDateTimeString, BIODATA, OUTPUT_BUFFER, HISTORYTWO, VITALS, SYSTEMIC, INVESTIGATIONS);
                    //close DataBase
                    mDbHelper.close();

                    Toast.makeText(getApplicationContext(), "Record updated successfully",
                            Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("TYPE", "NULL");
                    startActivity(intent);
                    finish();
                }else if (TYPE.contentEquals("ALLOCATE")) {
                    // ALLOCATE, as in the dialog, except that preference key "BIODATA" is not
                    // rewritten here.
                    recordsql mDbHelper = new recordsql(this);
                    mDbHelper.open();
                    SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);

                    if (presentingone.getText().toString().matches("")) {
                        FIELD1 = " ";
                    } else {
                        FIELD1 = presentingone.getText().toString();
                    }
                    if (presentingtwo.getText().toString().matches("")) {
                        FIELD2 = " ";
                    } else {
                        FIELD2 = presentingtwo.getText().toString();
                    }
                    if (presentingthree.getText().toString().matches("")) {
                        FIELD3 = " ";
                    } else {
                        FIELD3 = presentingthree.getText().toString();
                    }
                    if (historyone.getText().toString().matches("")) {
                        FIELD4 = " ";
                    } else {
                        FIELD4 = historyone.getText().toString();
                    }
                    if (historytwo.getText().toString().matches("")) {
                        FIELD5 = " ";
                    } else {
                        FIELD5 = historytwo.getText().toString();
                    }
                    if (historythree.getText().toString().matches("")) {
                        FIELD6 = " ";
                    } else {
                        FIELD6 = historythree.getText().toString();
                    }
                    if (dm.getText().toString().matches("")) {
                        FIELD7 = " ";
                    } else {
                        FIELD7 = dm.getText().toString();
                    }
                    if (hbp.getText().toString().matches("")) {
                        FIELD8 = " ";
                    } else {
                        FIELD8 = hbp.getText().toString();
                    }
                    if (asthma.getText().toString().matches("")) {
                        FIELD9 = " ";
                    } else {
                        FIELD9 = asthma.getText().toString();
                    }
                    if (gastritis.getText().toString().matches("")) {
                        FIELD10 = " ";
                    } else {
                        FIELD10 = gastritis.getText().toString();
                    }
                    if (pastsurgical.getText().toString().matches("")) {
                        FIELD15 = " ";
                    } else {
                        FIELD15 = pastsurgical.getText().toString();
                    }

                    OUTPUT_BUFFER = FIELD1 + ":" + FIELD2 + ":" + FIELD3 + ":" + FIELD4 + ":" + FIELD5 + ":" + FIELD6 + ":" + FIELD7 + ":" + FIELD8 + ":" + FIELD9 + ":" + FIELD10 + ":"
                            + FIELD11 + ":" + FIELD12 + ":" + FIELD13 + ":" + FIELD14 + ":" + FIELD15;

                    PATIENTNAME = settings.getString("NAME", PATIENTNAME);

                    String[] SECTIONS = DATA.split("!");
                    BIODATA = SECTIONS[0];
                    ////////////////////////////////Get SystemDate////////////////////////////////
                    String currentDateTimeString = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());

                    String HISTORYONE = OUTPUT_BUFFER;
                    String HISTORYTWO = " : : : : : : : : : : : : : : : : ";
                    String VITALS = " : : : : : : : : : : : : : ";
                    String SYSTEMIC = " : : : : : : : ";
                    String INVESTIGATIONS = " : : : : : : : : : : : : : : : : : : : ";

                    // SECTIONS[0] is the same value just stored in BIODATA.
                    mDbHelper.createEntry(PATIENTNAME, currentDateTimeString, SECTIONS[0], HISTORYONE, HISTORYTWO, VITALS, SYSTEMIC, INVESTIGATIONS);

                    //close DataBase
                    mDbHelper.close();

                    Toast.makeText(getApplicationContext(), "New Record created",
                            Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("TYPE", "NULL");
                    startActivity(intent);
                    finish();
                }else{
                    // Default save: a new row built from this page plus the biodata stored in
                    // preferences.
                    recordsql mDbHelper = new recordsql(this);
                    mDbHelper.open();
                    //Create SharedPreferences
                    SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);

                    if (presentingone.getText().toString().matches("")) {
                        FIELD1 = " ";
                    } else {
                        FIELD1 = presentingone.getText().toString();
                    }
                    if (presentingtwo.getText().toString().matches("")) {
                        FIELD2 = " ";
                    } else {
                        FIELD2 = presentingtwo.getText().toString();
                    }
                    if (presentingthree.getText().toString().matches("")) {
                        FIELD3 = " ";
                    } else {
                        FIELD3 = presentingthree.getText().toString();
                    }
                    if (historyone.getText().toString().matches("")) {
                        FIELD4 = " ";
                    } else {
                        FIELD4 = historyone.getText().toString();
                    }
                    if (historytwo.getText().toString().matches("")) {
                        FIELD5 = " ";
                    } else {
                        FIELD5 = historytwo.getText().toString();
                    }
                    if (historythree.getText().toString().matches("")) {
                        FIELD6 = " ";
                    } else {
                        FIELD6 = historythree.getText().toString();
                    }
                    if (dm.getText().toString().matches("")) {
                        FIELD7 = " ";
                    } else {
                        FIELD7 = dm.getText().toString();
                    }
                    if (hbp.getText().toString().matches("")) {
                        FIELD8 = " ";
                    } else {
                        FIELD8 = hbp.getText().toString();
                    }
                    if (asthma.getText().toString().matches("")) {
                        FIELD9 = " ";
                    } else {
                        FIELD9 = asthma.getText().toString();
                    }
                    if (gastritis.getText().toString().matches("")) {
                        FIELD10 = " ";
                    } else {
                        FIELD10 = gastritis.getText().toString();
                    }
                    if (pastsurgical.getText().toString().matches("")) {
                        FIELD15 = " ";
                    } else {
                        FIELD15 = pastsurgical.getText().toString();
                    }

                    OUTPUT_BUFFER = FIELD1 + ":" + FIELD2 + ":" + FIELD3 + ":" + FIELD4 + ":" + FIELD5 + ":" + FIELD6 + ":" + FIELD7 + ":" + FIELD8 + ":" + FIELD9 + ":" + FIELD10 + ":"
                            + FIELD11 + ":" + FIELD12 + ":" + FIELD13 + ":" + FIELD14 + ":" + FIELD15;

                    PATIENTNAME = settings.getString("NAME", PATIENTNAME);

                    BIODATA = settings.getString("BIODATA",BIODATA);
                    ////////////////////////////////Get SystemDate////////////////////////////////
                    String currentDateTimeString = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());

                    String HISTORYONE = OUTPUT_BUFFER;
                    String HISTORYTWO = " : : : : : : : : : : : : : : : : ";
                    String VITALS = " : : : : : : : : : : : : : ";
                    String SYSTEMIC = " : : : : : : : ";
                    String INVESTIGATIONS = " : : : : : : : : : : : : : : : : : : : ";

                    mDbHelper.createEntry(PATIENTNAME, currentDateTimeString, BIODATA, HISTORYONE, HISTORYTWO, VITALS, SYSTEMIC, INVESTIGATIONS);

                    //close DataBase
                    mDbHelper.close();

                    Toast.makeText(getApplicationContext(), "New Record created",
                            Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("TYPE", "NULL");
                    startActivity(intent);
                    finish();
                }
                return true;
            // Other item ids go to the platform handler below.
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Routes the back key by TYPE and opens a calendar on the menu key; every other key goes to
     * the default handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                // ALLOCATE: store the biodata section and a draft of this page, set the restore
                // markers, and return to MainActivity with TYPE "refill".
                if (TYPE.contentEquals("ALLOCATE")) {
                    Intent intent = new Intent(this, MainActivity.class);
                    String[] SECTIONS = DATA.split("!");
                    BIODATA = SECTIONS[0];
                    // Section 0 of DATA is written to "BIODATA", so the biodata stays available
                    // under that key after this activity finishes.
                    SaveToPreferences("BIODATA", SECTIONS[0]);
                    intent.putExtra("TYPE", "refill");
                    // This class reads only the "history" marker; the "biodata" marker is set for
                    // other readers of the same file.
                    SaveToPreferences("biodata", "restorestate");
                    SaveToPreferences("history", "restorestate");
                    // initialize has to run before the save below, since it rebuilds OUTPUT_BUFFER
                    // from the boxes; without it the field would hold an earlier pass or null.
                    initialize();
                    // The draft goes to the same key "HISTORY" that Next uses, and onCreate's
                    // restore path reads it back.
                    SaveToPreferences("HISTORY", OUTPUT_BUFFER);
                    startActivity(intent);
                    finish();
                }else if (TYPE.contentEquals("SEARCH")) {
                    // SEARCH and EDIT return to biodataviewer with the record unchanged and no
                    // draft saved; only EDIT passes POS on.
                    Intent intent = new Intent(this, biodataviewer.class);
                    intent.putExtra("DATA", DATA);
                    intent.putExtra("TYPE", TYPE);
                    startActivity(intent);
                    finish();
                }
                else if (TYPE.contentEquals("EDIT")) {
                    Intent intent = new Intent(this, biodataviewer.class);
                    intent.putExtra("DATA", DATA);
                    intent.putExtra("TYPE", TYPE);
                    intent.putExtra("POS", POSITION);
                    startActivity(intent);
                    finish();
                }else{
                    // Any other TYPE saves a draft like ALLOCATE but leaves "BIODATA" as stored.
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("TYPE", "refill");
                    SaveToPreferences("biodata", "restorestate");
                    SaveToPreferences("history", "restorestate");
                    initialize();
                    SaveToPreferences("HISTORY", OUTPUT_BUFFER);
                    startActivity(intent);
                    finish();
                }
                // Returning true marks the back key as handled here in every branch.
                return true;

            // Shows a toast, then opens the calendar's time view through an ACTION_VIEW intent on
            // a content URI.
            case KeyEvent.KEYCODE_MENU: //open calendar here
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Toast.makeText(getApplicationContext(), "Viewing Appointments",
                        Toast.LENGTH_SHORT).show();
                intent.setData(Uri.parse("content://com.android.calendar/time"));
                startActivity(intent);
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    /**
     * Toggles a condition. The view is the clicked CheckBox, and its new checked state enables or
     * disables the matching note box and sets the flag packed at fields 10 to 13. Ticking
     * checkBox2 enables hbp and sets FIELD12 to "HBPTRUE"; unticking sets "HBPFALSE". Ids other
     * than the four boxes change nothing.
     */
    public void onCheckboxClicked(View view) {
        // Is the view now checked?
        boolean checked = ((CheckBox) view).isChecked();

        // Check which checkbox was clicked
        switch(view.getId()) {
            case R.id.checkBox1:
                if (checked){
                    dm.setEnabled(true);
                    DM = "DMTRUE";
                    FIELD11 = DM;
                }
                else {
                    dm.setEnabled(false);
                    DM = "DMFALSE";
                    FIELD11 = DM;
                }
                break;
            case R.id.checkBox2:
                if (checked){
                    hbp.setEnabled(true);
                    HBP = "HBPTRUE";
                    FIELD12 = HBP;
                }
                else {
                    hbp.setEnabled(false);
                    HBP = "HBPFALSE";
                    FIELD12 = HBP;
                }

                break;
            case R.id.checkBox3:
                if (checked){
                    asthma.setEnabled(true);
                    ASTHMA = "ASTHMATRUE";
                    FIELD13 = ASTHMA;
                }
                else {
                    asthma.setEnabled(false);
                    ASTHMA = "ASTHMAFALSE";
                    FIELD13 = ASTHMA;
                }

                break;
            case R.id.checkBox4:
                if (checked){
                    gastritis.setEnabled(true);
                    GASTRITIS = "GASTRITISTRUE";
                    FIELD14 = GASTRITIS;
                }
                else {
                    gastritis.setEnabled(false);
                    GASTRITIS = "GASTRITISFALSE";
                    FIELD14 = GASTRITIS;
                }
                break;
        }
    }
    //SAVEPREFERNCES
    public void SaveToPreferences(String KEY_VALUE,String PARAMETER){
        // Every preference read and write in this class uses the "recordsassistantpreferences"
        // file with MODE_PRIVATE. commit() writes synchronously on the calling thread, so
        // the value is stored before the next activity starts.
        SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // One string per call under KEY_VALUE, replacing any earlier value for that key.
        editor.putString(KEY_VALUE,PARAMETER);
        editor.commit();
    }
    //AUTOSIZE
    public void autosize() {
        // The mask keeps only the screen-size bits of screenLayout. Small, normal and undefined
        // sizes request landscape; large and extra-large sizes match no case, so their orientation
        // request is left unchanged.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        switch ( screenSize ) {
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
