/*
 * Covers the delete screen's confirmation dialog, the empty list screens and the name-search
 * cursor from recordsql.getEntries. Records are created through the real pages, so row ids follow
 * save order: 1, 2, 3.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class DeleteAndSearchTest extends AppTestBase {

	/** Cancel keeps the row; Ok deletes Bob alone, and the list shows Ann only. */
	@Test
	public void deleteRemovesTheConfirmedRow() throws Exception {
		saveAnn();
		saveNamed("Bob");
		// Ann's stored data is read before any delete to prove that deleting Bob leaves it
		// unchanged.
		String ann = record(rows()[0]);
		MainActivity main = openMenuEntry(3);
		ListView list = (ListView) main.findViewById(R.id.list_view);
		assertEquals(2, list.getCount());

		// Position 1 is Bob, the second row in getData order.
		shadowOf(list).performItemClick(1);
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, rows().length);

		shadowOf(list).performItemClick(1);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Record deleted", ShadowToast.getTextOfLatestToast());
		list = (ListView) main.findViewById(R.id.list_view);
		assertEquals(1, list.getCount());
		assertTrue(((String) list.getItemAtPosition(0)).startsWith("1   Ann "));
		assertEquals(1, rows().length);
		assertEquals(ann, record(rows()[0]));
	}

	/** With no records, the record lists hold no row to tap. */
	@Test
	public void emptyListsHaveNoRow() throws Exception {
		// With an empty table getData returns "", and each of these menu entries must show a list
		// with no rows.
		for (int entry : new int[] {1, 2, 3, 4, 6}) {
			MainActivity main = openMenuEntry(entry);
			assertEquals(0, ((ListView) main.findViewById(R.id.list_view)).getCount());
		}
	}

	/** Suggestions are the names that hold the text, in name order, with their row ids. */
	@Test
	public void nameSearchGivesMatchingNames() throws Exception {
		saveNamed("Ann");
		saveNamed("Bob");
		saveNamed("Anna");
		recordsql db = new recordsql(RuntimeEnvironment.getApplication());
		db.open();
		// "an" matches Ann and Anna but not Bob. Both names start with a capital, so the match
		// ignores case.
		Cursor c = db.getEntries(new String[] {"an"});
		assertEquals(2, c.getCount());
		c.moveToFirst();
		// Names are stored with a trailing space.
		assertEquals("Ann ", c.getString(c.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
		assertEquals("1", c.getString(c.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID)));
		c.moveToNext();
		assertEquals("Anna ", c.getString(c.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
		// Anna has id 3 because she was saved third, after Bob.
		assertEquals("3", c.getString(c.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID)));
		c.close();
		c = db.getEntries(new String[] {"zz"});
		assertFalse(c.moveToFirst());
		c.close();
		db.close();
	}

	static void answer(int button) {
		// The latest alert dialog is the one deleteFragment just built. Clicking its button runs
		// the listener, and idle runs the list reload.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		idle();
	}
}
