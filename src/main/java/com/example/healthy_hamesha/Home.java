/*
 * Main screen of the app: a scrolling marquee, a right-side sliding menu of info screens, list
 * entries that open the reminder and care activities, and a popup of movement options. onCreate
 * parses a cutoff date once into strDate, and the popup later compares it with the current time to
 * decide whether the make-DP option shows. Every navigation is a plain startActivity. The exit
 * button and the back dialog's YES both send the user to the launcher, finish this activity and
 * end the process, and onBackPressed replaces the default back behaviour with a three-button
 * confirmation.
 */
package com.example.healthy_hamesha;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.navdrawer.SimpleSideDrawer;

import healthy.hamesha.HidustanTheme;
import healthy.hamesha.Joinus;
import healthy.hamesha.MakeMyDp;
import healthy.hamesha.R;
import healthy.hamesha.Togatherwecan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Home extends Activity {
	
	SimpleSideDrawer slide_me;
	TextView theme,makedp,togatherwecan;
	Dialog dialog2;
	MediaPlayer mp;

	/**
	 * Cutoff date parsed in onCreate; it stays null if parsing fails.
	 */
	Date strDate;

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fragment_home);

		// Cutoff string, read with the day/month/year pattern below.
		String valid_until = "28/07/2015";
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

		strDate = null;
		try {
			strDate = sdf.parse(valid_until);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		slide_me = new SimpleSideDrawer(this);

		TextView tv = (TextView) findViewById(R.id.tv_marquee);
		// A marquee TextView only scrolls while it is selected, so this line starts the scrolling.
		tv.setSelected(true);

		// The drawer opens from the right and shows the left_menu layout; it is attached before
		// the findViewById lookups of the menu items below.
		slide_me.setRightBehindContentView(R.layout.left_menu);

		final TextView btnaboutus = (TextView) findViewById(R.id.aboutus_button);
		final TextView contactus = (TextView) findViewById(R.id.contactus_button);
		TextView doctor_forms = (TextView) findViewById(R.id.doctorform_button);
		final TextView feedback = (TextView) findViewById(R.id.feedback_button);
		final TextView terms_condition = (TextView) findViewById(R.id.terms_button);
		TextView about_app = (TextView)findViewById(R.id.about_app_btn);
		TextView joinus = (TextView) findViewById(R.id.joinus_button);
		final TextView exit = (TextView) findViewById(R.id.exit_button);
		
		ImageView medi_music = (ImageView)findViewById(R.id.medi_music);
		medi_music.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent medi_music = new Intent(Home.this,Medi_music.class);
				startActivity(medi_music);
				
			}
		});
		

		btnaboutus.setOnClickListener(new OnClickListener() {

			// On menu click aboutus Activity is created.
			@Override
			public void onClick(View v) {
				Intent aboutus = new Intent(Home.this, AboutUs.class);
				startActivity(aboutus);
			}
		});

		joinus.setOnClickListener(new OnClickListener() {

			// On menu click Join Us Activity is created.
			@Override
			public void onClick(View v) {
				Intent join = new Intent(Home.this, Joinus.class);
				startActivity(join);
			}
		});

		// Contact Us Button opened
		contactus.setOnClickListener(new OnClickListener() {

			// On menu Click Call activity ( Contact Us )
			@Override
			public void onClick(View v) {
				Intent contactus = new Intent(Home.this, Contactus.class);
				startActivity(contactus);
			}

		});

		// Doctor form is open
			doctor_forms.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent doctor_form = new Intent(Home.this, Doctor_form.class);
					startActivity(doctor_form);

				}
			});
			
			// if you want Terms and Condition informtion call Terms class
						terms_condition.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent terms = new Intent(Home.this, Terms.class);
								startActivity(terms);
								
							}
						});
		// Feedback Form is open
			
			feedback.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent feedbackform = new Intent(Home.this,
							Feedback.class);
					startActivity(feedbackform);

				}
			});
			
			
			
			// FAQ screen with information about the app is open
						
			about_app.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent about_app = new Intent(Home.this,
							Faq.class);
					startActivity(about_app);

				}
			});
			
		// App is Existed by Clicking on exit button
		exit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Opening the launcher in a new task takes the user off the app before finish and
				// System.exit(0) end the activity and the whole process.
				Intent intentexit = new Intent(Intent.ACTION_MAIN);
				intentexit.addCategory(Intent.CATEGORY_HOME);
				intentexit.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Home.this.startActivity(intentexit);
				Home.this.finish();
				System.exit(0);

			}
		});
		// Listview of left side menu is open and visible.
		final TextView btn_option = (TextView) findViewById(R.id.btn_right_slider);
		btn_option.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles the drawer open or closed, then re-enables five of the menu items
				// (about, contact, feedback, terms, exit). The join-us, doctor-form and about-app
				// items are not touched.
				slide_me.toggleRightDrawer();
				// REINITIALIZED
				btnaboutus.setEnabled(true);
				contactus.setEnabled(true);
				feedback.setEnabled(true);
				terms_condition.setEnabled(true);
				exit.setEnabled(true);

			}
		});

		// Tooth care Activity is open using listview of Home screen.
		TextView btn_toothbrush = (TextView) findViewById(R.id.btn_toothcare);
		btn_toothbrush.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent tooth_care = new Intent(Home.this, Toothbrush.class);
				startActivity(tooth_care);

			}
		});

		// Water Reminder Activity is open using listview of home screen.
		TextView btn_watereminder = (TextView) findViewById(R.id.btn_waterreminder);
		btn_watereminder.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent warter_reminder = new Intent(Home.this,
						Water_reminder.class);
				startActivity(warter_reminder);

			}
		});
		
		
		// Doctor Appointment Activity is Open Using listview of Home screen.
		TextView btn_drappointmenrt = (TextView) findViewById(R.id.btn_drappointment);
		btn_drappointmenrt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent dr_appointment = new Intent(Home.this,
						Drappointment.class);
				startActivity(dr_appointment);

			}
		});
		
		
		// Medicine reminder activity is opend using listview of homescreen
		TextView btn_medi_reminder = (TextView) findViewById(R.id.btn_medi_reminder);
		btn_medi_reminder.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent medi_reminder = new Intent(Home.this,
						Medicine_reminder.class);
				startActivity(medi_reminder);

			}
		});

		final TextView btn_healthyhindustan = (TextView) findViewById(R.id.btn_healthyhindustan);
		btn_healthyhindustan.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A new Dialog is built on every click, so the layout, visibility and listeners
				// below are applied afresh each time.
				dialog2 = new Dialog(Home.this);
				dialog2.setTitle("     Select Movement   ");

				dialog2.setContentView(R.layout.opnionmenu_layout);
				dialog2.setCanceledOnTouchOutside(true);
				 
				WindowManager.LayoutParams lp2 = dialog2.getWindow()
						.getAttributes();
				// Window params are in pixels. With CENTER gravity, x and y are offsets from the
				// centre, and the popup is a fixed 600 by 400 whatever the screen size.
				lp2.x = 0; // Location x setting
				lp2.y = -10; // Location y setting
				lp2.width = 600; // Window size x 
				lp2.height = 400; // Window size Y
				lp2.gravity = Gravity.CENTER; // This Alignment At Center in
												// screen. //
				lp2.dimAmount =0;    // no dimming behind the dialog
				dialog2.getWindow().setAttributes(lp2);

				// The three option fields are reassigned from each new dialog, so earlier dialogs'
				// views are not reused.
				theme = (TextView) dialog2.findViewById(R.id.tv_theme);
				makedp = (TextView) dialog2.findViewById(R.id.tv_makedp);
				
				 togatherwecan = (TextView) dialog2.findViewById(R.id.tv_togatherwecan);
			       
				 Date date_present = new Date();
				 		        
				 // the make DP option is shown only after the valid_until date
				 if (date_present.after(strDate)) {
			            togatherwecan.setVisibility(View.VISIBLE);
					 makedp.setVisibility(View.VISIBLE);

			        } else {
					
			        	 togatherwecan.setVisibility(View.VISIBLE);
			             makedp.setVisibility(View.GONE);
			        }
			        
				theme.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Each option starts its activity and then dismisses the popup, so the
						// popup is gone when the user comes back.
						startActivity(new Intent(Home.this, HidustanTheme.class));
						dialog2.dismiss();

					}
				});
				
				makedp.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(Home.this, MakeMyDp.class));
						dialog2.dismiss();

					}
				});
				
			
				togatherwecan.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(Home.this, Togatherwecan.class));
						dialog2.dismiss();

					}
				});
				dialog2.show();

			}
		});

	}

	/**
	 * Replaces the default back action, which would finish this activity, with a confirmation.
	 * super is not called, so the activity stays unless YES is chosen.
	 */
	@Override
	public void onBackPressed() {
		 AlertDialog.Builder builder = new AlertDialog.Builder(this); 
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it; one of the
        // three buttons must be pressed.
        builder.setIcon(R.drawable.icon_small) 
               .setTitle("Are You Sure?") 
               .setMessage("Want to Exit and Close.?        ") 
               .setCancelable(false) 

               .setPositiveButton("Give Feedback",new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int id) {

					// Opens the feedback form; the dialog closes because a button was pressed, and
					// the app keeps running underneath.
					Intent feedbackform = new Intent(Home.this,Feedback.class);
					startActivity(feedbackform);
					
				}
			});  
               builder.setNegativeButton("YES", new DialogInterface.OnClickListener() 
               {              public void onClick(DialogInterface dialog, int id) 
               {              		Intent intent = new Intent(Intent.ACTION_MAIN);
               								intent.addCategory(Intent.CATEGORY_HOME);
               								// addFlags keeps NEW_TASK beside CLEAR_TOP.
               								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               								Home.this.startActivity(intent);
               								Home.this.finish();
               								System.exit(0); 
               								} 
               							}); 
        builder.setNeutralButton(" No  ", new DialogInterface.OnClickListener() { 
             public void onClick(DialogInterface dialog, int id) { 
             // Closes the dialog and stays on the home screen.
             dialog.cancel(); 

            	 } }); 
        AlertDialog alert = builder.create(); 
        alert.show();
	}
}
