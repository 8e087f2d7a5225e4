/*
 * Drives the six record pages for new and stored records. Checks what reaches the database, what
 * Back or recreation restores and what the option menus open. Tests move between pages with
 * follow, so the expected strings depend on the page order biodata, history, historytwo, vitals,
 * systemic, investigations. Stored records are read back through rows and record, then split on
 * '!' and ':' to reach single fields.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RecordPagesTest extends AppTestBase {

	/** An empty name stops at the biodata form; Ann runs through all six pages and is saved. */
	@Test
	public void newRecordIsSavedWithEveryPage() throws Exception {
		MainActivity main = openMenuEntry(0);
		// With editText1 empty, Next only shows a toast. No started activity means the form stayed
		// open.
		click(main, R.id.button2);
		assertEquals("Please enter the name of the patient then click Next", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		saveAnn();
		String[] rows = rows();
		assertEquals(1, rows.length);
		assertTrue(rows[0].startsWith("1   Ann "));
		assertEquals(ANN, record(rows[0]));
	}

	/** A ':' or '!' typed in a box stays in that box's field; the record keeps its layout. */
	@Test
	public void separatorsTypedStayInTheirField() throws Exception {
		MainActivity main = openMenuEntry(0);
		type(main, R.id.editText1, "Ann");
		click(main, R.id.button2);
		Activity page = follow(main);
		click(page, R.id.button2);
		page = follow(page);
		// page is now historytwo, reached after biodata and history. editText3 is field 3 of
		// section 2.
		type(page, R.id.editText3, "1:2 daily!");
		for (int i = 0; i < 3; i++) {
			click(page, R.id.button2);
			page = follow(page);
		}
		type(page, R.id.editText222, "Review at 10:30");
		click(page, R.id.button2);
		String[] sections = record(rows()[0]).split("!");
		assertEquals(6, sections.length);
		// A typed ':' is stored as U+2236 and a typed '!' as U+01C3, so splitting still gives 17
		// fields for this section.
		assertEquals("1\u22362 daily\u01c3", sections[2].split(":")[3]);
		assertEquals(17, sections[2].split(":").length);
		// Section 5 keeps its 20 fields, and the colon in the time is stored as U+2236 in field 9.
		assertEquals("Review at 10\u223630", sections[5].split(":")[9]);
		assertEquals(20, sections[5].split(":").length);
	}

	/** The gender picked before the form is recreated (turned) still goes into the biodata. */
	@Test
	public void genderSurvivesRecreation() throws Exception {
		MainActivity main = openMenuEntry(0);
		// ActivityController.recreate needs a controller, so a second activity is built from the
		// same intent.
		ActivityController<MainActivity> form = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
		type(form.get(), R.id.editText1, "Ann");
		click(form.get(), R.id.radio2);
		form.recreate();
		idle();
		click(form.get(), R.id.button2);
		// Age was left empty and is stored as one space. "Female" shows that the radio2 choice
		// survived recreate.
		assertEquals("Ann: :Female: : : : ", SettingsAndBackupTest.preferences().getString("BIODATA", null));
	}

	/** The menu's Save on a middle page stores the record with blank later sections. */
	@Test
	public void saveOnVitalsStoresBlankLaterSections() throws Exception {
		saveNamed("Bob");
		String[] sections = record(rows()[0]).split("!");
		assertEquals("Bob: :Male: : : : ", sections[0]);
		// The 72 typed on vitals is field 1. The four None entries are that section's unset flags.
		assertEquals(" :72: : : : : : : : :None:None:None:None", sections[3]);
		assertEquals(" : : : : : : : ", sections[4]);
		assertEquals(" : : : : : : : : : : : : : : : : : : : ", sections[5]);
	}

	/** Back from historytwo reopens history refilled with the draft, ticks and texts included. */
	@Test
	public void backKeepsTheDraft() throws Exception {
		MainActivity main = openMenuEntry(0);
		type(main, R.id.editText1, "Ann");
		click(main, R.id.button2);
		history h = follow(main);
		type(h, R.id.editText101, "Cough");
		click(h, R.id.checkBox3);
		type(h, R.id.editText12, "Childhood");
		click(h, R.id.button2);
		historytwo h2 = follow(h);
		// onKeyDown is called directly, and the page must start history itself so that follow
		// finds it.
		h2.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		history again = follow(h2);
		assertEquals("Cough", text(again, R.id.editText101));
		assertTrue(((CheckBox) again.findViewById(R.id.checkBox3)).isChecked());
		assertEquals("Childhood", text(again, R.id.editText12));
	}

	/** A box's text comes back only when its flag is TRUE; an unticked box stays empty and locked. */
	@Test
	public void flaggedTextIsShownOnlyWhenTrue() throws Exception {
		// Field 6 of section 1 holds "Type 2" under DMTRUE, and field 7 holds "Old" under
		// HBPFALSE. history must therefore fill editText66 but leave editText11 empty and
		// disabled.
		String data = "Ann:42:Female: : : : !Cough: : : : : :Type 2:Old: : :DMTRUE:HBPFALSE:None:None: ! : : : : : : : : : : :None:None:None:None:None:None"
				+ "! : : : : : : : : : :None:None:None:None! : : : : : : : ! : : : : : : : : : : : : : : : : : : : ";
		recordsql db = new recordsql(org.robolectric.RuntimeEnvironment.getApplication());
		db.open();
		String[] sections = data.split("!");
		// createEntry takes the name, a timestamp string and the six sections. Inserting directly
		// skips the pages so the flags can be set by hand.
		db.createEntry("Ann ", "Dec 17, 2026 10:00:00 AM", sections[0], sections[1], sections[2], sections[3], sections[4], sections[5]);
		db.close();
		// Menu entry 4 lists all records. Tapping one opens biodataviewer, and its Next leads to
		// history.
		MainActivity main = openMenuEntry(4);
		ListView list = (ListView) main.findViewById(R.id.list_view);
		shadowOf(list).performItemClick(0);
		biodataviewer bio = follow(main);
		click(bio, R.id.button2);
		history h = follow(bio);
		assertEquals("Type 2", text(h, R.id.editText66));
		assertTrue(((CheckBox) h.findViewById(R.id.checkBox1)).isChecked());
		assertEquals("", text(h, R.id.editText11));
		assertFalse(h.findViewById(R.id.editText11).isEnabled());
	}

	/** The normal-values item opens the chart on every record page; normalvalues shows it too. */
	@Test
	public void normalValuesOpenOnEveryPage() throws Exception {
		MainActivity main = openMenuEntry(0);
		type(main, R.id.editText1, "Ann");
		click(main, R.id.button2);
		Activity page = follow(main);
		// The loop checks history through systemic, and the call after it checks investigations.
		for (int i = 0; i < 4; i++) {
			assertChartShownBy(page);
			click(page, R.id.button2);
			page = follow(page);
		}
		assertChartShownBy(page);

		Robolectric.buildActivity(normalvalues.class).setup();
		assertChartShown();
	}

	/** The Menu key opens the calendar; Schedule inserts today's appointment for the patient. */
	@Test
	public void menuKeyAndScheduleOpenTheCalendar() throws Exception {
		investigations inv = saveAnn();
		// A new investigations page with TYPE "RECORD" and DATA "NULL" is the page whose Menu key
		// and Schedule button are tested.
		inv = start(new Intent(inv, investigations.class).putExtra("TYPE", "RECORD").putExtra("DATA", "NULL"));
		inv.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		Intent calendar = shadowOf(inv).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, calendar.getAction());
		assertEquals("content://com.android.calendar/time", calendar.getDataString());

		click(inv, R.id.button1);
		Intent event = shadowOf(inv).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT, event.getAction());
		// The double space comes from the stored name "Ann " followed by " has been".
		assertEquals("Appointment for Ann  has been scheduled for today", event.getStringExtra("description"));
		Calendar begin = Calendar.getInstance();
		begin.setTimeInMillis(event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
		Calendar today = Calendar.getInstance();
		// Only the year and day are compared, because this test does not fix the hour of the begin
		// time.
		assertEquals(today.get(Calendar.YEAR), begin.get(Calendar.YEAR));
		assertEquals(today.get(Calendar.DAY_OF_YEAR), begin.get(Calendar.DAY_OF_YEAR));
	}

	static void assertChartShownBy(Activity page) {
		selectMenu(page, R.id.action_list);
		assertChartShown();
	}

	static void assertChartShown() {
		// The chart is the latest Dialog. The first child of its content view must be an ImageView
		// with a drawable. It is dismissed afterwards so it does not stay showing over the next
		// page.
		Dialog chart = ShadowDialog.getLatestDialog();
		assertTrue(chart.isShowing());
		ViewGroup content = (ViewGroup) chart.findViewById(android.R.id.content);
		assertTrue(((ImageView) content.getChildAt(0)).getDrawable() != null);
		chart.dismiss();
	}
}
