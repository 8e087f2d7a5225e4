/*
 * Covers viewing, editing and progress notes on stored records. Each test saves Ann, and often
 * Bob, through the pages, then opens a list by menu entry: 1 to search and view, 2 to edit, 4 to
 * view all, 6 for progress notes. Assertions compare stored DATA strings before and after, so any
 * change to how a page writes its section shows up as a mismatch with ANN or with a copied record.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Test;

public class RecordsTest extends AppTestBase {

	/** Typing filters the list; Ann's record is shown page by page, and nothing is written. */
	@Test
	public void searchShowsTheRecordReadOnly() throws Exception {
		saveAnn();
		saveNamed("Bob");
		// Each row's text and DATA are taken before viewing, to prove that viewing writes nothing.
		String[] before = records();
		MainActivity main = openMenuEntry(1);
		ListView list = (ListView) main.findViewById(R.id.list_view);
		assertEquals(2, list.getCount());
		type(main, R.id.inputSearch, "An");
		// The adapter filter publishes its result later, so the loop sleeps and idles up to 200
		// times until one row remains.
		for (int i = 0; i < 200 && list.getCount() != 1; i++) {
			Thread.sleep(10);
			idle();
		}
		assertEquals(1, list.getCount());
		shadowOf(list).performItemClick(0);
		biodataviewer bio = follow(main);
		assertEquals("Ann", text(bio, R.id.editText1));
		assertEquals("42", text(bio, R.id.editText2));
		assertTrue(((RadioButton) bio.findViewById(R.id.radio2)).isChecked());

		click(bio, R.id.button2);
		history h = follow(bio);
		assertEquals("Cough", text(h, R.id.editText101));
		assertEquals("Since 2010", text(h, R.id.editText11));
		click(h, R.id.button2);
		historytwo h2 = follow(h);
		assertEquals("Penicillin", text(h2, R.id.editText2));
		assertTrue(((CheckBox) h2.findViewById(R.id.checkBox201)).isChecked());
		click(h2, R.id.button2);
		vitals v = follow(h2);
		assertEquals("Deep", text(v, R.id.editText107));
		click(v, R.id.button2);
		systemic s = follow(v);
		assertEquals("Malaria", text(s, R.id.editText95));
		click(s, R.id.button2);
		investigations inv = follow(s);
		assertEquals("High", text(inv, R.id.editText201));
		assertEquals("In a week", text(inv, R.id.editText432));
		// Close starts MainActivity, and its first screen must be HomeFragment.
		selectMenu(inv, R.id.action_close);
		MainActivity back = follow(inv);
		assertEquals(HomeFragment.class, StartAndMenuTest.shownScreen(back).getClass());
		assertArrayEquals(before, records());
	}

	/** View all records lists both; tapping Bob opens his record. */
	@Test
	public void viewAllOpensTheTappedRecord() throws Exception {
		saveAnn();
		saveNamed("Bob");
		MainActivity main = openMenuEntry(4);
		ListView list = (ListView) main.findViewById(R.id.list_view);
		assertEquals(2, list.getCount());
		shadowOf(list).performItemClick(1);
		biodataviewer bio = follow(main);
		assertEquals("Bob", text(bio, R.id.editText1));
		assertTrue(((RadioButton) bio.findViewById(R.id.radio1)).isChecked());
	}

	/** An edit saved from the biodata page, after Next and Back, updates Ann's row alone. */
	@Test
	public void editUpdatesTheRow() throws Exception {
		saveAnn();
		saveNamed("Bob");
		// Bob's record is kept to show that the edit touches only Ann's row.
		String bob = record(rows()[1]);
		biodataviewer bio = openForEdit(0);
		click(bio, R.id.button2);
		history h = follow(bio);
		// Back from history must reopen biodataviewer still tied to Ann's row, so the later save
		// updates that row.
		h.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		bio = follow(h);
		type(bio, R.id.editText2, "43");
		selectMenu(bio, R.id.action_save);
		// Only the age changes. The other five sections still match ANN.
		assertEquals(ANN.replace("Ann:42:", "Ann:43:"), record(rows()[0]));
		assertEquals(bob, record(rows()[1]));

		bio = openForEdit(0);
		click(bio, R.id.button2);
		Activity page = follow(bio);
		click(page, R.id.button2);
		page = follow(page);
		click(page, R.id.button2);
		vitals v = follow(page);
		type(v, R.id.editText102, "88");
		selectMenu(v, R.id.action_save);
		// The second edit goes three pages in to vitals and sets field 1 to 88. The rest of
		// section 3 keeps Ann's values.
		assertEquals("120/80:88: : : :Mild: :Deep: : :PALLORTRUE:None:JAUNDICETRUE:None", record(rows()[0]).split("!")[3]);
		assertEquals(2, rows().length);
	}

	/** Back in EDIT mode hands the row id on, page by page, so a save there updates the row. */
	@Test
	public void editBackKeepsTheRow() throws Exception {
		saveAnn();
		biodataviewer bio = openForEdit(0);
		Activity page = bio;
		// Five Nexts reach investigations, and four Backs then land on history, as asserted below.
		for (int i = 0; i < 5; i++) {
			click(page, R.id.button2);
			page = follow(page);
		}
		for (int i = 0; i < 4; i++) {
			page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			page = follow(page);
		}
		assertEquals(history.class, page.getClass());
		type(page, R.id.editText102, "Fever");
		selectMenu(page, R.id.action_save);
		assertEquals(1, rows().length);
		// Fever becomes field 1 of section 1. The row count staying at one shows that the save
		// updated the row instead of inserting a new one.
		assertEquals("Cough:Fever: : : : :Type 2:Since 2010: : :DMTRUE:HBPTRUE:None:None: ", record(rows()[0]).split("!")[1]);
	}

	/** A new record's draft, kept by Back, stays out of a stored record that is viewed or edited. */
	@Test
	public void draftStaysOutOfStoredRecords() throws Exception {
		saveAnn();
		MainActivity main = openMenuEntry(0);
		type(main, R.id.editText1, "Bob");
		click(main, R.id.button2);
		Activity page = follow(main);
		type(page, R.id.editText101, "Draft");
		for (int i = 0; i < 4; i++) {
			click(page, R.id.button2);
			page = follow(page);
		}
		type(page, R.id.editText222, "Draft");
		// Five Backs walk from investigations back to MainActivity, with Bob's draft kept along
		// the way.
		for (int i = 0; i < 5; i++) {
			page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			page = follow(page);
		}
		// Entry 1 is the search list and entry 2 the edit list. Each opens Ann's row and must show
		// her stored values, not the draft.
		for (int entry : new int[] {1, 2}) {
			shadowOf((ListView) page.findViewById(R.id.list_slidermenu)).performItemClick(entry);
			idle();
			shadowOf((ListView) page.findViewById(R.id.list_view)).performItemClick(0);
			page = follow(page);
			click(page, R.id.button2);
			page = follow(page);
			assertEquals("Cough", text(page, R.id.editText101));
			for (int i = 0; i < 4; i++) {
				click(page, R.id.button2);
				page = follow(page);
			}
			assertEquals("Rest", text(page, R.id.editText222));
			selectMenu(page, R.id.action_close);
			// Close from the view list starts MainActivity, which is followed. From the edit list
			// it raises a dialog instead, which is confirmed after the loop.
			if (entry == 1) {
				page = follow(page);
			}
		}
		DeleteAndSearchTest.answer(android.content.DialogInterface.BUTTON_POSITIVE);
		// After confirming, Ann's stored data must still equal ANN, untouched by the draft.
		assertEquals(ANN, record(rows()[0]));
	}

	/** A progress note opens history prefilled and saves a new row with Ann's biodata. */
	@Test
	public void progressNoteSavesANewRow() throws Exception {
		saveAnn();
		MainActivity main = openMenuEntry(6);
		// Tapping Ann in the progress-note list opens history directly, without the biodata page.
		shadowOf((ListView) main.findViewById(R.id.list_view)).performItemClick(0);
		history h = follow(main);
		assertEquals("Cough", text(h, R.id.editText101));
		type(h, R.id.editText102, "Headache");
		selectMenu(h, R.id.action_save);
		String[] rows = rows();
		assertEquals(2, rows.length);
		// The original row is unchanged. The note is a second row whose biodata is copied from
		// Ann's.
		assertEquals(ANN, record(rows[0]));
		String[] note = record(rows[1]).split("!");
		assertEquals("Ann:42:Female: : : : ", note[0]);
		// Field 1 holds the new complaint, and the other history fields carry over from Ann.
		assertEquals("Cough:Headache: : : : :Type 2:Since 2010: : :DMTRUE:HBPTRUE:None:None: ", note[1]);
	}

	/** The progressnote page takes new complaints, then systemic saves a new row carrying Ann's record. */
	@Test
	public void progressNotePageCarriesTheRecord() throws Exception {
		saveAnn();
		String row = rows()[0];
		// POS is the row id string, the first token of the row, as the list screens pass it on.
		progressnote note = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), progressnote.class)
				.putExtra("DATA", record(row)).putExtra("TYPE", "NULL").putExtra("POS", row.split(" ")[0]));
		type(note, R.id.editText101, "Vomiting");
		type(note, R.id.editText105, "Since morning");
		click(note, R.id.button2);
		systemic s = follow(note);
		// systemic receives the original DATA unchanged, so the complaints typed on progressnote
		// must reach it by another route.
		assertEquals(record(row), s.getIntent().getStringExtra("DATA"));
		type(s, R.id.editText95, "Gastroenteritis");
		selectMenu(s, R.id.action_save);
		String[] rows = rows();
		assertEquals(2, rows.length);
		assertEquals(ANN, record(rows[0]));
		String[] sections = record(rows[1]).split("!");
		String[] ann = ANN.split("!");
		assertEquals(ann[0], sections[0]);
		// "Vomiting" and "Since morning" fill fields 0 and 3. The rest of section 1 is Ann's.
		assertEquals("Vomiting: : :Since morning: : :Type 2:Since 2010: : :DMTRUE:HBPTRUE:None:None: ", sections[1]);
		assertEquals(ann[2], sections[2]);
		assertEquals(ann[3], sections[3]);
		// Only the diagnosis typed on systemic is set in section 4, not Ann's "Normal" and
		// "Malaria".
		assertEquals(" : : : : : : :Gastroenteritis", sections[4]);
	}

	/**
	 * Menu entry 2 lists records for editing. The tapped row opens biodataviewer.
	 */
	static biodataviewer openForEdit(int position) throws Exception {
		MainActivity main = openMenuEntry(2);
		shadowOf((ListView) main.findViewById(R.id.list_view)).performItemClick(position);
		return follow(main);
	}

	/**
	 * Pairs each row's text with its DATA, so one array comparison covers both.
	 */
	static String[] records() {
		String[] rows = rows();
		String[] records = new String[rows.length];
		for (int i = 0; i < rows.length; i++) {
			records[i] = rows[i] + record(rows[i]);
		}
		return records;
	}
}
