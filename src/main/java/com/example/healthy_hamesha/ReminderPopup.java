package com.example.healthy_hamesha;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.Window;
import android.view.WindowManager;

/**
 * A reminder popup that an alarm opens, in the way of DemoActivity: it shows over the lock screen
 * and loops its sound until the alert's OK stops the sound and closes the popup.
 */
public abstract class ReminderPopup extends Activity {
	/**
	 * Null until ring runs; the tests read it to check the sound.
	 */
	MediaPlayer mp;

	/** Starts the looping sound and gives the alert with its OK button, for the popup to fill in. */
	protected AlertDialog.Builder ring(int sound) {
		// This must come before any content is set, so ring belongs in onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// These let the alarm wake the screen and show the popup over the lock screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
				WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		mp = MediaPlayer.create(this, sound);
		mp.start();
		mp.setLooping(true);

		// Not cancelable, so back or a touch outside cannot close it while the sound loops.
		return new AlertDialog.Builder(this).setCancelable(false)
				.setNegativeButton(" OK ", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						// The sound is stopped first because it would keep playing after finish.
						mp.stop();
						finish();
					}
				});
	}
}
