/*
 * Lets the user set daily medicine alarms for four parts of the day. Each period button fills the
 * shared dialog's spinner with that period's quarter-hour times, installs a fresh OK listener and
 * shows the dialog. The spinner listener keeps the chosen time text in gettime. On OK, the handler
 * bumps a counter saved in default shared preferences, parses gettime into hour and minutes, and
 * schedules a daily repeating alarm that opens Demo_medi_alert with the entered patient name,
 * medicine list, note and counter. The counter doubles as the PendingIntent request code, so each
 * confirmed alarm is kept apart from the others, and the period's check image is shown.
 */
package com.example.healthy_hamesha;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import healthy.hamesha.R;

import java.util.ArrayList;
import java.util.Calendar;

public class Medicine_reminder extends Activity 
{
	Button btn_morning,btn_noon,btn_eve,btn_night ;
	Dialog dialog ;
	Button btn_ok ;
	EditText et_pt_name,et_medi_list,et_note_medi ;
	Spinner medi_time ;
	/**
	 * Last text the spinner reported as selected, in H:MM form; read by whichever OK listener is
	 * installed at that moment.
	 */
	String gettime ;
	/**
	 * Last request code handed out; mirrored in preferences under medi_pendingIntent_id so
	 * numbering continues across launches.
	 */
	int pendingInt_id ;
	ImageView morning_check,noon_check,eve_check,night_check ;
	SharedPreferences data ;
	private final String unitId = "YOUR_AD_UNIT_ID";
	private AdView adview ;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medicine_reminder);
		
		/********************************************************************************
		 * *****************ADDMOB**********************************
		 * ******************************************************************
		 */
	
		LinearLayout adLayout = (LinearLayout)findViewById(R.id.add_layoutforall);
		// The banner ad is built in code at smart banner size, placed first in the ad layout, and
		// loads one request.
		adview = new AdView(this);
		adview.setAdSize(AdSize.SMART_BANNER);
	    adview.setAdUnitId(unitId);
	    adLayout.addView(adview, 0);
	    AdRequest adreuest = new AdRequest.Builder().build();
	    adview.loadAd(adreuest);
	 
		data = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// Keeps the stored counter at no less than 3: on a fresh install the default 3 passes the
		// test and 3 is written, so the first confirmed alarm gets 4; a stored 7 is left as it is.
		if(data.getInt("medi_pendingIntent_id", 3)<=3){
			data.edit().putInt("medi_pendingIntent_id", 3).commit();
		}
		
		pendingInt_id= data.getInt("medi_pendingIntent_id", 3);
		btn_morning = (Button)findViewById(R.id.btn_morning_medi);
		btn_morning.setTag("morning");
		btn_noon = (Button)findViewById(R.id.btn_noon_medi);
		btn_noon.setTag("noon");
		btn_eve = (Button)findViewById(R.id.btn_eve_medi);
		btn_eve.setTag("eve");
		btn_night = (Button)findViewById(R.id.btn_night_medi);
		btn_night.setTag("night");
		morning_check = (ImageView)findViewById(R.id.morning_check);
		noon_check = (ImageView)findViewById(R.id.noon_check);
		eve_check = (ImageView)findViewById(R.id.eve_check);
		night_check = (ImageView)findViewById(R.id.night_check);
		
		// Morning slots run from 7:00 to 11:45 in quarter-hour steps, twenty entries, each with
		// the hour, a colon and two minute digits, the form the OK handlers parse.
		ArrayList<String> morning_time= new ArrayList<String>();
        morning_time.add("7:00");
        morning_time.add("7:15");
        morning_time.add("7:30");
        morning_time.add("7:45");
        
        morning_time.add("8:00");
        morning_time.add("8:15");
        morning_time.add("8:30");
        morning_time.add("8:45");
        
        morning_time.add("9:00");
        morning_time.add("9:15");
        morning_time.add("9:30");
        morning_time.add("9:45");
        
        morning_time.add("10:00");
        morning_time.add("10:15");
        morning_time.add("10:30");
        morning_time.add("10:45");
        
        morning_time.add("11:00");
        morning_time.add("11:15");
        morning_time.add("11:30");
        morning_time.add("11:45");
        
        // Noon covers 12:00 to 16:45, twenty entries, in 24-hour form so the parsed hour feeds
        // HOUR_OF_DAY directly.
        ArrayList<String> noon_time= new ArrayList<String>();
        noon_time.add("12:00");
        noon_time.add("12:15");
        noon_time.add("12:30");
        noon_time.add("12:45");
        
        noon_time.add("13:00");
        noon_time.add("13:15");
        noon_time.add("13:30");
        noon_time.add("13:45");
        
        noon_time.add("14:00");
        noon_time.add("14:15");
        noon_time.add("14:30");
        noon_time.add("14:45");
        
        noon_time.add("15:00");
        noon_time.add("15:15");
        noon_time.add("15:30");
        noon_time.add("15:45");
        
        noon_time.add("16:00");
        noon_time.add("16:15");
        noon_time.add("16:30");
        noon_time.add("16:45");
        
        // Evening covers 17:00 to 20:45, sixteen entries.
        ArrayList<String> eve_time= new ArrayList<String>();
        eve_time.add("17:00");
        eve_time.add("17:15");
        eve_time.add("17:30");
        eve_time.add("17:45");
        
        eve_time.add("18:00");
        eve_time.add("18:15");
        eve_time.add("18:30");
        eve_time.add("18:45");
        
        eve_time.add("19:00");
        eve_time.add("19:15");
        eve_time.add("19:30");
        eve_time.add("19:45");
        
        eve_time.add("20:00");
        eve_time.add("20:15");
        eve_time.add("20:30");
        eve_time.add("20:45");
        
        ArrayList<String> night_time= new ArrayList<String>();
        night_time.add("21:00");
        night_time.add("21:15");
        night_time.add("21:30");
        night_time.add("21:45");
        
        night_time.add("22:00");
        night_time.add("22:15");
        night_time.add("22:30");
        night_time.add("22:45");
        
        night_time.add("23:00");
        night_time.add("23:15");
        night_time.add("23:30");
        night_time.add("23:45");
        
        // 24:00 parses to hour 24; Calendar is lenient by default, so HOUR_OF_DAY 24 rolls to
        // 00:00 of the next day.
        night_time.add("24:00");
        
        // One adapter per period, built once here and swapped into the single spinner by the
        // period buttons.
        ArrayAdapter<String> dataAdapter_morning = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, morning_time);
        dataAdapter_morning.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    
        ArrayAdapter<String> dataAdapter_noon = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, noon_time);
        dataAdapter_noon.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        
        ArrayAdapter<String> dataAdapter_eve = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, eve_time);
        dataAdapter_eve.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        
        ArrayAdapter<String> dataAdapter_night = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, night_time);
        dataAdapter_night.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        
        // One dialog is reused for all four periods; nothing here clears its text fields, so they
        // keep what was typed the last time.
        dialog = new Dialog(this);
		
	     dialog.setContentView(R.layout.medi_reminder_details);
	     
	     dialog.setTitle("Set Details.");
	     // Taps outside the dialog do not close it, so it closes through the OK handler's dismiss
	     // or the back key rather than a stray tap.
	     dialog.setCanceledOnTouchOutside(false);
	     
	     // Window attributes: offsets of 5 and 10 from the centered position, a fixed 600 by 900
	     // size in pixels, and dimAmount 0 so the screen behind is not darkened.
	     WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();			
		 lp.x = 5;
		 lp.y = 10;
	         			       
	     lp.width = 600;
	     lp.height = 900;
	     lp.gravity = Gravity.CENTER;
	     lp.dimAmount=0;
	     dialog.getWindow().setAttributes(lp);
	     
		// These views are looked up on the dialog, not the activity, since they live in the
		// medi_reminder_details layout.
		btn_ok  = (Button)dialog.findViewById(R.id.btn_medi_submit);
		et_pt_name = (EditText)dialog.findViewById(R.id.et_patientname_medi);
		et_medi_list = (EditText)dialog.findViewById(R.id.et_mediname_medi);
		et_note_medi = (EditText)dialog.findViewById(R.id.et_note_medi);
		medi_time = (Spinner)dialog.findViewById(R.id.spinner_medi_time);
		medi_time.setOnItemSelectedListener(new OnItemSelectedListener() 
        {

	        @Override
	        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
	        {  
	            // Stores the item's text, such as "8:30", for the OK handler to parse.
	            gettime = parent.getItemAtPosition(position).toString();
	        }

	        @Override
	        public void onNothingSelected(AdapterView<?> parent) {
	        }
        });
	
		btn_morning.setOnClickListener(new OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				// Setting the morning adapter before show makes the spinner list only morning
				// times.
				medi_time.setAdapter(dataAdapter_morning);
				// A view holds one click listener, so this replaces whatever listener the last
				// period button installed; OK therefore marks the period whose button was pressed
				// last.
				btn_ok.setOnClickListener(new OnClickListener() 
				{
					@Override
					public void onClick(View v) 
					{
				            ///ALARM MANAGER
						    pendingInt_id++;
						    // The counter is raised and committed before the alarm is built, so
						    // each OK uses a code not used before: 4, 5, 6 and so on.
						    data.edit().putInt("medi_pendingIntent_id", pendingInt_id).commit();
						    Log.d("new pen_id is= ", Integer.toString(pendingInt_id));
				            
				            // Splits at the first colon, so gettime must already be set by the
				            // spinner in H:MM form: "9:45" gives hour "9" and minutes "45", parsed
				            // to 9 and 45.
				            String mHour1= gettime.substring(0,gettime.indexOf(":"));
				            String mMinutes1= gettime.substring(gettime.indexOf(":")+1);
				        	int mHour = Integer.parseInt(mHour1);
				    		int mMinutes = Integer.parseInt(mMinutes1);
				    		Log.d("got times",mHour+":"+mMinutes);
				            // Keeps today's date and replaces only the time, with seconds and
				            // milliseconds zeroed. A chosen time already passed today moves to
				            // tomorrow, so the first ring is not at once.
				            Calendar cal = Calendar.getInstance();
				            cal.setTimeInMillis(System.currentTimeMillis());
				            cal.set(Calendar.HOUR_OF_DAY, mHour);
				            cal.set(Calendar.MINUTE, mMinutes);
				            cal.set(Calendar.SECOND, 0);
				            cal.set(Calendar.MILLISECOND, 0);
				            // Example: at 10:20, choosing 10:15 gives today's 10:15, which is not
				            // later than now, so the first alarm is tomorrow at 10:15; choosing
				            // 10:30 stays today.
				            if(cal.getTimeInMillis()<=System.currentTimeMillis()){
				            	cal.add(Calendar.DAY_OF_MONTH, 1);
				            }
				            
				            // Extras carry the dialog's text and the request code; their keys,
				            // including the spelling pendindintent_id, are what any reader of this
				            // intent has to use.
				            Intent i = new Intent(Medicine_reminder.this ,Demo_medi_alert.class);
				            
				            i.putExtra("medilist", et_medi_list.getText().toString());
				            i.putExtra("ptname", et_pt_name.getText().toString());
				            i.putExtra("note", et_note_medi.getText().toString());
				            i.putExtra("pendindintent_id", pendingInt_id);
				            
				            // Request code pendingInt_id makes this PendingIntent distinct from
				            // those of earlier alarms; FLAG_CANCEL_CURRENT cancels any existing
				            // one with the same code and intent first, so the extras are the fresh
				            // ones.
				            PendingIntent operation2 = PendingIntent.getActivity(getBaseContext(),pendingInt_id, i, PendingIntent.FLAG_CANCEL_CURRENT);
				            AlarmManager alarmManager = (AlarmManager) getBaseContext().getSystemService(ALARM_SERVICE);
				            Log.d("1","1");	    
				            // RTC_WAKEUP uses wall-clock time and wakes the device; the interval
				            // 24*60*60*1000 is 86,400,000 ms, one day, which fits in an int.
				            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), 24*60*60*1000, operation2);
				            // cal.getTime() prints the full date and time of the first ring, so a
				            // rolled-over alarm shows tomorrow's date.
				            Toast.makeText(getBaseContext(), "Alarm is set successfully on " + cal.getTime(), Toast.LENGTH_SHORT).show();
				            morning_check.setVisibility(View.VISIBLE);
					        // Dismiss only hides the dialog; the next period button shows it
					        // again.
					        dialog.dismiss();
					}
				});
				dialog.show();
				
			}
		});
		
		btn_noon.setOnClickListener(new OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				// Same flow as the morning button with the noon list; its OK handler differs only
				// in showing noon_check.
				medi_time.setAdapter(dataAdapter_noon);
				btn_ok.setOnClickListener(new OnClickListener() 
				{
					
					@Override
					public void onClick(View v)
					{
						///ALARM MANAGER
					    pendingInt_id++;
					    data.edit().putInt("medi_pendingIntent_id", pendingInt_id).commit();
					    Log.d("new pen_id is= ", Integer.toString(pendingInt_id));
			            
			            // Times from 12:00 to 16:45 parse to hours 12 to 16, already in the
			            // 24-hour form HOUR_OF_DAY expects.
			            String mHour1= gettime.substring(0,gettime.indexOf(":"));
			            String mMinutes1= gettime.substring(gettime.indexOf(":")+1);
			        	int mHour = Integer.parseInt(mHour1);
			    		int mMinutes = Integer.parseInt(mMinutes1);
			    		
			    		Log.d("got times",mHour+":"+mMinutes);
			            Calendar cal = Calendar.getInstance();
			            cal.setTimeInMillis(System.currentTimeMillis());
			            cal.set(Calendar.HOUR_OF_DAY, mHour);
			            cal.set(Calendar.MINUTE, mMinutes);
			            cal.set(Calendar.SECOND, 0);
			            cal.set(Calendar.MILLISECOND, 0);
			            // Example: at 15:00, choosing 14:30 has passed today, so the alarm first
			            // rings at 14:30 tomorrow and daily after that.
			            if(cal.getTimeInMillis()<=System.currentTimeMillis()){
			            	cal.add(Calendar.DAY_OF_MONTH, 1);
			            }
			            
			            Intent i = new Intent(Medicine_reminder.this ,Demo_medi_alert.class);
			            i.putExtra("medilist", et_medi_list.getText().toString());
			            i.putExtra("ptname", et_pt_name.getText().toString());
			            i.putExtra("note", et_note_medi.getText().toString());
			            i.putExtra("pendindintent_id", pendingInt_id);
				            
			            // Shares the counter with the other periods, so codes stay distinct across
			            // all four buttons.
			            PendingIntent operation2 = PendingIntent.getActivity(getBaseContext(),pendingInt_id, i, PendingIntent.FLAG_CANCEL_CURRENT);
			            AlarmManager alarmManager = (AlarmManager) getBaseContext().getSystemService(ALARM_SERVICE);
			            Log.d("1","1");	    
			            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), 24*60*60*1000, operation2);
			            Toast.makeText(getBaseContext(), "Alarm is set successfully on " + cal.getTime(), Toast.LENGTH_SHORT).show();
			            noon_check.setVisibility(View.VISIBLE);
				        dialog.dismiss();
						
					}
				});
				dialog.show();
			}
		});
		
		btn_eve.setOnClickListener(new OnClickListener() 
		{
			
			@Override
			public void onClick(View v)
			{
				// Evening variant; only the adapter and eve_check differ from the morning flow.
				medi_time.setAdapter(dataAdapter_eve);
				btn_ok.setOnClickListener(new OnClickListener() 
				{
					
					@Override
					public void onClick(View v) 
					{
						///ALARM MANAGER
					    pendingInt_id++;
					    data.edit().putInt("medi_pendingIntent_id", pendingInt_id).commit();
					    Log.d("new pen_id is= ", Integer.toString(pendingInt_id));
			            
			            String mHour1= gettime.substring(0,gettime.indexOf(":"));
			            String mMinutes1= gettime.substring(gettime.indexOf(":")+1);
			        	int mHour = Integer.parseInt(mHour1);
			    		int mMinutes = Integer.parseInt(mMinutes1);
			    		
			    		Log.d("got times",mHour+":"+mMinutes);
			            Calendar cal = Calendar.getInstance();
			            cal.setTimeInMillis(System.currentTimeMillis());
			            cal.set(Calendar.HOUR_OF_DAY, mHour);
			            cal.set(Calendar.MINUTE, mMinutes);
			            cal.set(Calendar.SECOND, 0);
			            cal.set(Calendar.MILLISECOND, 0);
			            if(cal.getTimeInMillis()<=System.currentTimeMillis()){
			            	cal.add(Calendar.DAY_OF_MONTH, 1);
			            }
			            
			            Intent i = new Intent(Medicine_reminder.this ,Demo_medi_alert.class);
			            i.putExtra("medilist", et_medi_list.getText().toString());
			            i.putExtra("ptname", et_pt_name.getText().toString());
			            i.putExtra("note", et_note_medi.getText().toString());
			            i.putExtra("pendindintent_id", pendingInt_id);
				            
			            PendingIntent operation2 = PendingIntent.getActivity(getBaseContext(),pendingInt_id, i, PendingIntent.FLAG_CANCEL_CURRENT);
			            AlarmManager alarmManager = (AlarmManager) getBaseContext().getSystemService(ALARM_SERVICE);
			            Log.d("1","1");	    
			            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), 24*60*60*1000, operation2);
			            Toast.makeText(getBaseContext(), "Alarm is set successfully on " + cal.getTime(), Toast.LENGTH_SHORT).show();
			            eve_check.setVisibility(View.VISIBLE);
				        dialog.dismiss();
					}
				});
				

				
				dialog.show();
			}
		});
		
		btn_night.setOnClickListener(new OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				// Night variant; its list ends with 24:00, handled by Calendar's rollover as
				// described where the list is built.
				medi_time.setAdapter(dataAdapter_night);
				btn_ok.setOnClickListener(new OnClickListener() 
				{
					
					@Override
					public void onClick(View v) {
						///ALARM MANAGER
					    pendingInt_id++;
					    data.edit().putInt("medi_pendingIntent_id", pendingInt_id).commit();
					    Log.d("new pen_id is= ", Integer.toString(pendingInt_id));
			            
			            String mHour1= gettime.substring(0,gettime.indexOf(":"));
			            String mMinutes1= gettime.substring(gettime.indexOf(":")+1);
			        	int mHour = Integer.parseInt(mHour1);
			    		int mMinutes = Integer.parseInt(mMinutes1);
			    		
			    		Log.d("got times",mHour+":"+mMinutes);
			            Calendar cal = Calendar.getInstance();
			            cal.setTimeInMillis(System.currentTimeMillis());
			            cal.set(Calendar.HOUR_OF_DAY, mHour);
			            cal.set(Calendar.MINUTE, mMinutes);
			            cal.set(Calendar.SECOND, 0);
			            cal.set(Calendar.MILLISECOND, 0);
			            // For 24:00 the rolled-over midnight is always ahead of now, so this test
			            // never adds a day for it; for 23:45 chosen at 23:50 it does.
			            if(cal.getTimeInMillis()<=System.currentTimeMillis()){
			            	cal.add(Calendar.DAY_OF_MONTH, 1);
			            }
			            
			            Intent i = new Intent(Medicine_reminder.this ,Demo_medi_alert.class);
			            i.putExtra("medilist", et_medi_list.getText().toString());
			            i.putExtra("ptname", et_pt_name.getText().toString());
			            i.putExtra("note", et_note_medi.getText().toString());
			            i.putExtra("pendindintent_id", pendingInt_id);
				            
			            PendingIntent operation2 = PendingIntent.getActivity(getBaseContext(),pendingInt_id, i, PendingIntent.FLAG_CANCEL_CURRENT);
			            AlarmManager alarmManager = (AlarmManager) getBaseContext().getSystemService(ALARM_SERVICE);
			            Log.d("1","1");	    
			            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), 24*60*60*1000, operation2);
			            Toast.makeText(getBaseContext(), "Alarm is set successfully on " + cal.getTime(), Toast.LENGTH_SHORT).show();
			            night_check.setVisibility(View.VISIBLE);
				        // Dismissing after the alarm is scheduled leaves the dialog ready for the
				        // next period, with the same text fields.
				        dialog.dismiss();
						
					}
				});
				dialog.show();
			}
		});
	}
}
