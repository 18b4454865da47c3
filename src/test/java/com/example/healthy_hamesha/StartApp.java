/*
 * Drives the app from its manifest's launcher intent rather than naming a start class, and casts
 * the result to MainActivity to reach its TabHost. Each tab's spec yields the Intent that launches
 * that tab's screen, and the test builds each screen on its own. A dialog raised during a screen's
 * setup is detected by comparing the latest dialog before and after the build. printTexts then
 * walks each view tree and prints its texts.
 */
package com.example.healthy_hamesha;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start example: does the host's part. It resolves the launcher from the manifest, starts
 * MainActivity, prints each tab and the screen it opens, then starts each screen and prints the
 * texts that it shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The device's part: it can play the app's sounds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Returns null if the manifest declares no launcher for this package, which would fail on
		// the next line.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("healthy.hamesha");
		Activity main = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		System.out.println("Started " + main.getClass().getSimpleName());
		// Throws ClassCastException if the launcher activity is not MainActivity.
		TabHost tabHost = ((MainActivity) main).getTabHost();
		for (String tag : new String[] { "Home", "Sale", "TobaCalci", "Client" }) {
			// Fails if no tab has this tag or if the tab's content was not set as an Intent.
			Intent screen = shadowOf(shadowOf(tabHost).getSpecByTag(tag)).getContentAsIntent();
			Class<? extends Activity> cls = Class.forName(screen.getComponent().getClassName())
					.asSubclass(Activity.class);
			System.out.println("Tab " + tag + " -> " + cls.getSimpleName());
			// The comparison is by identity, so an earlier tab's dialog that is still the latest
			// is not printed again under this tab.
			Dialog before = ShadowDialog.getLatestDialog();
			Activity shown = Robolectric.buildActivity(cls, screen).setup().get();
			printTexts(shown.getWindow().getDecorView(), "    ");
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != before && dialog.isShowing()) {
				System.out.println("    and its dialog \"" + shadowOf(dialog).getTitle() + "\":");
				printTexts(dialog.getWindow().getDecorView(), "      ");
			}
		}
	}

	private static void printTexts(View view, String indent) {
		// A hidden view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView tv = (TextView) view;
			// Empty text falls back to the hint, so an empty input field prints its hint instead.
			// Buttons are TextViews too and print their labels.
			CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
			if (text != null && text.length() > 0) {
				System.out.println(indent + view.getClass().getSimpleName() + ": " + text);
			}
		} else if (view instanceof ViewGroup) {
			// Children keep the parent's indent, so the output is a flat list, not a tree.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
