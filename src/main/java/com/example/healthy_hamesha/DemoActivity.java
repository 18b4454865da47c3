/*
 * Shows a water reminder popup with a banner ad, a looping sound and an alert dialog. onCreate
 * reads the default SharedPreferences and acts only when waterreminder is yes. It then picks the
 * night dialog if nightpermisson is yes, the day dialog for hours 10 to 20, or otherwise ends the
 * app. manageSound creates the MediaPlayer held in mp, which the dialog buttons, onBackPressed and
 * onDestroy later stop. The dialog buttons either close the popup or cancel the alarm registered
 * for this activity under request code 1.
 */
package com.example.healthy_hamesha;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import healthy.hamesha.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Activity with no title bar; all reminder logic runs once in onCreate, and destruction ends the
 * whole process through System.exit.
 */
public class DemoActivity extends FragmentActivity {
	
	private AdView adview;
	private final String unitId = "ca-app-pub-0000000000000000/0000000000";
	
/**
 * Player for the reminder sound; null until manageSound runs, and it stays null when waterreminder
 * is not yes.
 */
MediaPlayer mp;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to come before setContentView, because the platform rejects
		// window features requested after content is set.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.healthy_hamesha_popup);
		
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.popoup_id);
		
		 // The banner is inserted at index 0, so it sits above whatever popoup_id already holds;
		 // SMART_BANNER sizes it to the screen width.
		 adview = new AdView(this);
		 adview .setAdSize(AdSize.SMART_BANNER);
		 adview.setAdUnitId(unitId);
		 adLayout.addView(adview, 0);
		 AdRequest adreuest = new AdRequest.Builder().build();
		 adview.loadAd(adreuest);
		
		
		
		Log.d("H2", "Activity Starts====");
		
		// Hour of day in 24-hour form, e.g. 14:30 formats as "14" and gives cur_time 14; only the
		// day branch reads it.
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat s = new SimpleDateFormat("HH");
		String curr_Time = s.format(cal.getTime());
		int cur_time = Integer.parseInt(curr_Time);
		
		
	
		// Declared final because the anonymous button listeners below read it.
		final SharedPreferences data = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		
		// The default string never equals yes, so an unset key skips everything: no sound, no
		// dialog, and the activity stays open showing only the ad layout.
		if (data.getString("waterreminder", "THIS IS DEFAULT VALUE").equalsIgnoreCase("yes")) 
			
		{
			String geting_sharedprefration = data.toString();
			System.out.println("geting shred prefreationss====is==="+ geting_sharedprefration);
			
			// Night permission takes priority over the clock: when it is yes, the night dialog
			// shows at any hour.
			String night_permission = data.getString("nightpermisson", "THIS IS DEFAULT VALUE");
			
			if (night_permission.equalsIgnoreCase("yes")){
			
			// manageSound already starts the new player; exceptions from prepare are only printed,
			// so start and setLooping still run and the sound loops until a button stops it.
			manageSound("drink");
			try {
				mp.prepare();
			} catch (IllegalStateException e) {
				
				e.printStackTrace();
			} catch (IOException e) {
				
				e.printStackTrace();
			}
			mp.start();
			mp.setLooping(true);
			
			
			// Unlike the day branch, this adds FLAG_SHOW_WHEN_LOCKED so the dialog appears over
			// the lock screen.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
		    		   WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
		    		   WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
			
				AlertDialog.Builder builder = new AlertDialog.Builder(DemoActivity.this);

                // Set the Alert Dialog Message
                builder.setTitle("Healthy Hamesha");
                builder.setMessage("Please Drink Water for Health this is Night time!").setIcon(R.drawable.drinkwaterr_2);
                // OK stops the sound and closes the popup but leaves the alarm scheduled.
                builder.setNegativeButton(" OK ", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        
                    	  mp.stop();
                    	  DemoActivity.this.finish();
                    	
                    }
                });

                // Opting out wipes the default preferences and cancels the alarm, then stops the
                // sound without finishing the activity.
                builder.setPositiveButton("Dont Ring From Next Time", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                    	data.edit().clear().commit(); // clears all reminder settings
                    	Intent i = new Intent(DemoActivity.this, DemoActivity.class);
                        // The request code 1 and the target class must match the PendingIntent
                        // that scheduled the alarm, or cancel finds nothing to remove.
                        PendingIntent operation2 = PendingIntent.getActivity(getBaseContext(), 1,i , PendingIntent.FLAG_CANCEL_CURRENT);
                        AlarmManager alarmManager = (AlarmManager) getBaseContext().getSystemService(
                                Context.ALARM_SERVICE);
                        alarmManager.cancel(operation2);
                        Toast.makeText(getBaseContext(),"Alarm is CAnceled successfully not ringing next time=========", Toast.LENGTH_LONG).show();
                    	  mp.stop();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                // Outside taps are ignored, so only the two buttons close the dialog; back goes to
                // onBackPressed.
                alert.setCanceledOnTouchOutside(false);
        }  
            else if (cur_time < 21 && cur_time > 9) {
			// No FLAG_SHOW_WHEN_LOCKED here, unlike the night branch.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
		    		   WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON );
			manageSound("drink");
			try {
				mp.prepare();
			} catch (IllegalStateException e) {
				
				e.printStackTrace();
			} catch (IOException e) {
				
				e.printStackTrace();
			}
			mp.start();
			mp.setLooping(true);
				AlertDialog.Builder builder = new AlertDialog.Builder(DemoActivity.this);

                // Set the Alert Dialog Message
                builder.setTitle("Healthy Hamesha");
                builder.setMessage("Please Drink Water for Health...").setIcon(R.drawable.drinkwaterr_2);
                builder.setNegativeButton(" OK ", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    	  mp.stop();
                    	  DemoActivity.this.finish();
                    }
                });

                builder.setPositiveButton("Dont Ring From Next Time", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                    	Intent i = new Intent(DemoActivity.this, DemoActivity.class);
                        // Same request code 1 as the night branch. This branch stops the sound but
                        // does not clear preferences.
                        PendingIntent operation2 = PendingIntent.getActivity(getBaseContext(), 1,i , PendingIntent.FLAG_CANCEL_CURRENT);
                        AlarmManager alarmManager = (AlarmManager) getBaseContext().getSystemService(
                                Context.ALARM_SERVICE);
                        alarmManager.cancel(operation2);
                        Toast.makeText(getBaseContext(),"Alarm is CAnceled successfully not ringing next time=========", Toast.LENGTH_LONG).show();
                    	  mp.stop();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                alert.setCanceledOnTouchOutside(false);
		}
		else {
			// Neither night permission nor the day window applies, so after the toast System.exit
			// ends the whole process right after finish.
			Toast.makeText(getBaseContext(), "Night time----", Toast.LENGTH_SHORT).show();
			this.finish();//for finishing activity
			System.exit(0);
		}
	}
		
	}
	 /**
	  * System.exit runs only when a player exists; without one, finish alone closes the activity
	  * and the process lives on.
	  */
	 @Override
	    public void onBackPressed() {
	    	
		 // With a player, back stops it first; either way the popup closes.
		 if(mp !=null){
     	       mp.stop();
     	       DemoActivity.this.finish();
     	      System.exit(0);
      }
		 else {
			 DemoActivity.this.finish();
		 }
	    }
	 
		/**
		 * Stops any player and then ends the process in both branches, so closing this popup
		 * always ends the app process.
		 */
		@Override
		public void onDestroy() {
			super.onDestroy();
			if(mp !=null){
				mp.stop();                    	      
				DemoActivity.this.finish();//for finishing activity
				System.exit(0);
			}
			else {
				DemoActivity.this.finish();//for finishing activity
				System.exit(0);
			}
           
        }
	 /**
	  * Releases the previous player before creating a new one, so only one is live; "tooth"
	  * selects bushingteeth and any other text, including "drink", selects water.
	  * MediaPlayer.create returns a ready player, and start begins playback at once.
	  */
	 protected void manageSound(String theText) {
		  
		  if(mp!=null){
		   mp.reset();
		   mp.release();
		  }
		   if(theText.equals("drink")){
		   mp= MediaPlayer.create(DemoActivity.this, R.raw.water);
		  }
		  else if (theText.equals("tooth")){
		   mp= MediaPlayer.create(DemoActivity.this, R.raw.bushingteeth);
		  }
		  

		  else{
		   mp= MediaPlayer.create(DemoActivity.this, R.raw.water);
		  }
		  mp.start();
		 }

}
