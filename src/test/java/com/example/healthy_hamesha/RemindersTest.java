/*
 * Sets each reminder through its own screen and checks the alarms it schedules. Each alarm's
 * trigger time, repeat interval and request code are checked, with the extras its popup will read.
 * The preferences each screen writes are checked too. The static helpers are shared with
 * PopupsTest: itIsNow fixes the hour of day by moving the default time zone, alarm and alarmCount
 * read the shadow AlarmManager, and setMedicine fills one medicine period's dialog. Each test ends
 * by restoring the default zone.
 */
package com.example.healthy_hamesha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TimePicker;

import healthy.hamesha.R;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

	@After
	public void restoreZone() {
		TimeZone.setDefault(null);
	}

	/** Puts the clock in a zone where it is now the given hour. */
	static void itIsNow(int hour) {
		// Wanted hour minus UTC hour, wrapped into -12..+14, the range of real zone offsets: at
		// UTC 2, wanting 21 gives 19, and 19 - 24 = -5, which is GMT-5 at 21 on the day before.
		int offset = hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		offset += offset < -12 ? 24 : offset > 14 ? -24 : 0;
		// %+d always writes the sign, giving names such as GMT-5 or GMT+4; minutes are unchanged
		// and only the hour moves.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
	}

	/** The alarm set with this request code; it must open the given screen. */
	static ScheduledAlarm alarm(Context context, int requestCode, Class<?> screen) {
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// The first alarm with a matching request code is taken; if none matches, the test fails.
		for (ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
			if (shadowOf(alarm.operation).getRequestCode() == requestCode) {
				assertEquals(screen.getName(), opens(alarm).getComponent().getClassName());
				return alarm;
			}
		}
		throw new AssertionError("no alarm with request code " + requestCode);
	}

	static int alarmCount(Context context) {
		// Cancelled alarms leave the list, so this counts only live ones.
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size();
	}

	static Intent opens(ScheduledAlarm alarm) {
		return shadowOf(alarm.operation).getSavedIntent();
	}

	/** Sets the period's reminder through its details dialog, for the first time it offers. */
	static void setMedicine(Activity medicine, int period, String medicines) {
		medicine.findViewById(period).performClick();
		Dialog details = ShadowDialog.getLatestDialog();
		((EditText) details.findViewById(R.id.et_patientname_medi)).setText("Ravi");
		((EditText) details.findViewById(R.id.et_mediname_medi)).setText(medicines);
		((EditText) details.findViewById(R.id.et_note_medi)).setText("after food");
		// Lets posted work from the dialog run before submit reads the fields.
		shadowOf(Looper.getMainLooper()).idle();
		details.findViewById(R.id.btn_medi_submit).performClick();
	}

	/**
	 * The time is read in the current default zone, so it agrees with the zone itIsNow set;
	 * seconds must be cut to zero.
	 */
	private static void assertTime(long millis, int hour, int minute) {
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(millis);
		assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(minute, at.get(Calendar.MINUTE));
		assertEquals(0, at.get(Calendar.SECOND));
	}

	@Test
	public void toothCareSetsADailyAlarmAtThePickedTime() {
		// At 13 o'clock, 7:30 has already passed today.
		itIsNow(13);
		Activity tooth = Robolectric.setupActivity(Toothbrush.class);
		TimePicker picker = tooth.findViewById(R.id.timepacker);
		picker.setHour(7);
		picker.setMinute(30);
		tooth.findViewById(R.id.btn_brushreminder).performClick();

		ScheduledAlarm daily = alarm(tooth, 2, DemoActivity2.class);
		assertTime(daily.triggerAtTime, 7, 30);
		// 7:30 has passed today, so the first ring is tomorrow's
		assertTrue(daily.triggerAtTime > System.currentTimeMillis());
		// 86400000 ms is 24 hours, so the reminder repeats daily.
		assertEquals(86400000, daily.interval);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Alarm is set successfully on"));
	}

	@Test
	public void waterReminderIdealOwnIntervalAndNightPermission() {
		Water_reminder water = Robolectric.setupActivity(Water_reminder.class);
		SharedPreferences data = PreferenceManager.getDefaultSharedPreferences(water);
		View ideal = water.findViewById(R.id.cb_ideatime);
		View night = water.findViewById(R.id.cb_nightcondition);
		Spinner interval = water.findViewById(R.id.time_interval_water);

		ideal.performClick();
		// The ideal box explains its 90-minute interval and disables both the night box and the
		// interval spinner.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("(90 min)"));
		assertFalse(night.isEnabled() || interval.isEnabled());
		water.findViewById(R.id.btn_set).performClick();
		// 5400000 ms = 90 × 60 × 1000; the water alarm always uses request code 1.
		assertEquals(5400000, alarm(water, 1, DemoActivity.class).interval);
		assertEquals("yes", data.getString("waterreminder", null));
		assertEquals("no", data.getString("nightpermisson", null));

		ideal.performClick();
		// Unticking ideal enables the spinner again; position 1 is the 45-minute interval.
		interval.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		water.findViewById(R.id.btn_set).performClick();
		assertEquals(45 * 60 * 1000, alarm(water, 1, DemoActivity.class).interval);
		assertEquals("no", data.getString("nightpermisson", null));

		night.performClick();
		// Ticking night disables the ideal box but keeps the chosen interval.
		assertFalse(ideal.isEnabled());
		water.findViewById(R.id.btn_set).performClick();
		assertEquals(45 * 60 * 1000, alarm(water, 1, DemoActivity.class).interval);
		assertEquals("yes", data.getString("nightpermisson", null));
		night.performClick();
		water.findViewById(R.id.btn_set).performClick();
		assertEquals("no", data.getString("nightpermisson", null));
		// Each set replaces the earlier water alarm, so one alarm is left after four sets.
		assertEquals(1, alarmCount(water));

		// A PopupMenu with no anchor only supplies a Menu for the screen to inflate into.
		Menu menu = new PopupMenu(water, null).getMenu();
		assertTrue(water.onCreateOptionsMenu(menu));
		assertTrue(water.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
	}

	@Test
	public void drAppointmentRefusesAPastTimeAndSetsItsAlarm() {
		Activity appointment = Robolectric.setupActivity(Drappointment.class);
		DatePicker date = appointment.findViewById(R.id.pickerdate);
		TimePicker time = appointment.findViewById(R.id.pickertime);
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, -1);
		date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		appointment.findViewById(R.id.setalarm).performClick();
		// Yesterday's date is refused with a toast before any details dialog opens.
		assertEquals("Invalid Date/Time", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// One day back plus two days is tomorrow.
		day.add(Calendar.DAY_OF_MONTH, 2);
		date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		time.setHour(10);
		time.setMinute(15);
		appointment.findViewById(R.id.setalarm).performClick();
		AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) details.findViewById(R.id.et_dr_name)).setText("Mehta");
		((EditText) details.findViewById(R.id.et_patient_name)).setText("Ravi");
		((EditText) details.findViewById(R.id.et_patient_note)).setText("Fasting");
		details.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// The appointment alarm uses request code 1009, and the same number is saved in
		// preferences.
		ScheduledAlarm at = alarm(appointment, 1009, Drappoint_reminder.class);
		assertTime(at.triggerAtTime, 10, 15);
		Calendar set = Calendar.getInstance();
		set.setTimeInMillis(at.triggerAtTime);
		assertEquals(day.get(Calendar.DAY_OF_YEAR), set.get(Calendar.DAY_OF_YEAR));
		assertEquals("Mehta", opens(at).getStringExtra("drname"));
		assertEquals("Ravi", opens(at).getStringExtra("ptname"));
		assertEquals("Fasting", opens(at).getStringExtra("note"));
		assertEquals(1009, PreferenceManager.getDefaultSharedPreferences(appointment)
				.getInt("dr_apointment_pendingIntent_id", 0));
	}

	@Test
	public void medicineReminderSetsADailyAlarmForEachPeriod() {
		// At 13 o'clock the 7 and 12 o'clock times have passed and 17 and 21 have not, yet every
		// alarm must be in the future.
		itIsNow(13);
		Activity medicine = Robolectric.setupActivity(Medicine_reminder.class);
		int[][] periods = { { R.id.btn_morning_medi, R.id.morning_check, 7 }, { R.id.btn_noon_medi, R.id.noon_check, 12 },
				{ R.id.btn_eve_medi, R.id.eve_check, 17 }, { R.id.btn_night_medi, R.id.night_check, 21 } };
		for (int i = 0; i < periods.length; i++) {
			// A period's check mark is hidden until its reminder is set.
			assertEquals(View.INVISIBLE, medicine.findViewById(periods[i][1]).getVisibility());
			setMedicine(medicine, periods[i][0], "Iron " + i);

			assertEquals(View.VISIBLE, medicine.findViewById(periods[i][1]).getVisibility());
			ScheduledAlarm daily = alarm(medicine, 4 + i, Demo_medi_alert.class);
			assertTime(daily.triggerAtTime, periods[i][2], 0);
			assertTrue(daily.triggerAtTime > System.currentTimeMillis());
			assertEquals(86400000, daily.interval);
			assertEquals("Iron " + i, opens(daily).getStringExtra("medilist"));
			assertEquals("Ravi", opens(daily).getStringExtra("ptname"));
			assertEquals("after food", opens(daily).getStringExtra("note"));
			// The request code is also sent as an extra, so the popup can cancel the alarm that
			// opened it.
			assertEquals(4 + i, opens(daily).getIntExtra("pendindintent_id", 0));
		}
		// After four sets with codes 4 to 7, the preference holds the last code used.
		assertEquals(7, PreferenceManager.getDefaultSharedPreferences(medicine).getInt("medi_pendingIntent_id", 0));
	}
}
