/*
 * Tab container that hosts the Home, Tips, tobacco-calculator and doctor-form activities, each as
 * the content of an icon-only tab. onCreate builds one TabSpec per activity and adds them to the
 * TabHost. setTabColor is a static helper that restyles every tab indicator of a given TabHost.
 */
package com.example.healthy_hamesha;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import healthy.hamesha.R;

public class MainActivity extends TabActivity {
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fragment_main);
		
		// main Class is Tab host activity....
		
		Resources ressources = getResources(); 
		// TabActivity supplies the TabHost found in the layout set above.
		TabHost tabHost = getTabHost(); 
		
		// Home screen tabhost menu item
		
		Intent intentHome = new Intent().setClass(this, Home.class);
		TabSpec tabSpecHome = tabHost
		  .newTabSpec("Home")
		  .setIndicator("", ressources.getDrawable(R.drawable.icon_home_config))
		  .setContent(intentHome);
		
		// Tips Menu item of tabhost
		
		Intent intentTips = new Intent().setClass(this, Tips.class);
		TabSpec tabSpecTips = tabHost
		  .newTabSpec("Sale")
		  .setIndicator("", ressources.getDrawable(R.drawable.icon_tip_config))
		  .setContent(intentTips);
		
		// Doctor Menu item of tabhost
		
		Intent intentDoctor = new Intent().setClass(this, Doctor_form.class);
		TabSpec tabSpecDoctor = tabHost
		  .newTabSpec("Client")
		  .setIndicator("", ressources.getDrawable(R.drawable.icon_doctor_config))
		  .setContent(intentDoctor);
		
		// Tabacco clacaulater tabhost menu item
		
		Intent tobacocal = new Intent().setClass(this, Tobaccocalci.class);
		TabSpec tabSpecTobacocal = tabHost
				  .newTabSpec("TobaCalci")
				  .setIndicator("", ressources.getDrawable(R.drawable.icon_tobacocalci_config))
				  .setContent(tobacocal);
		// add all tabs 
		tabHost.addTab(tabSpecHome);
		tabHost.addTab(tabSpecTips);
		tabHost.addTab(tabSpecTobacocal);
		
		tabHost.addTab(tabSpecDoctor);
		tabHost.setCurrentTab(0);
		
	   
	    
	}
	
	public static void setTabColor(TabHost tabhost) {
		// It only restyles indicators already added, so it has an effect only after the addTab
		// calls.
		for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
			tabhost.getTabWidget().getChildAt(i)
					.setBackgroundResource(R.drawable.rounded_border_only);
		}
	}

}
