/*
 * Exercises the Tobaccocalci screen in Robolectric, checking its oath dialog, its spend and advice
 * results, and its field validation. Each test starts from a freshly built activity. The dialog
 * captured right after setup is the oath, and later assertSame checks against it prove that no
 * result dialog opened. The type helper focuses a field before setting its text, and spinner
 * changes are followed by idling the main looper.
 */
package com.example.healthy_hamesha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import healthy.hamesha.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TobaccocalciTest {

	private Tobaccocalci calci;
	private Dialog oath;

	@Before
	public void start() {
		calci = Robolectric.setupActivity(Tobaccocalci.class);
		// This must be read right after setup, before any click opens a result dialog.
		oath = ShadowDialog.getLatestDialog();
	}

	/** Types into the field as a user does, who has it focused then. */
	private void type(int id, String text) {
		EditText field = calci.findViewById(id);
		shadowOf(calci).setCurrentFocus(field);
		field.setText(text);
	}

	@Test
	public void oathIsStoredWithItsToast() {
		oath.findViewById(R.id.btn_agree).performClick();
		// The agree button stores true under the "Oath" key in the default shared preferences.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(calci).getBoolean("Oath", false));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Congratulations!!!"));
		assertTrue(!oath.isShowing());
	}

	@Test
	public void calculatesSpendLifeLossAndAdvice() {
		// price, items a day, cigarette price, cigarettes a day; monthly spend, life loss, advice
		String[][] cases = {
				{ "3", "5", "", "", "450.0", "12.5 Hrs", "buy a gift" },
				{ "20", "10", "20", "10", "12000.0", "68 Hr", "So sad" },
				// the hidden cigarette fields still hold 20 and 10, and count no more
				{ "3", "10", "", "", "900.0", "25 Hrs", "surprise Dinner" },
				{ "10", "15", "", "", "4500.0", "42 Hrs", "Smart phone" },
				{ "20", "16", "", "", "9600.0", "68 Hr", "buy a CAR" } };
		// Index 0 leaves the cigarette fields hidden and index 2 shows them. The expected monthly
		// figures equal price × daily count × 30, plus the same product for cigarettes when those
		// fields show. For example, 20×10×30 + 20×10×30 = 12000.0.
		Spinner type = calci.findViewById(R.id.spinner_tobacotype);
		for (String[] c : cases) {
			type.setSelection(c[2].isEmpty() ? 0 : 2);
			// The spinner delivers its selection through a posted callback, so the visibility
			// change is seen only after the looper runs.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(c[2].isEmpty() ? View.GONE : View.VISIBLE,
					calci.findViewById(R.id.et_cigrate).getVisibility());
			if (!c[2].isEmpty()) {
				type(R.id.et_cigrate, c[2]);
				type(R.id.et_daily_cigrate, c[3]);
			}
			type(R.id.et_deaily_need, c[1]);
			type(R.id.et_tobaco_price, c[0]);
			calci.findViewById(R.id.btn_calculate).performClick();

			Dialog result = ShadowDialog.getLatestDialog();
			String spend = ((TextView) result.findViewById(R.id.tv_result)).getText().toString();
			assertTrue(spend, spend.contains("monthly Expense is Rs = " + c[4]));
			// Float concatenation gives the expected text, e.g. 450.0f × 12 prints as "5400.0".
			assertTrue(spend, spend.contains("Yearly Expence is Rs= " + Float.parseFloat(c[4]) * 12));
			assertTrue(spend, spend.contains(c[5]));
			assertTrue(((TextView) result.findViewById(R.id.tv_result2)).getText().toString().contains(c[6]));
			// Each result must be dismissed before the next case, which reads the latest dialog
			// again.
			result.findViewById(R.id.btn_calci_result_ok).performClick();
			assertTrue(!result.isShowing());
		}
	}

	@Test
	public void missingValuesShowTheirErrorsAndResetClears() {
		type(R.id.et_deaily_need, "5");
		calci.findViewById(R.id.btn_calculate).performClick();
		assertEquals("Missing Values!!!", ((EditText) calci.findViewById(R.id.et_tobaco_price)).getError());
		// No new dialog means validation stopped the calculation.
		assertSame(oath, ShadowDialog.getLatestDialog());

		type(R.id.et_deaily_need, "");
		type(R.id.et_tobaco_price, "3");
		calci.findViewById(R.id.btn_calculate).performClick();
		assertEquals("Missing Values!!!", ((EditText) calci.findViewById(R.id.et_deaily_need)).getError());
		((Spinner) calci.findViewById(R.id.spinner_tobacotype)).setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		type(R.id.et_deaily_need, "5");
		type(R.id.et_cigrate, "20");
		calci.findViewById(R.id.btn_calculate).performClick();
		// The price was kept from the previous step, so only the empty daily-cigarette field is
		// left to flag.
		assertEquals("Missing Values!!!", ((EditText) calci.findViewById(R.id.et_daily_cigrate)).getError());
		assertSame(oath, ShadowDialog.getLatestDialog());

		// The test checks only that reset clears the price and daily-need fields.
		calci.findViewById(R.id.btn_rest).performClick();
		assertEquals("", ((EditText) calci.findViewById(R.id.et_tobaco_price)).getText().toString());
		assertEquals("", ((EditText) calci.findViewById(R.id.et_deaily_need)).getText().toString());
	}
}
