/*
 * Checks that the feedback form validates its fields in a fixed order. Each submit is refused at
 * the first failing field, which gets an error, and nothing starts until every field passes. The
 * accepted mail then carries every field and the rating.
 */
package com.example.healthy_hamesha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import healthy.hamesha.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

	@Test
	public void checksRunInOrderThenTheMailCarriesTheRating() {
		Feedback feedback = Robolectric.setupActivity(Feedback.class);
		// each step fills the field that the step before it refused
		Object[][] steps = { { R.id.ed_feedbackemail, "not an email", null },
				{ R.id.ed_feedbackemail, "asha@mail.example", "PLEASE!!!enter Your valid Email Id" },
				{ R.id.ed_fbackname, "Asha", "PLEASE!!!ENTER NAME " },
				{ R.id.ed_feedbackphone, "0941234567", "PLEASE!!!enter Your valid Contact No HERE" },
				{ R.id.ed_feedbackphone, "09412345678", "PLEASE!!!enter Your valid Contact No HERE" },
				{ R.id.ed_feedback, "Useful reminders", "PLEASE!!!Write somting !!!! " } };
		// Step i's message is what a submit must put on step i's field before step i's text goes
		// in; step 0 only fills, so it has no message.
		for (int i = 0; i < steps.length; i++) {
			EditText field = feedback.findViewById((Integer) steps[i][0]);
			if (i > 0) {
				feedback.findViewById(R.id.btn_feedbacksubmit).performClick();
				assertNull(shadowOf(feedback).getNextStartedActivity());
				// startsWith lets the error carry more text after the expected message.
				assertTrue(field.getError().toString().startsWith((String) steps[i][2]));
			}
			field.setText((String) steps[i][1]);
		}
		// The refusal of the malformed address also raised this toast, and it is still the latest
		// one.
		assertEquals("InValid Email Addresss", ShadowToast.getTextOfLatestToast());

		((RatingBar) feedback.findViewById(R.id.ratingBar1)).setRating(4);
		// The phone with ten digits was refused and the eleven-digit one accepted, so this submit
		// is the first to pass.
		feedback.findViewById(R.id.btn_feedbacksubmit).performClick();
		Intent mail = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		// The rating is a float, so 4 is written as 4.0; note the two spaces after the email
		// label.
		assertTrue(body, body.contains("NAME: Asha\nEmail ID:  asha@mail.example\nContact No: 09412345678"
				+ "\nFeedback: Useful reminders\nRate: 4.0\n"));
	}
}
