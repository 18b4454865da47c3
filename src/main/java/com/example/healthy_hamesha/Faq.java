package com.example.healthy_hamesha;

import healthy.hamesha.R;

/**
 * About the app, opened from Home's side menu.
 */
public class Faq extends InfoScreen {

	/**
	 * HomeTest expects the title this resource gives to read About App.
	 */
	public Faq() {
		super(R.string.about_app, R.string.about_app_text);
	}
}
