package com.example.healthy_hamesha;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import healthy.hamesha.R;

/**
 * A plain screen without a title bar that shows a title and a text from strings.xml. The side
 * menu's and the movement dialog's screens are this, each with its own two strings.
 */
public abstract class InfoScreen extends Activity {

	private final int title, text;

	/**
	 * Both are string resource ids, not text; subclasses pass them from R.string.
	 */
	protected InfoScreen(int title, int text) {
		this.title = title;
		this.text = text;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.info_screen);

		((TextView) findViewById(R.id.tv_info_title)).setText(title);
		((TextView) findViewById(R.id.tv_info_text)).setText(text);
	}
}
