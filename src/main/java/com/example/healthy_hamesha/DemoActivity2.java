/*
 * Shows a tooth care reminder popup: onCreate adds a banner ad, starts a looping brushing sound,
 * wakes and unlocks the screen and opens a custom dialog. Its three buttons all stop the sound and
 * call onDestroy, which ends the process. Snooze first schedules this activity again 600000 ms
 * later under request code 21, and cancel first removes the alarm registered under request code 2.
 * mp is shared by manageSound, the button listeners, onBackPressed and onDestroy.
 */
package com.example.healthy_hamesha;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import healthy.hamesha.R;

import java.io.IOException;
import java.util.Calendar;

public class DemoActivity2 extends FragmentActivity {
	/**
	 * Player for the brushing sound; set in onCreate by manageSound before any listener can reach
	 * it.
	 */
	MediaPlayer mp;
	Dialog dialog;
	private AdView adview;
	private final String unitId = "ca-app-pub-0000000000000000/0000000000";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.healthy_hamesha_popup);
		
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.popoup_id);
		
		 adview = new AdView(this);
		 adview .setAdSize(AdSize.SMART_BANNER);
		 adview.setAdUnitId(unitId);
		 adLayout.addView(adview, 0);
		 AdRequest adreuest = new AdRequest.Builder().build();
		 adview.loadAd(adreuest);
		
		Log.d("H2", "Activity Starts====");
		// manageSound starts playback; errors from prepare are printed, and start and setLooping
		// run regardless.
		manageSound("tooth");
		try {
			mp.prepare();
		} catch (IllegalStateException e) {
			
			e.printStackTrace();
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		mp.start();
		mp.setLooping(true); 
		
		    // KEEP_SCREEN_ON, along with turning the screen on and showing over the lock screen,
		    // keeps the popup visible while the sound loops.
		    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
		    		   WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
		    		   WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
		    		   WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		
		dialog = new Dialog(DemoActivity2.this);
		dialog.setContentView(R.layout.toothreminder_alert);
		dialog.setTitle("Tooth Care Time!!!");

		// set the custom dialog components - text, image and button
		final CheckBox cb_setring = (CheckBox) dialog.findViewById(R.id.cb_setring);
		Button btn_ok = (Button) dialog.findViewById(R.id.btn_tooth_ok);
		Button btn_snooz = (Button) dialog.findViewById(R.id.btn_tooth_snooz);
		Button btn_cancel = (Button) dialog.findViewById(R.id.btn_tooth_cancel);

		btn_ok.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
			
				// Both branches stop the sound and call onDestroy directly, which exits the
				// process, so the checkbox state does not change the outcome.
				boolean checkboxcheked = cb_setring.isChecked();

				if (checkboxcheked) {
					mp.stop();	
			         DemoActivity2.this.onDestroy();                    	     
				}
				else {
					
					mp.stop();	
				         DemoActivity2.this.onDestroy();
				}
			}
		});

		btn_snooz.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(DemoActivity2.this, DemoActivity2.class);
				// Request code 21 keeps this snooze PendingIntent distinct from the code 2 one
				// that cancel removes.
				PendingIntent operation2 = PendingIntent.getActivity(getBaseContext(), 21, i, PendingIntent.FLAG_CANCEL_CURRENT);
				AlarmManager alarmManager = (AlarmManager) getBaseContext().getSystemService(
						Context.ALARM_SERVICE);
				Log.d("1", "1");				
				// ring again in ten minutes
				alarmManager.set(AlarmManager.RTC_WAKEUP, Calendar.getInstance()
								.getTimeInMillis() + 600000, operation2);
				// onDestroy is called by hand and its System.exit ends the process, while the
				// alarm just set stays with AlarmManager and relaunches this activity.
				mp.stop();
				DemoActivity2.this.onDestroy();
			}
		});

		btn_cancel.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(DemoActivity2.this, DemoActivity2.class);
				// The request code 2 and this class must match the PendingIntent that set the
				// reminder for cancel to find it; a pending snooze under code 21 is not matched.
				PendingIntent operation = PendingIntent.getActivity(getBaseContext(), 2, i, PendingIntent.FLAG_CANCEL_CURRENT);
				AlarmManager alarmManager = (AlarmManager) getBaseContext().getSystemService(
						Context.ALARM_SERVICE);
				alarmManager.cancel(operation);
				Toast.makeText(getBaseContext(),
						"Tooth Care Reminder is Canceled successfully not ringing next time",
						Toast.LENGTH_LONG).show();
				mp.stop();
				DemoActivity2.this.onDestroy();
			}
		});

		dialog.show();
		
	}
	
	 /**
	  * With no player, back does nothing and the popup stays open; otherwise the player is
	  * released and the process exits.
	  */
	 @Override
	    public void onBackPressed() {
	    	
		 if(mp !=null){
   	       mp.stop();
   	       mp.release();
   	       DemoActivity2.this.finish();
     	      System.exit(0);
     }
	    }
	 
		/**
		 * Reached both from the system and from the button listeners; in every case it ends the
		 * process with System.exit.
		 */
		@Override
		public void onDestroy() {
			super.onDestroy();
			Log.d("destroy", "on destory actiated");
			if(mp !=null){
				mp.stop();                    	      
				DemoActivity2.this.finish();//for finishing activity
				System.exit(0);
			}
			else {
				DemoActivity2.this.finish();//for finishing activity
				System.exit(0);
			}
           
        }
	 /**
	  * Any text except "tooth" selects drinkwater; the old player is reset and released first, and
	  * the new one starts at once.
	  */
	 protected void manageSound(String theText) {
		  
		  if(mp!=null){
		   mp.reset();
		   mp.release();
		  }
		   if(theText.equals("drink")){
		   mp= MediaPlayer.create(DemoActivity2.this, R.raw.drinkwater);
		  }
		  else if (theText.equals("tooth")){
		   mp= MediaPlayer.create(DemoActivity2.this, R.raw.bushingteeth);
		  }
		  

		  else{
		   mp= MediaPlayer.create(DemoActivity2.this, R.raw.drinkwater);
		  }
		  mp.start();
		 }

}
