/*
 * Stand-in for the ad service's banner (com.google.android.gms.ads): an empty view that takes the
 * banner's place in the layout, loads nothing and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
		// Always gone, and loadAd does nothing; the real banner fetches and shows ads.
		setVisibility(GONE);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest adRequest) {
	}
}
