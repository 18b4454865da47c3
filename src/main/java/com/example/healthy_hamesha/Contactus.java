package com.example.healthy_hamesha;

import healthy.hamesha.R;

/**
 * Contact us, opened from Home's side menu.
 */
public class Contactus extends InfoScreen {

	/**
	 * HomeTest expects the title this resource gives to read Contact Us.
	 */
	public Contactus() {
		super(R.string.contact_us, R.string.contact_us_text);
	}
}
