/*
 * Stand-in for the SimpleSideDrawer library (com.navdrawer), which no registry here serves: a
 * small working replacement with the members that Home calls. The behind view sits in the
 * activity's own window, hidden until toggled, so that the activity finds its views by id.
 */
package com.navdrawer;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SimpleSideDrawer {

	private final Activity mActivity;
	private View mRightBehindView;

	public SimpleSideDrawer(Activity activity) {
		mActivity = activity;
	}

	/** Puts the layout at the right edge of the activity's window, hidden. */
	public void setRightBehindContentView(int layoutId) {
		mRightBehindView = LayoutInflater.from(mActivity).inflate(layoutId, null);
		mRightBehindView.setVisibility(View.GONE);
		mActivity.addContentView(mRightBehindView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
	}

	/** Shows the right drawer when it is hidden and hides it when it is shown. */
	public void toggleRightDrawer() {
		mRightBehindView.setVisibility(mRightBehindView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
