/*
 * Starts the battery monitor service, marks it as running in shared preferences, fills the drawer
 * with entryscreen's item labels and shows one screen at a time in frame_container. A drawer tap
 * and the first launch both go through displayView. displayView maps a position to a fragment and
 * replaces whatever frame_container held before.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;

/**
 * Hosts the nine menu screens in frame_container; the left drawer switches between them. TYPE
 * "ZERO" to "EIGHT" opens screen 0 to 8, any other TYPE opens screen 0.
 */
public class MainActivity extends Activity {

	/**
	 * The array index is the screen number that a TYPE opens, so the order must match the cases in
	 * displayView.
	 */
	static final String[] TYPES = {"ZERO","ONE","TWO","THREE","FOUR","FIVE","SIX","SEVEN","EIGHT"};
	DrawerLayout mDrawerLayout;
	ListView mDrawerList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// entryscreen stops the battery monitor when it reads "OKAY" here.
		startService(new Intent(this, MyService.class));
		SaveToPreferences("RECORDSNOTIF", "OKAY");

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		mDrawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, entryscreen.items));
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				displayView(position);
				mDrawerLayout.closeDrawer(mDrawerList);
			}
		});

		// Only on a fresh start: after recreation the fragment manager restores the screen already
		// shown, and a second replace would swap it for a new fragment.
		if (savedInstanceState == null) {
			// indexOf gives -1 for a null or unknown TYPE, and max turns that into 0. For example,
			// "FOUR" gives 4, which is PagesFragment.
			displayView(Math.max(0, Arrays.asList(TYPES).indexOf(getIntent().getStringExtra("TYPE"))));
		}
	}

	public void displayView(int position) {
		Fragment fragment;
		switch (position) {
		case 1: fragment = new FindPeopleFragment(); break;
		case 2: fragment = new PhotosFragment(); break;
		case 3: fragment = new deleteFragment(); break;
		case 4: fragment = new PagesFragment(); break;
		case 5: fragment = new progressFragment(); break;
		case 6: fragment = new WhatsHotFragment(); break;
		case 7: fragment = new settingsFragment(); break;
		case 8: fragment = new helpFragment(); break;
		default: fragment = new HomeFragment(); break;
		}
		// replace removes the previous fragment, so the container holds one screen. No back stack
		// entry is added.
		getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
	}

	/**
	 * Stores one string under KEY_VALUE in the app-private "recordsassistantpreferences" file.
	 * commit writes synchronously, so a read right afterwards sees the value.
	 */
	public void SaveToPreferences(String KEY_VALUE, String PARAMETER) {
		SharedPreferences settings = getSharedPreferences("recordsassistantpreferences", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(KEY_VALUE, PARAMETER);
		editor.commit();
	}
}
