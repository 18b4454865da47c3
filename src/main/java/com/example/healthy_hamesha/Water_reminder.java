/*
 * Activity that shows a banner ad, a spinner of reminder intervals and two checkboxes, ideal mode
 * and night mode; checking either one disables the other. Set stores "waterreminder" as "yes" and
 * a "nightpermisson" flag in the default preferences. It then schedules a repeating RTC_WAKEUP
 * alarm that starts now and opens DemoActivity. The interval is 90 minutes in ideal mode and the
 * spinner's minutes otherwise. Every branch uses request code 1 with FLAG_CANCEL_CURRENT, so each
 * new setting replaces the previous alarm.
 */
package com.example.healthy_hamesha;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import healthy.hamesha.R;

import java.util.Calendar;

public class Water_reminder extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fragment_water_reminder);
		
		
//Ad Work******
		LinearLayout adLayout=(LinearLayout) findViewById(R.id.add_layoutforall);
		
		
		  adview=new AdView(this);
		  adview.setAdSize(AdSize.SMART_BANNER);
		  adview.setAdUnitId(unitId);
		  adLayout.addView(adview,0);
		 
			  
			  
			  AdRequest adreuest=new AdRequest.Builder().build();
			  
			  adview.loadAd(adreuest);
			  
			  
		
		final SharedPreferences data=PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		
		final CheckBox cb_ideal=(CheckBox) findViewById(R.id.cb_ideatime);
		final CheckBox cb_nightcondition=(CheckBox) findViewById(R.id.cb_nightcondition);
		
		final Spinner time_interval=(Spinner) findViewById(R.id.time_interval_water);
		
		time_interval.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				  // The label is kept as text and parsed only when Set runs outside ideal mode; a
				  // label that is not a plain integer makes Integer.parseInt throw there.
				  geting_time = parent.getItemAtPosition(position).toString();
					
				
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
				
			}
		});
		
		 // One builder is shared, and each tick of ideal mode creates and shows a new dialog from
		 // it.
		 final	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		
		cb_nightcondition.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Because each checked box disables the other, the user can't tick both through
				// the UI.
				if(cb_nightcondition.isChecked()){
					
					cb_ideal.setEnabled(false);
				}
				else{
					
					cb_ideal.setEnabled(true);
				}
				
			}
		});
		
		cb_ideal.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(cb_ideal.isChecked()){
                    cb_nightcondition.setEnabled(false);
                    // The spinner is disabled because ideal mode ignores it and uses a fixed
                    // 90-minute interval.
                    time_interval.setEnabled(false);
                    builder.setMessage(" This Means Alert will Done between 9:00 AM to 9:00 PM for Every 1.30Hr (90 min) ")
                    .setCancelable(false)
                    .setNegativeButton("OK. GOT IT !!",new DialogInterface.OnClickListener() {
                        // Left empty because the button's only job is to close the dialog, which
                        // AlertDialog does by default.
                        public void onClick(DialogInterface dialog, int id) {
             
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                }
                else{
                    
                    cb_nightcondition.setEnabled(true);
                    time_interval.setEnabled(true);
                }
                
            }
        });
		
		
		
		
		Button btn_set=(Button) findViewById(R.id.btn_set);
		
		btn_set.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Written before the mode is chosen; exactly one branch below then runs, since
				// ideal is checked, or else night mode is either checked or not.
				data.edit().putString("waterreminder", "yes").commit();
				if(cb_ideal.isChecked()){ 
					// Ideal mode and the custom interval write "no"; night mode writes "yes".
					data.edit().putString("nightpermisson", "no").commit();
					
					
					 Intent i = new Intent(Water_reminder.this,DemoActivity.class);

					  PendingIntent operation = PendingIntent.getActivity(getBaseContext(), 1, i, PendingIntent.FLAG_CANCEL_CURRENT );
					  AlarmManager alarmManager = (AlarmManager) getBaseContext().getSystemService(Service.ALARM_SERVICE);

					  Calendar now=Calendar.getInstance();
					  // 5400000 ms = 90 × 60 × 1000; the start time is now, so the first reminder
					  // is due at once.
					  alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,now.getTimeInMillis(), 5400000l, operation);
					  
					  Toast.makeText(getBaseContext(), "Alarm is set successfully",
					   Toast.LENGTH_SHORT).show();
					
				}
				else if (cb_ideal.isChecked()==false && cb_nightcondition.isChecked()==false ) {
					
				int gettime_in_int=Integer.parseInt(geting_time);
				data.edit().putString("nightpermisson", "no").commit();
					
					 Intent i = new Intent(Water_reminder.this,DemoActivity.class);

					  PendingIntent operation = PendingIntent.getActivity(getBaseContext(), 1, i, PendingIntent.FLAG_CANCEL_CURRENT );
					  AlarmManager alarmManager = (AlarmManager) getBaseContext().getSystemService(Service.ALARM_SERVICE);

					  Calendar now=Calendar.getInstance();
					  // Example: a spinner value of 30 gives 30 × 60 × 1000 = 1,800,000 ms; the
					  // int result widens to long for setRepeating.
					  alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,now.getTimeInMillis(), gettime_in_int*60*1000, operation);
					  
					  Toast.makeText(getBaseContext(), "Alarm is set successfully" +
							  "Every"+gettime_in_int+"  Minutes",
					   Toast.LENGTH_SHORT).show();
					
					
				}
				else if (cb_nightcondition.isChecked()) {
					
					int gettime_in_int=Integer.parseInt(geting_time);
					// Same schedule as the custom interval; only the stored flag differs, "yes"
					// here.
					data.edit().putString("nightpermisson", "yes").commit();
					
					 Intent i = new Intent(Water_reminder.this,DemoActivity.class);

					  PendingIntent operation = PendingIntent.getActivity(getBaseContext(), 1, i, PendingIntent.FLAG_CANCEL_CURRENT );
					  AlarmManager alarmManager = (AlarmManager) getBaseContext().getSystemService(Service.ALARM_SERVICE);

					  Calendar now=Calendar.getInstance();
					  alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,now.getTimeInMillis(), gettime_in_int*60*1000, operation);
					  
					  Toast.makeText(getBaseContext(), "Alarm is set successfully" +
							  "Every"+gettime_in_int+"  Minutes",
					   Toast.LENGTH_SHORT).show();
					
					
					
				}
			}
		});
		
	
	}String geting_time;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.water_reminder, menu);
		// Returning true shows the inflated menu.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed with no action; other items go to the default
			// handling.
			return true;
		}

		return super.onOptionsItemSelected(item);
	} private AdView adview;
	

	  private final String unitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
}
