/*
 * Robolectric tests for three screens: the settings screen (menu entry 7), the launcher's password
 * prompt, and the backup screen (entry 5). They check results through toasts, dialogs, started
 * intents and keys in the "recordsassistantpreferences" file. The lock test needs the settings
 * screen to turn the lock on before the welcome launcher is built. backupAndRestore runs one
 * device state after another in a fixed order, each screen reopened fresh: missing data link,
 * unmounted card, no network, no e-mail address, saved address, restore.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class SettingsAndBackupTest extends AppTestBase {

	/**
	 * Opens the preferences file whose keys (LOCKMANAGER, CODERECORDS, MAILADD) the assertions
	 * read; mode 0 is Context.MODE_PRIVATE.
	 */
	static SharedPreferences preferences() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("recordsassistantpreferences", 0);
	}

	/** The lock is set only by two equal passwords; the e-mail is kept for the next visit. */
	@Test
	public void settingsSetTheLockAndTheEmail() throws Exception {
		MainActivity main = openMenuEntry(7);
		click(main, R.id.checkBox1);
		type(main, R.id.editText1, "secret");
		type(main, R.id.editText2, "other");
		click(main, R.id.button1);
		// A mismatch only shows a toast; neither the lock flag nor the password is stored.
		assertEquals("Passwords don't match!", ShadowToast.getTextOfLatestToast());
		assertNull(preferences().getString("LOCKMANAGER", null));
		assertNull(preferences().getString("CODERECORDS", null));

		type(main, R.id.editText2, "secret");
		click(main, R.id.button1);
		assertEquals("Passwords confirmed. Security feature enabled", ShadowToast.getTextOfLatestToast());
		// LOCKMANAGER holding "OK" is what the lock test relies on to make the launcher ask for a
		// password.
		assertEquals("OK", preferences().getString("LOCKMANAGER", null));

		type(main, R.id.editText222, "");
		click(main, R.id.button2);
		assertEquals("Email field is empty", ShadowToast.getTextOfLatestToast());
		type(main, R.id.editText222, "doctor@example.org");
		click(main, R.id.button2);
		assertEquals("Email updated successfully", ShadowToast.getTextOfLatestToast());
		// Clicking drawer item 7 rebuilds the settings screen, so the field shows the saved
		// address rather than the typed text.
		shadowOf((ListView) main.findViewById(R.id.list_slidermenu)).performItemClick(7);
		idle();
		assertEquals("doctor@example.org", text(main, R.id.editText222));

		// The box is shown ticked: a new password keeps the lock on.
		type(main, R.id.editText1, "newer");
		type(main, R.id.editText2, "newer");
		click(main, R.id.button1);
		assertEquals("OK", preferences().getString("LOCKMANAGER", null));
		assertEquals("newer", preferences().getString("CODERECORDS", null));
	}

	/** With the lock on: a wrong password asks again, the right one opens the menu, Exit closes. */
	@Test
	public void lockAsksForThePassword() throws Exception {
		MainActivity main = openMenuEntry(7);
		click(main, R.id.checkBox1);
		type(main, R.id.editText1, "secret");
		type(main, R.id.editText2, "secret");
		click(main, R.id.button1);

		// The launcher is built only after the lock is stored, so it shows the prompt dialog
		// instead of forwarding at once.
		welcome launcher = Robolectric.buildActivity(welcome.class).setup().get();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Welcome Back!", shadowOf(ask).getTitle().toString());
		((EditText) ask.findViewById(R.id.editTextDialogUserInput)).setText("guess");
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("Wrong password. Please try again", ShadowToast.getTextOfLatestToast());
		// A wrong guess opens a new dialog instance rather than keeping the old one, and starts no
		// activity.
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(again != ask && again.isShowing());
		assertNull(shadowOf(launcher).getNextStartedActivity());

		((EditText) again.findViewById(R.id.editTextDialogUserInput)).setText("secret");
		again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The right password starts the menu screen and finishes the launcher.
		assertEquals(entryscreen.class, follow(launcher).getClass());
		assertTrue(launcher.isFinishing());

		welcome other = Robolectric.buildActivity(welcome.class).setup().get();
		// The negative button is Exit: the launcher finishes without starting anything.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(other.isFinishing());
		assertNull(shadowOf(other).getNextStartedActivity());
	}

	/** Backup to the card, the e-mail offer in each state, no card, and restore. */
	@Test
	public void backupAndRestore() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		saveAnn();
		// A device keeps the database under <data>/data/<package>/databases, the path progressFragment
		// names; ANDROID_DATA (set by the build) stands for <data> here.
		assertNotNull("ANDROID_DATA keeps the test off the machine's /data", System.getenv("ANDROID_DATA"));
		// The link stands for the app's data directory under ANDROID_DATA; deleting it first makes
		// the first backup find no database and fail.
		File link = new File(System.getenv("ANDROID_DATA"), "data/" + app.getPackageName());
		link.getParentFile().mkdirs();
		Files.deleteIfExists(link.toPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		openMenuEntry(5);
		choose(DialogInterface.BUTTON_POSITIVE);
		assertEquals("SD backup failed", ShadowToast.getTextOfLatestToast());
		// Even after the failed copy, the e-mail offer dialog appears.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("This service"));

		// Points the link at the directory above the databases folder, so
		// <data>/data/<package>/databases/recordsmysql resolves to the real test database.
		Files.createSymbolicLink(link.toPath(), app.getDatabasePath("recordsmysql").getParentFile().getParentFile().toPath());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		MainActivity main = openMenuEntry(5);
		choose(DialogInterface.BUTTON_POSITIVE);
		// An unmounted card stops the backup before any copy.
		assertEquals("Please insert an SD Card for backup", ShadowToast.getTextOfLatestToast());

		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the e-mail offer report no connection.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		main = openMenuEntry(5);
		choose(DialogInterface.BUTTON_POSITIVE);
		File backup = progressFragment.IMPORT_FILE;
		assertTrue(backup.getPath().endsWith("/Recordmysql/recordsmysql.db"));
		// A non-empty file at IMPORT_FILE shows the copy happened this time.
		assertTrue(backup.length() > 0);
		// The second click answers the e-mail offer dialog, not the backup question.
		choose(DialogInterface.BUTTON_POSITIVE);
		assertTrue(ShadowToast.showedToast("You are not connected to the internet. Please connect then try again"));

		// A connected Wi-Fi network passes the connectivity check, leaving the missing MAILADD as
		// the only obstacle.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		main = openMenuEntry(5);
		choose(DialogInterface.BUTTON_POSITIVE);
		choose(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Please go to Settings Menu to confirm an email address", ShadowToast.getTextOfLatestToast());

		// commit() writes synchronously, so the reopened screen reads the address.
		preferences().edit().putString("MAILADD", "doctor@example.org").commit();
		main = openMenuEntry(5);
		choose(DialogInterface.BUTTON_POSITIVE);
		choose(DialogInterface.BUTTON_POSITIVE);
		Intent mail = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("doctor@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Backup", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// The mail attaches the backup file itself.
		assertEquals(Uri.fromFile(backup), mail.getParcelableExtra(Intent.EXTRA_STREAM));

		// Bob is added after the backup; restoring (negative button) brings back the backed-up
		// database, which holds only Ann, so one row is left.
		saveNamed("Bob");
		assertEquals(2, rows().length);
		openMenuEntry(5);
		choose(DialogInterface.BUTTON_NEGATIVE);
		String[] rows = rows();
		assertEquals(1, rows.length);
		assertEquals(ANN, record(rows[0]));
	}

	/**
	 * Clicks a button on the most recent dialog, then calls idle() so callers assert after the
	 * click's work has run.
	 */
	static void choose(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}
}
