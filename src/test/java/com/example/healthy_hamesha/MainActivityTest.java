/*
 * Checks the tab host and the Tips screen. Each tab's content intent must name its screen in this
 * package, and that screen must start without finishing. Each tip button must show its own alert
 * with its own icon and message.
 */
package com.example.healthy_hamesha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TabHost;

import healthy.hamesha.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void fourTabsOpenTheirScreens() {
		TabHost tabHost = Robolectric.setupActivity(MainActivity.class).getTabHost();
		// Tab tags differ from screen names: "Sale" holds Tips, "TobaCalci" holds Tobaccocalci and
		// "Client" holds Doctor_form.
		String[][] tabs = { { "Home", "Home" }, { "Sale", "Tips" }, { "TobaCalci", "Tobaccocalci" },
				{ "Client", "Doctor_form" } };
		for (String[] tab : tabs) {
			Intent screen = shadowOf(shadowOf(tabHost).getSpecByTag(tab[0])).getContentAsIntent();
			assertEquals(MainActivity.class.getPackage().getName() + "." + tab[1],
					screen.getComponent().getClassName());
			// A screen that closed itself on start would already be finishing.
			assertFalse(HomeTest.show(screen).isFinishing());
		}
	}

	@Test
	public void tipsButtonsOpenTheirOwnDialogs() {
		// as after a turn of the screen, which builds Page1 anew
		Activity tips = Robolectric.buildActivity(Tips.class).setup().recreate().get();
		int[] buttons = { R.id.btn_view1, R.id.btn_view2, R.id.btn_view3 };
		int[] icons = { R.drawable.ida, R.drawable.ima, R.drawable.who };
		String[] messages = { "Night Brusing", "Preventive Health Care", "Tobacco use" };
		for (int i = 0; i < buttons.length; i++) {
			tips.findViewById(buttons[i]).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals(icons[i], shadowOf(dialog).getIconId());
			// Only the start of each message is fixed, since the tip text goes on after it.
			assertTrue(shadowOf(dialog).getMessage().toString().startsWith(messages[i]));
		}
	}
}
