/*
 * Stand-in for the SimpleSideDrawer library (com.navdrawer), which no registry here serves: a
 * small working replacement with the members that Home calls. The behind view sits in the
 * activity's own window, hidden until toggled, so that the activity finds its views by id; the
 * activity's content slides aside while it shows.
 */
package com.navdrawer;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SimpleSideDrawer {

	private final Activity mActivity;
	private View mRightBehindView;
	private View mContent;

	public SimpleSideDrawer(Activity activity) {
		mActivity = activity;
	}

	/** Puts the layout at the right edge of the activity's window, hidden. */
	public void setRightBehindContentView(int layoutId) {
		mRightBehindView = LayoutInflater.from(mActivity).inflate(layoutId, null);
		mRightBehindView.setVisibility(View.GONE);
		mContent = ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0);
		mActivity.addContentView(mRightBehindView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
	}

	/**
	 * Shows the right drawer when it is hidden, sliding the content left by its width, and hides
	 * it when it is shown, sliding the content back.
	 */
	public void toggleRightDrawer() {
		boolean show = mRightBehindView.getVisibility() != View.VISIBLE;
		mRightBehindView.setVisibility(show ? View.VISIBLE : View.GONE);
		mRightBehindView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		mContent.setTranslationX(show ? -mRightBehindView.getMeasuredWidth() : 0);
	}
}
