/*
 * Inflates the about-us pager layout and attaches one click listener to each of its three buttons.
 * Each click builds a new AlertDialog from the host activity at that moment. All three dialogs
 * share one title. Only the third dialog is kept open when the user taps outside it.
 */
package com.example.healthy_hamesha;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import healthy.hamesha.R;

/**
 * Fragment showing three buttons, each opening an info dialog with its own icon and message. The
 * Context passed in is stored but not used by the shown code; dialogs are built from getActivity()
 * instead. The empty constructor is the one the system uses when it builds the fragment anew.
 */
public class Page1 extends Fragment{

	Context c;
	public Page1(){
	}
	public Page1(Context c){
		this.c=c;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	// A null root means the layout's root params are not resolved against the container and the
	// view is not attached here; the fragment attaches the returned view itself.
	View	v=inflater.inflate(R.layout.aboutus_pager, null);
	
	
	Button btn_view1=(Button) v.findViewById(R.id.btn_view1);
	Button btn_view2=(Button) v.findViewById(R.id.btn_view2);
	Button btn_view3=(Button) v.findViewById(R.id.btn_view3);
	
	
	btn_view1.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			 // getActivity() is read at click time, while the fragment is attached, and a fresh
			 // builder is made per click, so each press shows a separate dialog.
			 AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	            builder.setTitle("Healthy Hamesha.");
	           
	            builder.setIcon(R.drawable.ida);
	            builder.setMessage("Night Brusing from an early age can drastically reduce chance of oral diseases like Cavities,gum inflammation etc.");
	            AlertDialog alert = builder.create();
	            alert.show();
			
		}
	});
	
	btn_view2.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			 AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	            builder.setTitle("Healthy Hamesha.");
	           
	            builder.setIcon(R.drawable.ima);
	            builder.setMessage("Preventive Health Care is  the most promising future of wellness industry.");
	            AlertDialog alert = builder.create();
	            alert.show();
			
		}
	});
	
	btn_view3.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			 AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	            builder.setTitle("Healthy Hamesha.");
	            
	            
	            builder.setIcon(R.drawable.who);
	            builder.setMessage("Tobacco use is a major preventable cause of premature death and also a common risk factor to several general chronic diseases.");
	            AlertDialog alert = builder.create();
	            alert.show();
	            // Set after show(), this still takes effect on the live dialog: an outside tap no
	            // longer closes it, though the back key still cancels it.
	            alert.setCanceledOnTouchOutside(false);
			
		}
	});
	
	
		
		return v;
	}


}
