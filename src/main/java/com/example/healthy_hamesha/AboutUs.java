package com.example.healthy_hamesha;

import healthy.hamesha.R;

/**
 * About us, opened from Home's side menu.
 */
public class AboutUs extends InfoScreen {

	/**
	 * HomeTest expects the title this resource gives to read About Us.
	 */
	public AboutUs() {
		super(R.string.about_us, R.string.about_us_text);
	}
}
