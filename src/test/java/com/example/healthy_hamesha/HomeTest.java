/*
 * Drives Home under Robolectric: its marquee, its four main buttons, the side menu shown by the
 * option button, the movement dialog, the back dialog and the music screen. A click is checked by
 * taking the intent Home started and building that screen with show, so a test can also read the
 * new screen's views. Exit paths run inside ExitTrap.exits, which reports whether they ended the
 * process, and then must have started the launcher's home screen. Every media source is given info
 * before Home starts, so its MediaPlayer objects can be created.
 */
package com.example.healthy_hamesha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import healthy.hamesha.HidustanTheme;
import healthy.hamesha.Joinus;
import healthy.hamesha.MakeMyDp;
import healthy.hamesha.R;
import healthy.hamesha.Togatherwecan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private Home home;

	@Before
	public void startHome() {
		// ShadowMediaPlayer needs info for a source before it can play it; here every source
		// reports a 1000 ms length and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		home = Robolectric.setupActivity(Home.class);
	}

	/** Starts and shows the screen that the intent names, as the host does. */
	static Activity show(Intent started) {
		try {
			return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
					.asSubclass(Activity.class), started).setup().get();
		} catch (ClassNotFoundException e) {
			// A class name that cannot be found fails the test rather than being declared by each
			// caller.
			throw new AssertionError(e);
		}
	}

	/** Clicks the view and gives the screen that the click started, shown. */
	private Activity open(Activity from, View view) {
		view.performClick();
		return show(shadowOf(from).getNextStartedActivity());
	}

	@Test
	public void marqueeRunsAndMainEntriesOpenTheirScreens() {
		// A marquee TextView scrolls only while selected.
		assertTrue(home.findViewById(R.id.tv_marquee).isSelected());
		Object[][] entries = { { R.id.btn_toothcare, Toothbrush.class },
				{ R.id.btn_waterreminder, Water_reminder.class }, { R.id.btn_drappointment, Drappointment.class },
				{ R.id.btn_medi_reminder, Medicine_reminder.class } };
		for (Object[] entry : entries) {
			assertEquals(entry[1], open(home, home.findViewById((Integer) entry[0])).getClass());
		}
	}

	@Test
	public void optionButtonTogglesTheSideMenu() {
		View menu = home.findViewById(R.id.aboutus_button);
		View toggle = home.findViewById(R.id.btn_right_slider);
		assertFalse(menu.isShown());
		toggle.performClick();
		// The menu appears only after the main looper's posted work has run.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isShown());
		int[] toggleAt = new int[2];
		int[] menuAt = new int[2];
		toggle.getLocationOnScreen(toggleAt);
		menu.getLocationOnScreen(menuAt);
		// The menu has a width and starts fully to the right of the toggle, so it does not cover
		// it.
		assertTrue(menu.getWidth() > 0 && toggleAt[0] + toggle.getWidth() < menuAt[0]);
		toggle.performClick();
		// Hiding needs no idle: the second click hides the menu at once.
		assertFalse(menu.isShown());
	}

	@Test
	public void sideMenuEntriesOpenTheirScreensAndExitEnds() {
		home.findViewById(R.id.btn_right_slider).performClick();
		Object[][] entries = { { R.id.aboutus_button, AboutUs.class, "About Us" },
				{ R.id.contactus_button, Contactus.class, "Contact Us" },
				{ R.id.terms_button, Terms.class, "Terms & Conditions" },
				{ R.id.about_app_btn, Faq.class, "About App" }, { R.id.joinus_button, Joinus.class, "Join Us" } };
		for (Object[] entry : entries) {
			Activity screen = open(home, home.findViewById((Integer) entry[0]));
			assertEquals(entry[1], screen.getClass());
			// Each info screen's title comes from its own string, and its text must not be empty.
			assertEquals(entry[2], ((TextView) screen.findViewById(R.id.tv_info_title)).getText().toString());
			assertTrue(((TextView) screen.findViewById(R.id.tv_info_text)).getText().length() > 0);
		}
		assertEquals(Doctor_form.class, open(home, home.findViewById(R.id.doctorform_button)).getClass());
		assertEquals(Feedback.class, open(home, home.findViewById(R.id.feedback_button)).getClass());

		// The exit button ends the process, starts the home-category intent and finishes Home.
		assertTrue(ExitTrap.exits(() -> home.findViewById(R.id.exit_button).performClick()));
		assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertTrue(home.isFinishing());
	}

	@Test
	public void movementDialogOpensItsThreeScreens() {
		TextView hindustan = home.findViewById(R.id.btn_healthyhindustan);
		Object[][] movements = { { R.id.tv_theme, HidustanTheme.class, "Theme" },
				{ R.id.tv_makedp, MakeMyDp.class, "Make DP" },
				{ R.id.tv_togatherwecan, Togatherwecan.class, "Together We Can" } };
		for (Object[] movement : movements) {
			// The dialog is opened again on every pass because choosing an entry closes it.
			hindustan.performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertEquals("     Select Movement   ", shadowOf(dialog).getTitle());
			// today is after 28/07/2015, so Make DP is offered
			assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_makedp).getVisibility());
			Activity screen = open(home, dialog.findViewById((Integer) movement[0]));
			assertEquals(movement[1], screen.getClass());
			assertEquals(movement[2], ((TextView) screen.findViewById(R.id.tv_info_title)).getText().toString());
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void backDialogOffersFeedbackYesAndNo() {
		// Back shows a three-way dialog: Yes opens Feedback, the neutral button only closes it,
		// and No ends the app.
		home.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are You Sure?", shadowOf(dialog).getTitle());
		assertEquals(R.drawable.icon_small, shadowOf(dialog).getIconId());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Feedback.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		home.onBackPressed();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The neutral button must close the dialog and start nothing.
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(home).getNextStartedActivity());

		home.onBackPressed();
		AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
		// The click and the idle are both inside the trap because the exit may run from posted
		// work.
		assertTrue(ExitTrap.exits(() -> {
			last.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}));
		assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void mediMusicPlaysAndStopsItsOwnLoopingSound() {
		Medi_music music = (Medi_music) open(home, home.findViewById(R.id.medi_music));
		View sound1 = music.findViewById(R.id.sound_1);
		sound1.performClick();
		// mp is read straight from the screen to check which raw sound it plays.
		MediaPlayer player = music.mp;
		assertEquals(R.raw.sound1, shadowOf(player).getSourceResId());
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());
		// While one sound plays, the other two buttons are disabled; a second click on the same
		// button stops it and enables them again.
		assertFalse(music.findViewById(R.id.sound_2).isEnabled());
		assertFalse(music.findViewById(R.id.sound_3).isEnabled());

		sound1.performClick();
		assertFalse(player.isPlaying());
		assertTrue(music.findViewById(R.id.sound_2).isEnabled());
		assertTrue(music.findViewById(R.id.sound_3).isEnabled());

		// back goes to the screen below, and leaving starts no other main screen
		music.onBackPressed();
		assertTrue(music.isFinishing());
		// A separate music screen goes through pause, stop and destroy; leaving this way must not
		// finish it on its own, and neither screen starts another.
		ActivityController<Medi_music> away = Robolectric.buildActivity(Medi_music.class).setup();
		away.pause().stop();
		assertFalse(away.get().isFinishing());
		away.destroy();
		assertNull(shadowOf(music).getNextStartedActivity());
		assertNull(shadowOf(away.get()).getNextStartedActivity());
	}
}
