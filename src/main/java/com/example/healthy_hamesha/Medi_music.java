/*
 * Plays one of three looping sounds from three toggle buttons that share one MediaPlayer field.
 * Each button's listener keeps its own click counter. An even count swaps the button to a pause
 * image, has manageSound free the old player and build one for that sound, starts it looping and
 * disables the other two buttons. An odd count restores the play image, stops the player and
 * re-enables the others. Keeping the other buttons disabled while one plays holds the screen to a
 * single sound at a time, and onStop and onDestroy stop any player that exists.
 */
package com.example.healthy_hamesha;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import healthy.hamesha.R;

import java.io.IOException;

public class Medi_music extends Activity {
	/**
	 * Shared by all three listeners and the lifecycle methods; null until the first play click,
	 * after which it holds the player manageSound last created.
	 */
	MediaPlayer mp ;
	Button btn_sound1 ;
	Button btn_sound2 ;
	Button btn_sound3 ;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_medi_music);
		
		btn_sound1 = (Button)findViewById(R.id.sound_1);
		btn_sound2 = (Button)findViewById(R.id.sound_2);
		btn_sound3 = (Button)findViewById(R.id.sound_3);
		
		btn_sound1.setOnClickListener(new OnClickListener() 
		{
			// Starts at 1 and is raised before the test, so clicks alternate: the first click
			// makes 2 (even, play), the second makes 3 (odd, stop), the third makes 4 (play
			// again).
			int count_a =1;

			@Override
			public void onClick(View v) {
				count_a++; 
				if(count_a % 2 == 0)   //Even numbers.
				{
		        	btn_sound1.setBackgroundResource(R.drawable.pause);
		        	// Must run before prepare and start, since it replaces mp with the player for
		        	// sound1.
		        	manageSound("sound1");
		        	
		         	// Failures from prepare are only printed; start is still called on the same
		         	// player.
		         	try {
						mp.prepare();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
		        	mp.start();
		        	mp.setLooping(true);
		        	
		        	// isRestricted() is false for an ordinary context, so this disables the other
		        	// two buttons while this sound plays and they cannot replace mp.
		        	btn_sound2.setEnabled(isRestricted());
	    			btn_sound3.setEnabled(isRestricted());
				}
				
				else 
				{
					btn_sound1.setBackgroundResource(R.drawable.play_sound);
					mp.stop();
					
					// Negating the same call re-enables the other buttons once this sound stops.
					btn_sound2.setEnabled(!(isRestricted()));
	    			btn_sound3.setEnabled(!(isRestricted()));
					
				}
				
				
			}
		});
		
		btn_sound2.setOnClickListener(new OnClickListener() 
		{
			
			int count_b =1;

			@Override
			public void onClick(View v) {
				count_b++; 
				
				if(count_b % 2 == 0)   //Even numbers.
				{
					btn_sound2.setBackgroundResource(R.drawable.pause);
		        	manageSound("sound2");
		        	
		         	try {
						mp.prepare();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
		        	
		        	mp.start();
		        	mp.setLooping(true);
		        	
		        	btn_sound1.setEnabled(isRestricted());
	    			btn_sound3.setEnabled(isRestricted());
				}
				
				else 
				{
		        	btn_sound2.setBackgroundResource(R.drawable.play_sound);
					mp.stop();
					
					btn_sound1.setEnabled(!(isRestricted()));
	    			btn_sound3.setEnabled(!(isRestricted()));
					
				}
				
				
			}
		});
		
		btn_sound3.setOnClickListener(new OnClickListener() 
		{
			int count_c =1;

			@Override
			public void onClick(View v) {
				count_c++; 
				if(count_c % 2 == 0)   //Even numbers.
				{
		        	btn_sound3.setBackgroundResource(R.drawable.pause);
		        	manageSound("sound3");
		        	
		         	try {
						mp.prepare();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
		        	mp.start();
		        	mp.setLooping(true);
		        	
		        	btn_sound1.setEnabled(isRestricted());
	    			btn_sound2.setEnabled(isRestricted());
				}
				
				else 
				{
					btn_sound3.setBackgroundResource(R.drawable.play_sound);
					mp.stop();
					
					btn_sound1.setEnabled(!(isRestricted()));
	    			btn_sound2.setEnabled(!(isRestricted()));
					
				}
				
				
			}
		});
		
		
	}
	
	
	
	/**
	 * If a player exists, it is reset and released; then the player for theText's sound is made,
	 * as in DemoActivity.manageSound.
	 */
	protected void manageSound(String theText) 
    {
		// Reset and release free the old player before mp points at the new one; on the first call
		// mp is null and this is skipped.
		if(mp!= null)
		{
			mp.reset();
            mp.release();
		}
		if(theText.equals("sound1")){
			mp= MediaPlayer.create(Medi_music.this, R.raw.sound1);
		}
		else if (theText.equals("sound2")){
			mp= MediaPlayer.create(Medi_music.this, R.raw.sound2);
		}
		else{
			// Any text other than sound1 or sound2 falls through to sound3.
			mp= MediaPlayer.create(Medi_music.this, R.raw.sound3);
		}
    }



	@Override
	public void onBackPressed() 
    {           
		// Back closes this screen, which shows MainActivity below it again.
		finish();
    }
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// The guard is needed because mp stays null if no sound was ever played.
		if(mp!= null){
			  mp.stop();
		  }
	}
	

	/**
	 * When this screen stops with a player, the sound stops and the screen closes, so that
	 * MainActivity below it shows when the user comes back.
	 */
	@Override
	protected void onStop() 
    {
        super.onStop();
        if(mp!= null){
  			  mp.stop();
          		finish();
  		  }
    }
	
}
