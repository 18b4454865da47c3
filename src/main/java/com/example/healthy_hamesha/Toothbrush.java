/*
 * Activity that shows a banner ad and a time picker preset to the current time. Its button
 * schedules a daily RTC_WAKEUP alarm that opens DemoActivity2 at the chosen hour and minute. The
 * PendingIntent always uses request code 2 with FLAG_CANCEL_CURRENT. A new setting therefore
 * replaces the earlier reminder rather than adding a second one.
 */
package com.example.healthy_hamesha;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import healthy.hamesha.R;

import java.util.Calendar;

public class Toothbrush extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.fragment_toothbrush);
			
			//Ad Work******
					LinearLayout adLayout=(LinearLayout) findViewById(R.id.add_layoutforall);
					
					
					  // The ad view is created in code and inserted at index 0 of the shared ad
					  // container, with the unit id held in a field.
					  adview=new AdView(this);
					  adview.setAdSize(AdSize.SMART_BANNER);
					  adview.setAdUnitId(unitId);
					  adLayout.addView(adview,0);
					 
						  
						  
						  AdRequest adreuest=new AdRequest.Builder().build();
						  
						  adview.loadAd(adreuest);
						  
						  
		Button btn_brush_set=(Button) findViewById(R.id.btn_brushreminder);
		timepickr=(TimePicker) findViewById(R.id.timepacker);
		Calendar now = Calendar.getInstance();
		// Preset to now, so pressing set at once picks a minute already begun, which the check
		// below moves to the next day.
		timepickr.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
		timepickr.setCurrentMinute(now.get(Calendar.MINUTE));
		
		btn_brush_set.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				 mHour = timepickr.getCurrentHour();
				  mMinute = timepickr.getCurrentMinute();

				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(System.currentTimeMillis());

				// Only hour and minute change; a time already passed today moves to tomorrow, so
				// AlarmManager does not fire at once.
				cal.set(Calendar.HOUR_OF_DAY, mHour);
				cal.set(Calendar.MINUTE, mMinute);

				cal.set(Calendar.SECOND, 0);
				cal.set(Calendar.MILLISECOND, 0);
				// Example: at 21:15:30 with the picker on 21:15, cal becomes 21:15:00, which is
				// not after now, so the first alarm is at 21:15 tomorrow.
				if(cal.getTimeInMillis()<=System.currentTimeMillis()){
					cal.add(Calendar.DAY_OF_MONTH, 1);
				}

				Log.d("time", cal.getTime().toString());

				Intent i = new Intent(Toothbrush.this, DemoActivity2.class);

				// Request code 2 with FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for
				// this intent, so the old alarm no longer fires.
				PendingIntent operation2 = PendingIntent.getActivity(
						getBaseContext(), 2, i,
						PendingIntent.FLAG_CANCEL_CURRENT);
				AlarmManager alarmManager = (AlarmManager) getBaseContext()
						.getSystemService(Service.ALARM_SERVICE);
				Log.d("1", "1");
				// INTERVAL_DAY is 24 hours, so the reminder repeats daily from the chosen time.
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
						cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, operation2);
				Toast.makeText(getBaseContext(),
						"Alarm is set successfully on " + cal.getTime(),
						Toast.LENGTH_SHORT).show();

			}
		});
	}
	 /**
	  * Hour and minute are kept as fields written by the click handler; timepickr is kept so that
	  * handler can read it.
	  */
	 int mHour, mMinute;
	 TimePicker timepickr;
	 private AdView adview;
	  private final String unitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
}
