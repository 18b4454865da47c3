/*
 * Lets the user pick a future date and time, enter doctor, patient and note text in a dialog, and
 * schedule a wake-up alarm that opens Drappoint_reminder with that text. onCreate sets up a banner
 * ad, the pickers and the request-code counter. The button handler checks the chosen time and
 * shows the dialog, and only the dialog's OK button calls setAlarm. The request code lives both in
 * the static RQS_1 and in default shared preferences, so it keeps rising across launches.
 */
package com.example.healthy_hamesha;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import healthy.hamesha.R;

import java.util.Calendar;

public class Drappointment extends Activity {
	
	private AdView adview;
	private final String unitId = "ca-app-pub-0000000000000000/0000000000";
	
	Button buttonSetAlarm;
	DatePicker pickerDate;
	TimePicker pickerTime;
	EditText dr_name, pt_name, note;

	SharedPreferences data;

	TextView info;

	/**
	 * Request code for the next alarm's PendingIntent; it is loaded in onCreate and incremented
	 * once per alarm set, so successive alarms get distinct codes and FLAG_CANCEL_CURRENT does not
	 * replace an earlier alarm.
	 */
	static int RQS_1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fragment_drappointment);
		
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.add_layoutforall);
        ////  layout will contain our adView so you can put adView margins, padding, etc
      adview = new AdView(this);
      adview.setAdSize(AdSize.SMART_BANNER);
      adview.setAdUnitId(unitId);
      adLayout.addView(adview, 0);
      AdRequest adreuest = new AdRequest.Builder().build();
      adview.loadAd(adreuest);
		
		data = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// set Alarm ID = "dr_apointment_pendingIntent_id"
		if (data.getInt("dr_apointment_pendingIntent_id", 1008) <= 1008) {
			data.edit().putInt("dr_apointment_pendingIntent_id", 1008).commit();
		}
		RQS_1 = data.getInt("dr_apointment_pendingIntent_id", 1008);

		info = (TextView) findViewById(R.id.info);

		pickerDate = (DatePicker) findViewById(R.id.pickerdate);
		pickerTime = (TimePicker) findViewById(R.id.pickertime);

		// Get current date by calander

		Calendar now = Calendar.getInstance();

		// The null listener means date changes are only read when the button is pressed.
		pickerDate.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH),
				now.get(Calendar.DAY_OF_MONTH), null);

		pickerTime.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
		pickerTime.setCurrentMinute(now.get(Calendar.MINUTE));

		// On button click

		buttonSetAlarm = (Button) findViewById(R.id.setalarm);

		buttonSetAlarm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Calendar current = Calendar.getInstance();

				final Calendar cal = Calendar.getInstance();
				// Seconds are fixed to 0, so picking the current minute gives a time already past.
				// For example, at 10:15:30 choosing 10:15 yields 10:15:00, which the check below
				// rejects.
				cal.set(pickerDate.getYear(), pickerDate.getMonth(),
						pickerDate.getDayOfMonth(),
						pickerTime.getCurrentHour(),
						pickerTime.getCurrentMinute(), 0);
				// a selected time that is not after the current time is rejected
				if (cal.compareTo(current) <= 0) {
					Toast.makeText(getApplicationContext(), "Invalid Date/Time",
							Toast.LENGTH_LONG).show();

				} else {
					LayoutInflater li = LayoutInflater.from(Drappointment.this);
					View promptsView = li.inflate(
							R.layout.dr_appointment_details, null);

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							Drappointment.this);

					// set appointment details layout to alertdialog builder
					alertDialogBuilder.setView(promptsView);

					// These fields are reassigned for every dialog, so setAlarm reads the text
					// from the dialog most recently shown.
					dr_name = (EditText) promptsView
							.findViewById(R.id.et_dr_name);
					pt_name = (EditText) promptsView
							.findViewById(R.id.et_patient_name);
					note = (EditText) promptsView
							.findViewById(R.id.et_patient_note);

					// The dialog is not cancelable, so it closes only through OK, which schedules,
					// or Cancel, which schedules nothing and leaves the counter unchanged.
					alertDialogBuilder
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {

											// cal is final so this listener can capture the time
											// chosen when the dialog opened.
											setAlarm(cal);
											dialog.dismiss();
										}
									})
							.setNegativeButton("Cancel",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});

					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();

					// show it
					alertDialog.show();
				}
			}
		});
	}

	// Alarm will schedule for this time
	private void setAlarm(Calendar targetCal) {

		info.setText("\n\n***\n" + "Alarm is set@ " + targetCal.getTime()
				+ "\n" + "for" + pt_name.getText().toString() + "\nto Dr."
				+ dr_name.getText().toString() + "\n note is"
				+ note.getText().toString() + "***\n");

		// Increment and persist before building the PendingIntent, so the code used here is the
		// one a later launch continues from.
		RQS_1++;
		data.edit().putInt("dr_apointment_pendingIntent_id", RQS_1).commit();
		Intent i = new Intent(Drappointment.this, Drappoint_reminder.class);
		i.putExtra("drname", dr_name.getText().toString());
		i.putExtra("ptname", pt_name.getText().toString());
		i.putExtra("note", note.getText().toString());
		// The activity PendingIntent is keyed by the fresh request code, and its extras carry the
		// entered text to Drappoint_reminder.
		PendingIntent pendingIntent = PendingIntent.getActivity(
				getBaseContext(), RQS_1, i, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarmManager = (AlarmManager) getBaseContext()
				.getSystemService(ALARM_SERVICE);

		Log.d("1", "1");

		// RTC_WAKEUP takes wall-clock milliseconds and wakes the device when the alarm fires.
		alarmManager.set(AlarmManager.RTC_WAKEUP, targetCal.getTimeInMillis(),
				pendingIntent);

		Toast.makeText(getBaseContext(),
				"Alarm is set successfully on " + targetCal.getTime(),
				Toast.LENGTH_SHORT).show();

	}

}
