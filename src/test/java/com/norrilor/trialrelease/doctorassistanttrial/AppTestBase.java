/*
 * Shared helpers for Robolectric tests that move through the app the way a user does. start builds
 * and sets up the activity named by an intent's component, then drains the main looper. follow
 * takes the intent the previous activity last started and starts it, so a chain of follow calls
 * moves from page to page. type, click and selectMenu act on views and menus. rows and record read
 * the records table directly through recordsql. saveAnn and saveNamed build the standard patients
 * that the tests compare against.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.PopupMenu;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts activities the way the app starts them: from the intent the previous screen sent. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@SuppressWarnings("unchecked")
	static <T extends Activity> T start(Intent intent) throws Exception {
		// The class comes from the intent's component name, so the caller's type parameter must
		// match it or the cast fails when the result is assigned.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		// setup runs the activity through resume. idle then runs work posted to the main looper,
		// such as fragment commits, before the test reads views.
		idle();
		return activity;
	}

	/** Follows the last activity that {@code from} started. */
	static <T extends Activity> T follow(Activity from) throws Exception {
		// Each call consumes one recorded start, so two follows from the same activity need two
		// started activities.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", next);
		return start(next);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** From the launcher through the menu to MainActivity on menu entry {@code entry}. */
	static MainActivity openMenuEntry(int entry) throws Exception {
		// Sets up welcome and follows the entryscreen it starts. entry is the row index in that
		// screen's list.
		entryscreen menu = follow(Robolectric.buildActivity(welcome.class).setup().get());
		shadowOf(menu.getListView()).performItemClick(entry);
		return follow(menu);
	}

	static void type(Activity page, int id, String text) {
		((EditText) page.findViewById(id)).setText(text);
	}

	static String text(Activity page, int id) {
		return ((EditText) page.findViewById(id)).getText().toString();
	}

	static void click(Activity page, int id) {
		// performClick runs the listener immediately. idle then runs anything the listener posted.
		page.findViewById(id).performClick();
		idle();
	}

	/** The item of the page's own options menu, as its onCreateOptionsMenu fills it. */
	static MenuItem menuItem(Activity page, int id) {
		// The PopupMenu supplies a real Menu without showing anything. After the page fills it,
		// findItem returns the page's item, or null if the page has no such item.
		PopupMenu popup = new PopupMenu(page, page.getWindow().getDecorView());
		page.onCreateOptionsMenu(popup.getMenu());
		return popup.getMenu().findItem(id);
	}

	static void selectMenu(Activity page, int id) {
		page.onOptionsItemSelected(menuItem(page, id));
		idle();
	}

	/** Rows of the records table as getData() gives them. */
	static String[] rows() {
		recordsql db = new recordsql(org.robolectric.RuntimeEnvironment.getApplication());
		db.open();
		String data = db.getData();
		db.close();
		// Splitting "" would give one empty row, so an empty table returns no rows.
		return data.isEmpty() ? new String[0] : data.split("\n");
	}

	/** The DATA string of a row, as the list screens hand it on. */
	static String record(String row) {
		recordsql db = new recordsql(org.robolectric.RuntimeEnvironment.getApplication());
		db.open();
		// The row id is the first space-separated token, and getEntryID takes it as a String.
		String data = db.getEntryID(row.split(" ")[0]);
		db.close();
		return data;
	}

	/** The new record's path: Ann through all six pages, saved on investigations. Returns investigations. */
	static investigations saveAnn() throws Exception {
		// Every value typed or ticked here appears in ANN, so changing any input needs the same
		// change in ANN.
		MainActivity main = openMenuEntry(0);
		type(main, R.id.editText1, "Ann");
		type(main, R.id.editText2, "42");
		click(main, R.id.radio2);
		click(main, R.id.button2);
		history h = follow(main);
		type(h, R.id.editText101, "Cough");
		click(h, R.id.checkBox1);
		type(h, R.id.editText66, "Type 2");
		click(h, R.id.checkBox2);
		type(h, R.id.editText11, "Since 2010");
		click(h, R.id.button2);
		historytwo h2 = follow(h);
		assertTrue("the Drugs box takes input", h2.findViewById(R.id.editText5).isEnabled());
		type(h2, R.id.editText5, "Metformin");
		click(h2, R.id.checkBox1);
		type(h2, R.id.editText2, "Penicillin");
		click(h2, R.id.checkBox201);
		type(h2, R.id.editText201, "Ten a day");
		click(h2, R.id.button2);
		vitals v = follow(h2);
		type(v, R.id.editText101, "120/80");
		click(v, R.id.checkBox10);
		type(v, R.id.editText115, "Mild");
		click(v, R.id.checkBox13);
		type(v, R.id.editText107, "Deep");
		click(v, R.id.button2);
		systemic s = follow(v);
		type(s, R.id.editText1, "Normal");
		type(s, R.id.editText95, "Malaria");
		click(s, R.id.button2);
		investigations inv = follow(s);
		click(inv, R.id.checkBox1);
		type(inv, R.id.editText1, "Hb 12");
		click(inv, R.id.checkBox201);
		type(inv, R.id.editText201, "High");
		type(inv, R.id.editText222, "Rest");
		type(inv, R.id.editText432, "In a week");
		click(inv, R.id.button2);
		return inv;
	}

	/** A male patient: biodata, then the menu's Save on vitals. */
	static void saveNamed(String name) throws Exception {
		MainActivity main = openMenuEntry(0);
		type(main, R.id.editText1, name);
		click(main, R.id.radio1);
		click(main, R.id.button2);
		history h = follow(main);
		click(h, R.id.button2);
		historytwo h2 = follow(h);
		click(h2, R.id.button2);
		vitals v = follow(h2);
		// The only value typed on vitals. It becomes field 1 of section 3 in the stored record.
		type(v, R.id.editText102, "72");
		// Saving from vitals skips systemic and investigations, so their sections are stored
		// blank.
		selectMenu(v, R.id.action_save);
	}

	/**
	 * Six sections joined by '!', with fields separated by ':'. An empty box is stored as one
	 * space and an unticked flag as None, while a ticked flag is stored as a name ending in TRUE.
	 * For example, section 0 is name, age 42, Female, then four blanks.
	 */
	static final String ANN = "Ann:42:Female: : : : !"
			+ "Cough: : : : : :Type 2:Since 2010: : :DMTRUE:HBPTRUE:None:None: !"
			+ " :Penicillin:Metformin: : : :Ten a day: : : : :ALLERGYTRUE:SMOKINGTRUE:None:None:None:None!"
			+ "120/80: : : : :Mild: :Deep: : :PALLORTRUE:None:JAUNDICETRUE:None!"
			+ "Normal: : : : : : :Malaria!"
			+ "Hb 12: : : : : :High: : :Rest:FBCTRUE:None:None:None:None:None:URICTRUE:None:None:In a week";
}
