/*
 * Drives the doctor form under Robolectric. Each test starts the form and accepts its agreement
 * dialog, then fills fields, picks an event type from the spinner and presses submit. A refused
 * submit shows a toast and starts nothing. An accepted one starts a chooser around a send intent
 * whose text lists the details one per line. Here the date and time fields are filled through the
 * picker dialogs that their clicks open.
 */
package com.example.healthy_hamesha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import healthy.hamesha.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DoctorFormTest {

	/**
	 * The five fields the refusal test blanks one at a time; start and end time are not among
	 * them.
	 */
	private static final int[] REQUIRED = { R.id.et_doctor_name_form, R.id.et_doctor_email_form,
			R.id.et_doctor_contactno_form, R.id.et_event_date_form, R.id.et_doctor_clinic_add_form };

	private Doctor_form form;

	/**
	 * setupActivity runs create, start and resume, so the agreement dialog is already showing when
	 * this runs.
	 */
	@Before
	public void start() {
		form = Robolectric.setupActivity(Doctor_form.class);
		Dialog agreement = ShadowDialog.getLatestDialog();
		agreement.findViewById(R.id.btn_doctor_agree).performClick();
		// The form must be clear of the agreement before any field is touched.
		assertFalse(agreement.isShowing());
	}

	/**
	 * setSelection alone does not reach the form's listener at once; idling the main looper lets
	 * it run, for example to show the other-title field.
	 */
	private void selectEvent(int position) {
		((Spinner) form.findViewById(R.id.spinner_evennt_type)).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void type(int id, String text) {
		((EditText) form.findViewById(id)).setText(text);
	}

	private void submit() {
		form.findViewById(R.id.btn_agree_submit).performClick();
	}

	@Test
	public void eachMissingRequiredDetailIsRefused() {
		// A later entry than the first is chosen, so each pass differs from the others only in
		// which field is blank.
		selectEvent(1);
		for (int missing : REQUIRED) {
			for (int id : REQUIRED) {
				// A single space must count as missing, so the form has to trim before it checks
				// for empty.
				type(id, id == missing ? " " : "x");
			}
			submit();
			assertEquals("Please enter all the details...", ShadowToast.getTextOfLatestToast());
			// getNextStartedActivity takes the intent off the queue, so null means this submit
			// started nothing.
			assertNull(shadowOf(form).getNextStartedActivity());
		}
		type(R.id.et_doctor_email_form, "x");
		selectEvent(0);
		submit();
		// Five refused passes plus this one give REQUIRED.length + 1 toasts, so this submit with
		// the first spinner entry is refused too.
		assertEquals(REQUIRED.length + 1, ShadowToast.shownToastCount());
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void pickersFillTheirFieldsAndOtherEventIsMailedWithItsTitle() {
		// Position 3 is the entry that reveals the extra title field, and the mail then reads it
		// as "Other , <title>".
		selectEvent(3);
		assertEquals(View.VISIBLE, form.findViewById(R.id.et_event_other_form).getVisibility());
		type(R.id.et_event_other_form, "Checkup");

		form.findViewById(R.id.et_event_date_form).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so month 2 shows as 3 in the field.
		date.updateDate(2027, 2, 15);
		date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		form.findViewById(R.id.et_event_start_time_form).performClick();
		TimePickerDialog start = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// The mail later shows this as 9:05, with the hour unpadded and the minute in two digits.
		start.updateTime(9, 5);
		start.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
		form.findViewById(R.id.et_event_end_time_form).performClick();
		TimePickerDialog end = (TimePickerDialog) ShadowDialog.getLatestDialog();
		end.updateTime(17, 30);
		end.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
		// Lets the pickers' posted work finish before the field is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("15/3/2027", ((EditText) form.findViewById(R.id.et_event_date_form)).getText().toString());

		type(R.id.et_doctor_name_form, "Mehta");
		type(R.id.et_doctor_email_form, "mehta@clinic.example");
		type(R.id.et_doctor_contactno_form, "09412345678");
		type(R.id.et_doctor_clinic_add_form, "Ring Road, Surat");
		submit();

		// The form starts a chooser; the send intent it offers is carried in EXTRA_INTENT.
		Intent chooser = shadowOf(form).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		for (String line : new String[] { "DR's NAME: Mehta", "Email ADD: mehta@clinic.example",
				"Event Title: Other , Checkup", "Event Date: 15/3/2027", "Start Time: 9:05", "End Time: 17:30" }) {
			// Each line must be followed by a newline, so a value cannot pass as the prefix of a
			// longer one; the body is the failure message.
			assertTrue(body, body.contains(line + "\n"));
		}

		// Only the title is changed before the second submit, so the mail must read the field
		// again at submit time rather than keep the first title.
		type(R.id.et_event_other_form, "Eye camp");
		submit();
		body = shadowOf(form).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
				.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(body, body.contains("Event Title: Other , Eye camp\n"));
	}
}
