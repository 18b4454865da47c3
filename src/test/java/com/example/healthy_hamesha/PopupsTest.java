/*
 * Starts each alarm-opened popup directly and checks its sound, its alert text and what its
 * buttons do to the scheduled alarms and saved preferences. Where a popup cancels a reminder, that
 * reminder is first set through its own screen, so a real alarm is there to remove. Helpers from
 * RemindersTest find alarms by request code, count them and read the intent each one opens. Every
 * media source is given info before each test so popups can play, and the default time zone is
 * reset afterwards.
 */
package com.example.healthy_hamesha;

import static com.example.healthy_hamesha.RemindersTest.alarm;
import static com.example.healthy_hamesha.RemindersTest.alarmCount;
import static com.example.healthy_hamesha.RemindersTest.itIsNow;
import static com.example.healthy_hamesha.RemindersTest.opens;
import static com.example.healthy_hamesha.RemindersTest.setMedicine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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

import healthy.hamesha.R;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void deviceCanPlay() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@After
	public void restoreZone() {
		// A null default makes TimeZone fall back to the JVM's own zone, undoing itIsNow.
		TimeZone.setDefault(null);
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling lets the dialog's dismissal and any posted work finish before the checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void toothPopupLoopsItsSoundAndSnoozesTenMinutes() {
		DemoActivity2 popup = Robolectric.setupActivity(DemoActivity2.class);
		assertEquals(R.raw.bushingteeth, shadowOf(popup.mp).getSourceResId());
		assertTrue(popup.mp.isPlaying() && popup.mp.isLooping());
		Dialog dialog = ShadowDialog.getLatestDialog();
		long now = System.currentTimeMillis();
		// The snooze button ends the process after scheduling its alarm.
		assertTrue(ExitTrap.exits(() -> dialog.findViewById(R.id.btn_tooth_snooz).performClick()));

		// The snooze alarm uses request code 21 and reopens this same popup.
		ScheduledAlarm snooze = alarm(popup, 21, DemoActivity2.class);
		// 600000 ms is ten minutes from the click; 5000 ms of slack covers the time the test
		// itself takes.
		assertEquals(now + 600000, snooze.triggerAtTime, 5000);
		assertFalse(popup.mp.isPlaying());
	}

	@Test
	public void toothPopupCancelsTheDailyReminder() {
		Robolectric.setupActivity(Toothbrush.class).findViewById(R.id.btn_brushreminder).performClick();
		// Setting the daily tooth reminder leaves exactly one alarm, which the popup's cancel must
		// remove.
		assertEquals(1, alarmCount(context));
		Robolectric.setupActivity(DemoActivity2.class);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(ExitTrap.exits(() -> dialog.findViewById(R.id.btn_tooth_cancel).performClick()));
		assertEquals(0, alarmCount(context));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Tooth Care Reminder is Canceled"));
	}

	@Test
	public void waterPopupRingsByItsFlagsAndTheHour() {
		SharedPreferences data = PreferenceManager.getDefaultSharedPreferences(context);
		DemoActivity silent = Robolectric.setupActivity(DemoActivity.class);
		// Without the "waterreminder" preference the popup creates no sound and shows no alert.
		assertNull(silent.mp);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// message by night permission and hour; null where it must not ring
		Object[][] cases = { { "yes", 3, "Please Drink Water for Health this is Night time!" },
				{ "no", 15, "Please Drink Water for Health..." }, { "no", 3, null } };
		// The reminder flag is on for every case, so only the night permission and the hour
		// decide.
		data.edit().putString("waterreminder", "yes").commit();
		for (Object[] c : cases) {
			data.edit().putString("nightpermisson", (String) c[0]).commit();
			// Hour 3 counts as night and hour 15 as day: night permission gives the night message,
			// none at night ends the app.
			itIsNow((Integer) c[1]);
			AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
			if (c[2] == null) {
				assertTrue(ExitTrap.exits(() -> Robolectric.setupActivity(DemoActivity.class)));
				// The app ends before any alert is built, so the latest alert is still the one
				// from before.
				assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
				assertEquals("Night time----", ShadowToast.getTextOfLatestToast());
			} else {
				DemoActivity popup = Robolectric.setupActivity(DemoActivity.class);
				assertEquals(c[2], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
				assertEquals(R.raw.water, shadowOf(popup.mp).getSourceResId());
				assertTrue(popup.mp.isPlaying() && popup.mp.isLooping());
			}
		}
	}

	@Test
	public void waterPopupStopsTheReminderFromRingingAgain() {
		Activity water = Robolectric.setupActivity(Water_reminder.class);
		// The night box is ticked before set, so the popup below rings whatever the hour.
		water.findViewById(R.id.cb_nightcondition).performClick();
		water.findViewById(R.id.btn_set).performClick();
		assertEquals(1, alarmCount(context));

		DemoActivity popup = Robolectric.setupActivity(DemoActivity.class);
		// The positive button stops the sound, cancels the alarm and clears every default
		// preference.
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertFalse(popup.mp.isPlaying());
		assertEquals(0, alarmCount(context));
		assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getAll().isEmpty());
	}

	@Test
	public void drAppointmentPopupNamesItAllAndOkStopsTheSound() {
		// The extras are built by hand under the names that Drappoint_reminder reads.
		Intent alarm = new Intent(context, Drappoint_reminder.class).putExtra("drname", "Mehta")
				.putExtra("ptname", "Ravi").putExtra("note", "Fasting");
		Drappoint_reminder popup = Robolectric.buildActivity(Drappoint_reminder.class, alarm).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Appointment of Ravi with Dr.Mehta\nNote: Fasting", shadowOf(dialog).getMessage());
		assertTrue(popup.mp.isPlaying() && popup.mp.isLooping());

		// The negative button is ReminderPopup's OK, which stops the sound and finishes.
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(popup.mp.isPlaying());
		assertTrue(popup.isFinishing());
	}

	@Test
	public void medicinePopupNamesItAllAndCancelsItsOwnAlarm() {
		Activity medicine = Robolectric.setupActivity(Medicine_reminder.class);
		setMedicine(medicine, R.id.btn_morning_medi, "Iron");
		// Request codes go up by one with each reminder set, starting at 4, so the night reminder
		// set second holds 5.
		setMedicine(medicine, R.id.btn_night_medi, "Iron");
		Intent morning = opens(alarm(medicine, 4, Demo_medi_alert.class));

		Demo_medi_alert popup = Robolectric.buildActivity(Demo_medi_alert.class, morning).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Ravi, please take Iron\nNote: after food", shadowOf(dialog).getMessage());
		assertTrue(popup.mp.isPlaying() && popup.mp.isLooping());
		// Cancel removes only the alarm with this popup's own code: one alarm is left, and it is
		// the one with code 5.
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, alarmCount(context));
		alarm(medicine, 5, Demo_medi_alert.class);
		assertFalse(popup.mp.isPlaying());
		assertTrue(popup.isFinishing());
	}
}
