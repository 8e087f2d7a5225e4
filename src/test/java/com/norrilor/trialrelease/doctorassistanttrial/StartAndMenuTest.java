/*
 * Robolectric tests checking two things: that the launcher without a lock goes straight to the
 * nine-entry menu, and that each menu row and drawer item shows the expected fragment. SCREENS
 * lines up by index with entryscreen.items and MainActivity.TYPES.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartAndMenuTest extends AppTestBase {

	/**
	 * Index i is the fragment expected both for menu row i and for drawer item i.
	 */
	static final Class<?>[] SCREENS = {HomeFragment.class, FindPeopleFragment.class, PhotosFragment.class,
			deleteFragment.class, PagesFragment.class, progressFragment.class, WhatsHotFragment.class,
			settingsFragment.class, helpFragment.class};

	/** Without a lock: the launcher goes straight to the menu. */
	@Test
	public void startWithoutLockOpensMenu() throws Exception {
		welcome launcher = Robolectric.buildActivity(welcome.class).setup().get();
		assertTrue(launcher.isFinishing());
		entryscreen menu = follow(launcher);
		assertEquals(9, menu.getListAdapter().getCount());
	}

	/** Each menu entry opens its screen; the drawer switches between all nine. */
	@Test
	public void menuEntriesAndDrawerOpenEveryScreen() throws Exception {
		entryscreen menu = Robolectric.buildActivity(entryscreen.class).setup().get();
		ListView list = menu.getListView();
		for (int i = 0; i < 9; i++) {
			// A null convertView makes the adapter build a fresh row for each index.
			View row = menu.getListAdapter().getView(i, null, list);
			assertEquals(entryscreen.items[i], ((TextView) row.findViewById(R.id.label)).getText().toString());
			assertTrue(((TextView) row.findViewById(R.id.identifier)).getText().length() > 0);
			assertTrue(((android.widget.ImageView) row.findViewById(R.id.logo)).getDrawable() != null);

			shadowOf(list).performItemClick(i);
			Intent opened = shadowOf(menu).getNextStartedActivity();
			// Each row starts MainActivity with the matching TYPES entry as the "TYPE" extra.
			assertEquals(MainActivity.TYPES[i], opened.getStringExtra("TYPE"));
			MainActivity main = start(opened);
			assertEquals(SCREENS[i], shownScreen(main).getClass());
		}

		// The TYPE value "NULL" still opens HomeFragment.
		MainActivity main = start(new Intent(menu, MainActivity.class).putExtra("TYPE", "NULL"));
		assertEquals(HomeFragment.class, shownScreen(main).getClass());
		ListView drawer = (ListView) main.findViewById(R.id.list_slidermenu);
		// Walking from 8 down to 0 makes every click change the screen, since the activity starts
		// on HomeFragment at index 0.
		for (int i = 8; i >= 0; i--) {
			shadowOf(drawer).performItemClick(i);
			idle();
			assertEquals(SCREENS[i], shownScreen(main).getClass());
		}
		// Clears the dialogs Robolectric has tracked, so later tests don't pick up one opened
		// here.
		ShadowAlertDialog.reset();
	}

	static Fragment shownScreen(MainActivity main) {
		// The shown screen is whichever fragment currently occupies frame_container.
		return main.getFragmentManager().findFragmentById(R.id.frame_container);
	}
}
