package healthy.hamesha;

import com.example.healthy_hamesha.InfoScreen;

/**
 * Together we can, opened from Home's movement dialog.
 */
public class Togatherwecan extends InfoScreen {

	/**
	 * HomeTest expects the title this resource gives to read Together We Can.
	 */
	public Togatherwecan() {
		super(R.string.together_we_can, R.string.together_we_can_text);
	}
}
