/*
 * Keeps a notification showing battery level and temperature while the service runs.
 * onStartCommand replaces any running Timer with a new one that fires at once and then every 2000
 * ms. Each tick posts to mHandler, which unregisters the last battery receiver and registers a new
 * one for ACTION_BATTERY_CHANGED. The receiver stores the percentage and temperature in fields and
 * calls AppNotification, which rebuilds notification 12 to open entryscreen. onDestroy cancels the
 * notification, the timer, pending posts and the receiver.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import java.util.Timer;
import java.util.TimerTask;

public class MyService extends Service {

	/**
	 * Stays -1 until the first battery update; afterwards it holds the raw reading in tenths of a
	 * degree.
	 */
	float temperature = -1;
	
public volatile int counter = 0;
        
        boolean POLL = false;
        
        String battstatus;
        /**
         * Created while the service is constructed on the main thread, so posted runnables run
         * there and receivers are registered from it, not from the Timer thread.
         */
        private Handler mHandler = new Handler();
        // the battery receiver of the last tick, the only one registered
        BroadcastReceiver mReceiver;
        // timer handling
        public Timer mTimer = null;
    	public static final long NOTIFY_INTERVAL = 200; // 200 milliseconds
        
         public NotificationManager mNotificationManager;
        boolean isCanceled;
     	public NotificationCompat.Builder mBuilder;
     	public NotificationCompat.Builder xBuilder;
         
        public int onStartCommand(Intent intent, int flags, int startId) {
             
              // Each start command replaces the timer, so repeated starts leave one timer running.
              if (mTimer != null) { // cancel if already existed
                      mTimer.cancel();
                      }
              // recreate new
              mTimer = new Timer();
              
               // schedule task
              mTimer.scheduleAtFixedRate(new TimeDisplayTimerTask(), 0, 2000);
              
               return super.onStartCommand(intent, flags, startId);
           }

		@Override
		public IBinder onBind(Intent intent) {
			// Returning null means clients cannot bind; the service is only started.
			return null;
		}
		
		class TimeDisplayTimerTask extends TimerTask {

	        @Override
	        public void run() {
	                // The TimerTask runs on the Timer's background thread; posting moves the
	                // receiver work onto mHandler's thread.
	                mHandler.post(new Runnable() {

	                        @Override
	                        public void run() {
	                        	
	    	        	      	  BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
	    	    	        	         int scale = -1;
	    	    	        	         int level = -1;
	    	    	        	 
	    	    	        	         @Override
	    	    	        	         public void onReceive(Context context, Intent intent) {
	    	    	        	             int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
	    	    	        	             int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
	    	    	        	             // Integer percent: level 45 on scale 50 gives 4500 /
	    	    	        	             // 50 = 90, shown as "90%". If the extras are absent
	    	    	        	             // the defaults are level 0 and scale 100.
	    	    	        	             int percent = (level*100)/scale;
	    	    	        	             
	    	    	        	             battstatus = String.valueOf(percent)+"%";
	    	    	        	             
	    	    	        	             // The extra is in tenths of a degree Celsius;
	    	    	        	             // AppNotification divides by 10, so 312 shows as
	    	    	        	             // 31.2°C.
	    	    	        	             temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
	    	    	        	             
	    	    	        	             AppNotification();
	    	    	        	         }
	    	    	        	     };
	    	    	        	     IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
	    	    	        	     
	    	    	        	     // ACTION_BATTERY_CHANGED is a sticky broadcast, so
	    	    	        	     // registering delivers the latest battery state to onReceive
	    	    	        	     // at once. The last tick's receiver makes way for this one.
	    	    	        	     if (mReceiver != null) {
	    	    	        	    	 unregisterReceiver(mReceiver);
	    	    	        	     }
	    	    	        	     mReceiver = batteryReceiver;
	    	    	        	     registerReceiver(batteryReceiver, filter);
	                        }

	                });

	        }

	}
		
		protected void onHandleIntent(Intent intent) {
			
		}
		
		
		public void AppNotification()
	 	{
	 		   // The builder is rebuilt on every update with the latest battstatus and
	 		   // temperature.
	 		   mBuilder =
	 		    new NotificationCompat.Builder(this)
	 		    .setSmallIcon(R.drawable.ic_launcher)
	 		    .setContentTitle("Doctor Assistant")
	 		    .setContentText("Battery Level: "+battstatus+"  Temperature: "+temperature/10+"°C");
	 		    
	 		    Intent resultIntent = new Intent(this, entryscreen.class);

	 		TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

	 		// Adds the back stack for the Intent (but not the Intent itself)
	 		stackBuilder.addParentStack(entryscreen.class);

	 		// Adds the Intent that starts the Activity to the top of the stack
	 		stackBuilder.addNextIntent(resultIntent);
	 		// Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent each update
	 		// and replaces its extras instead of adding a new one.
	 		PendingIntent resultPendingIntent =
	 		        stackBuilder.getPendingIntent(
	 		            0,
	 		            PendingIntent.FLAG_UPDATE_CURRENT
	 		        );
	 		mBuilder.setContentIntent(resultPendingIntent);
	 		mNotificationManager =
	 		    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	 		// Posting under the same id replaces the shown notification, so updates never stack;
	 		// onDestroy cancels that same id.
	 		mNotificationManager.notify(12, mBuilder.build());
	 	}	
		
		
		@Override
		    public void onDestroy() {
		        // No notification manager yet when no battery update came before the stop.
		        if (mNotificationManager != null) {
		        mNotificationManager.cancel(12);
		        mNotificationManager.cancelAll();
		        }
		        INPUT = "Monitoring Disabled. Tap here to continue";
		        // The timer is stopped first so no new ticks are posted, then queued runnables are
		        // dropped so none registers a receiver after the last one is unregistered below.
		        mTimer.cancel();
		        mHandler.removeCallbacksAndMessages(null);
		        if (mReceiver != null) {
		        	unregisterReceiver(mReceiver);
		        }
		        counter = 0;
		    }

		String INPUT = "";
		
}
