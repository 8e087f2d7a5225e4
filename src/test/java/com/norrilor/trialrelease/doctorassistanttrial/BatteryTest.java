/*
 * Checks the battery monitor from start to stop. A sticky ACTION_BATTERY_CHANGED broadcast is sent
 * before the service runs, so its receiver gets a reading at once. await then polls notification
 * 12 until the timer-updated text matches. Opening the notification's target stops the service and
 * changes the preference from OKAY to CANCELLED.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

public class BatteryTest extends AppTestBase {

	/** Any screen starts the monitor; its notification follows the battery; the menu stops it. */
	@Test
	public void notificationShowsTheBatteryUntilTheMenuStopsIt() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Level 45 on a scale of 50 must show as 90%, and temperature 312 in tenths of a degree as
		// 31.2°C.
		battery(app, 45, 50, 312);
		openMenuEntry(8);
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(MyService.class.getName(), started.getComponent().getClassName());
		assertEquals("OKAY", app.getSharedPreferences("recordsassistantpreferences", 0).getString("RECORDSNOTIF", null));

		// Robolectric only records startService, so the service is built by hand from the recorded
		// intent. startCommand delivers it with flags 0 and start id 1.
		ServiceController<MyService> service = Robolectric.buildService(MyService.class, started).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = await(manager, "Battery Level: 90%  Temperature: 31.2°C");
		assertEquals("Doctor Assistant", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(entryscreen.class.getName(),
				shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

		// 20 out of 100 gives 20%, and 300 gives 30.0°C. The replaced sticky value must reach the
		// running service for the text to change.
		battery(app, 20, 100, 300);
		await(manager, "Battery Level: 20%  Temperature: 30.0°C");
		// Waiting over two seconds lets several timer ticks pass, and the receiver count must
		// still be one after them.
		Thread.sleep(2100);
		idle();
		assertEquals("one battery receiver after several ticks", 1, batteryReceivers(app));

		// Starting entryscreen from the notification's saved intent is what reads "OKAY" and stops
		// the service.
		start(shadowOf(shown.contentIntent).getSavedIntent());
		assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		// destroy must cancel notification 12, unregister the battery receiver and store
		// CANCELLED, all checked below.
		service.destroy();
		assertNull(shadowOf(manager).getNotification(12));
		assertEquals(0, batteryReceivers(app));
		assertEquals("CANCELLED", app.getSharedPreferences("recordsassistantpreferences", 0).getString("RECORDSNOTIF", null));
	}

	static void battery(Context context, int level, int scale, int temperature) {
		context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_SCALE, scale).putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature));
		idle();
	}

	static long batteryReceivers(Application app) {
		return shadowOf(app).getRegisteredReceivers().stream().filter(r -> r.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED)).count();
	}

	/** Waits for the service's timer to refresh notification 12 to the given text. */
	static Notification await(NotificationManager manager, String text) throws InterruptedException {
		Notification shown = null;
		// 500 rounds with a 10 ms sleep limit the wait to about five seconds. Each round idles so
		// work posted to the main looper can run.
		for (int i = 0; i < 500; i++) {
			idle();
			shown = shadowOf(manager).getNotification(12);
			if (shown != null && text.equals(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
				return shown;
			}
			Thread.sleep(10);
		}
		// On timeout this fails and shows the expected text next to the last seen text, or null if
		// no notification was posted.
		assertEquals(text, shown == null ? null : String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
		return shown;
	}
}
