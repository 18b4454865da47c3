package healthy.hamesha;

import com.example.healthy_hamesha.InfoScreen;

/**
 * The Healthy Hindustan theme, opened from Home's movement dialog.
 */
public class HidustanTheme extends InfoScreen {

	/**
	 * HomeTest expects the title this resource gives to read Theme.
	 */
	public HidustanTheme() {
		super(R.string.theme, R.string.theme_text);
	}
}
