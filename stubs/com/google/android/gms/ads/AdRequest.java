/* Stand-in for the ad service's request (com.google.android.gms.ads): it asks for nothing. */
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	/**
	 * Unlike the real builder, this one offers nothing but build.
	 */
	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
