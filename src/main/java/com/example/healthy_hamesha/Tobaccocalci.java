/*
 * Activity for a tobacco cost calculator that first shows a pledge dialog; its agree button stores
 * a true "Oath" flag in the default shared preferences. The user enters an item price and daily
 * count, plus a cigarette price and daily count when the spinner shows those extra fields.
 * Calculate checks the inputs, opens a result dialog and derives a 30-day cost and item count.
 * These totals pick fixed messages from set bands. Listeners share state through the activity's
 * fields.
 */
package com.example.healthy_hamesha;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import healthy.hamesha.R;

public class Tobaccocalci extends Activity {
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tobacocalci);
	
		Log.d("1", "1");
	// Final so the anonymous agree listener can capture it; this is the app's default preferences
	// file.
	final	SharedPreferences data=PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		
	// Built and shown on every onCreate, whatever "Oath" already holds, so a recreated activity
	// shows the pledge again.
	dialog=new Dialog(this);
	dialog.setContentView(R.layout.tobaco_oth);
	dialog.setTitle("Congratulations!!!");
	// An outside tap won't close the pledge; only the agree button dismisses it here, apart from
	// the back key.
	dialog.setCanceledOnTouchOutside(false);
	Log.d("1", "2");
	Button	btn_ok=(Button) dialog.findViewById(R.id.btn_agree);
	btn_ok.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// commit() writes synchronously before the toast and dismiss; its boolean result is
			// not checked.
			data.edit().putBoolean("Oath", true).commit();
			
			Toast.makeText(Tobaccocalci.this, "Congratulations!!!You are 24227591, Who taking OATH and Liveing Healthy.\n" +
					"God Bless You", Toast.LENGTH_LONG).show();
			dialog.dismiss();
			
		}
	});
	dialog.show();
		
		et_tobacoprice=(EditText) findViewById(R.id.et_tobaco_price);
		et_dailyneed=(EditText) findViewById(R.id.et_deaily_need);
		et_cigrate_type=(EditText) findViewById(R.id.et_cigrate);
		et_cigratedaily=(EditText) findViewById(R.id.et_daily_cigrate);
		Log.d("1", "3");
		tobacotype=(Spinner) findViewById(R.id.spinner_tobacotype);
		
		tobacotype.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				Log.d("1", "4");
			      tobacoselected = parent.getItemAtPosition(position).toString();
					// Only this label, compared ignoring case, shows the cigarette fields; any
					// other spinner item hides them.
					if(tobacoselected.equalsIgnoreCase("CIGARETTE and MAVA Both")){
						
						et_cigrate_type.setVisibility(View.VISIBLE);
						et_cigratedaily.setVisibility(View.VISIBLE);
						return;
					}
					// Hiding the fields does not clear them; calculate counts them only while shown.
					et_cigrate_type.setVisibility(View.GONE);
					et_cigratedaily.setVisibility(View.GONE);
					return;
					
				
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				tobacoselected  = parent.toString();
			}
		});
	
		Log.d("1", "5");
		Button btn_reset=(Button) findViewById(R.id.btn_rest);
		
		btn_reset.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				// With a price entered, all four fields are cleared; with the price empty, only
				// the daily count and price are cleared and the cigarette fields keep their text.
				if(et_tobacoprice.getText().length()!=0 ){
					
					et_cigrate_type.setText("");
					et_cigratedaily.setText("");
					et_dailyneed.setText("");
					et_tobacoprice.setText("");
				}
				else{
					
					et_dailyneed.setText("");
					et_tobacoprice.setText("");
				}
				
			}
		});
		
		Button btn_calculate=(Button) findViewById(R.id.btn_calculate);
		
		btn_calculate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The price, the daily count and, with a cigarette price shown, the daily
				// cigarettes are checked in that order; the first one missing shows the error.
				boolean cigrates=et_cigrate_type.getVisibility()==View.VISIBLE && ! et_cigrate_type.getText().toString().isEmpty();
				// setError marks the field with the message and ends the click without computing
				// anything.
				if(et_tobacoprice.getText().length()==0){
					et_tobacoprice.setError("Missing Values!!!");
								
				}
				else if(et_dailyneed.getText().length()==0){
					et_dailyneed.setError("Missing Values!!!");
				}
				else if(cigrates && et_cigratedaily.getText().length()==0){
					et_cigratedaily.setError("Missing Values!!!");
				}
				else{
					// A new dialog is made on each valid press and kept in dialog2 so its OK
					// listener can dismiss that same instance.
					dialog2=new Dialog(Tobaccocalci.this);
					dialog2.setContentView(R.layout.calci_result);
					dialog2.setTitle("Bad News!!!");
					dialog2.setCanceledOnTouchOutside(false);
					Log.d("1", "2");
					TextView tv_result=(TextView) dialog2.findViewById(R.id.tv_result);
					
					// All three result views get the same red rounded background and white text.
					tv_result.setBackgroundResource(R.drawable.rounded_border_red);
					tv_result.setTextColor(Color.parseColor("#ffffff"));
					
					TextView tv_result2=(TextView) dialog2.findViewById(R.id.tv_result2);
					tv_result2.setBackgroundResource(R.drawable.rounded_border_red);
					tv_result2.setTextColor(Color.parseColor("#ffffff"));
					
					TextView tv_result3=(TextView) dialog2.findViewById(R.id.tv_result3);
					tv_result3.setBackgroundResource(R.drawable.rounded_border_red);
					tv_result3.setTextColor(Color.parseColor("#ffffff"));
					
					Button btn_result_ok=(Button) dialog2.findViewById(R.id.btn_calci_result_ok);
					btn_result_ok.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							dialog2.dismiss();
							
						}
					});
					dialog2.show();
					
					InputMethodManager inputManager =
				      	        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				      	// Hides the soft keyboard from the focused view's window so it does not
				      	// cover the result dialog.
				      	inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					
				String item_price=et_tobacoprice.getText().toString();
				String daily_need=et_dailyneed.getText().toString();
				
				// Text that is not a number makes Float.parseFloat throw NumberFormatException,
				// which this handler does not catch.
				float tobaco_price=Float.parseFloat(item_price);
				float tobaco_count=Float.parseFloat(daily_need);
				Log.d("1", "6");
				// A month is taken as 30 days: price 10 and count 5 give 10 × 5 × 30 = 1500.
				float expance1=tobaco_price*tobaco_count*30;
				// Reset on each press, so an earlier calculation never carries into this one.
				total_expance=expance1;
				
				
				Log.d("1", "7");
				// The second cost is added only when the cigarette price is shown and non-empty.
				if(cigrates){
					
					String cigrate_price=et_cigrate_type.getText().toString();
					String cigrate_need=et_cigratedaily.getText().toString();
					Log.d("1", "8");
					float cigrate_cost=Float.parseFloat(cigrate_price);
					float cigrate_count=Float.parseFloat(cigrate_need);
					
					float expance2=cigrate_cost*cigrate_count*30;
					
					// Example: a tobacco price of 5 and a count of 10 give 1500, and a cigarette
					// price of 15 and a count of 4 give 1800, for a total of 3300.
					total_expance=expance1+expance2;
					// With the same inputs: 30 × 4 + 30 × 10 = 420 items a month.
					total_pkt=30*cigrate_count+30*tobaco_count;
					
				}
				else{
					total_pkt=30*tobaco_count;
				}
				
				String life_reduce;
				// The bands on monthly items are up to 150, then above 150 to 300, then above 300
				// to 450, then more; 420 lands in the third band.
				if(total_pkt<=150){
					
					life_reduce="12.5 Hrs loss of life every month,";
				}
				else if (total_pkt>150 && total_pkt<=300) {
					life_reduce="25 Hrs loss of life every month.(i.e ~1 Day),";
					
				}
				else if (total_pkt>300 && total_pkt<=450) {
					life_reduce="42 Hrs loss of life every month(i.e ~2 Day),";
				}
				else {
					life_reduce="68 Hr loss of life every month(i.e ~3 Day),";
				}
				// Yearly cost is monthly cost × 12; the floats print with a decimal, for example
				// 3300.0 and 39600.0.
				tv_result.setText("Oh My God!!!"+"\n"+"Your monthly Expense is Rs = "+total_expance+"\nYour Yearly Expence is Rs= "+total_expance*12+"\n"+
				life_reduce+" which you can spend with your family.");
			
				// The cost bands are up to 450, then above 450 to 1000, above 1000 to 5000, above
				// 5000 to 10000, and more; 3300 gets the third message.
				if(total_expance<=450){
					tv_result2.setText("You can buy a gift every month for your Child/Parents by these savings!Even you can save it for your better Future.");
					
				}
				else if (total_expance<=1000 && total_expance>450) {
					tv_result2.setText("You can go for a surprise Dinner with your family Every month.Even you can save it for your better Future.");
				}
				else if(total_expance>1000 && total_expance<=5000){
					tv_result2.setText("Very bad!!!Dear you are truely wasting your money & nothing more!!! If you save this money, You can buy a Latest Smart phone within 6 months, \nOR if you save for more than 12 months, you can save a big amount for your child & family");
				}
				else if (total_expance>5000 && total_expance<=10000) {
					tv_result2.setText("Very Very bad!!!Dear you are truely wasting your money & nothing more!!!If you save this money, You can buy a CAR within 12 month, \nOR if you save for more than 12 months, you can save a big amount for your child & family");
				}
				else{
					
					tv_result2.setText("So sad!!!You have a very bad habit of TOBACCO usage,Please leave this Habit otherwise you will be in a Cancer Ward and nobody can save you.Your Child/Mother-Father needs your presence.");
				}
				
				// This fixed text is the same whatever the inputs.
				tv_result3.setText("1 Cigarette = 1.5 ml tar\n1 mava = 1.99 ml tar\ni.e Losing 5 mins of life/each TOBACCO item");
				
					
					
				
				
				
			}}
			
			
		});
		
		
	}
/**
 * Fields rather than locals so the anonymous listeners in onCreate can read and overwrite them;
 * total_expance and total_pkt are recomputed on every calculate.
 */
Dialog dialog,dialog2;		 
String tobacoselected;
float total_expance,total_pkt;
EditText et_tobacoprice,et_dailyneed,et_cigrate_type,et_cigratedaily;
Spinner tobacotype;

	@Override
	public void onBackPressed() {
		
		// Defers to the default, which finishes the activity.
		super.onBackPressed();
		
	}
	
}
