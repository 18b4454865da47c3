/* Stand-in for the ad service's banner size (com.google.android.gms.ads): a name only. */
package com.google.android.gms.ads;

public final class AdSize {

	/**
	 * The only size here, with no width or height, unlike the real class.
	 */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
