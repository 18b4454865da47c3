package healthy.hamesha;

import com.example.healthy_hamesha.InfoScreen;

/**
 * Join us, opened from Home's side menu.
 */
public class Joinus extends InfoScreen {

	/**
	 * HomeTest expects the title this resource gives to read Join Us.
	 */
	public Joinus() {
		super(R.string.join_us, R.string.join_us_text);
	}
}
