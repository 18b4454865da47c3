package com.example.healthy_hamesha;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

/**
 * The tips tab: shows Page1, whose three buttons open the health tips.
 */
public class Tips extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This comes before any content is added, as the platform requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// After a turn of the screen the system has put Page1 back already.
		if (savedInstanceState == null) {
			// Page1 goes into the activity's root view, so Tips needs no layout of its own.
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new Page1(this)).commit();
		}
	}
}
