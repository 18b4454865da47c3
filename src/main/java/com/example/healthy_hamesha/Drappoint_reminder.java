package com.example.healthy_hamesha;

import android.content.Intent;
import android.os.Bundle;

import healthy.hamesha.R;

/**
 * Dr appointment popup opened by the alarm that Drappointment sets; its alert names the doctor,
 * the patient and the note.
 */
public class Drappoint_reminder extends ReminderPopup {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent i = getIntent();
		// There is no button besides OK. A missing extra shows as the word null in the message.
		ring(R.raw.water).setTitle("Dr Appointment")
				.setMessage("Appointment of " + i.getStringExtra("ptname") + " with Dr."
						+ i.getStringExtra("drname") + "\nNote: " + i.getStringExtra("note"))
				.setIcon(R.drawable.icon_doctor_config)
				.create().show();
	}
}
