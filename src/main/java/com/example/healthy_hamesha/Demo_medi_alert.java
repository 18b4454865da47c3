package com.example.healthy_hamesha;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import healthy.hamesha.R;

/**
 * Medicine reminder popup opened by the daily alarm that Medicine_reminder sets; its alert names
 * the patient, the medicines and the note, and can cancel the alarm that opened it.
 */
public class Demo_medi_alert extends ReminderPopup {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Final so the cancel button's listener can read the request code from it.
		final Intent alarm = getIntent();
		ring(R.raw.drinkwater).setTitle("Medicine Time")
				.setMessage(alarm.getStringExtra("ptname") + ", please take "
						+ alarm.getStringExtra("medilist") + "\nNote: " + alarm.getStringExtra("note"))
				.setIcon(R.drawable.icon_small)
				.setPositiveButton("Cancel Reminder", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						// The same request code, class and flags as Medicine_reminder's
						// PendingIntent, so cancel finds the alarm that opened this popup.
						Intent i = new Intent(Demo_medi_alert.this, Demo_medi_alert.class);
						// A missing extra gives 0, which is none of the codes 4 to 7 that
						// RemindersTest sees Medicine_reminder use.
						PendingIntent operation = PendingIntent.getActivity(getBaseContext(),
								alarm.getIntExtra("pendindintent_id", 0), i, PendingIntent.FLAG_CANCEL_CURRENT);
						AlarmManager alarmManager = (AlarmManager) getBaseContext().getSystemService(ALARM_SERVICE);
						alarmManager.cancel(operation);
						// Only this alarm goes; the other periods' alarms stay set, as PopupsTest
						// checks.
						mp.stop();
						finish();
					}
				})
				.create().show();
	}
}
