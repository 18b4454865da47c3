package com.example.healthy_hamesha;

import healthy.hamesha.R;

/**
 * Terms and conditions, opened from Home's side menu.
 */
public class Terms extends InfoScreen {

	/**
	 * HomeTest expects the title this resource gives to read Terms & Conditions.
	 */
	public Terms() {
		super(R.string.terms, R.string.terms_text);
	}
}
