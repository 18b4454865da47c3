package healthy.hamesha;

import com.example.healthy_hamesha.InfoScreen;

/**
 * Make DP, opened from Home's movement dialog.
 */
public class MakeMyDp extends InfoScreen {

	/**
	 * HomeTest expects the title this resource gives to read Make DP.
	 */
	public MakeMyDp() {
		super(R.string.make_dp, R.string.make_dp_text);
	}
}
