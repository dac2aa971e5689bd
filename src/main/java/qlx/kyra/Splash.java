/*
 * Shows the splash layout, then a background thread waits about three seconds, opens the login
 * screen and finishes this activity so that Back does not return to it.
 */
package qlx.kyra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Splash extends Activity{
	private long ms=0;
	private long splashTime=3000;
	private boolean splashActive=true;
	private boolean ispaused=false;
   @Override
   protected void onCreate(Bundle savedInstanceState){
	   super.onCreate(savedInstanceState);
	   setContentView(R.layout.splash);
	   // Shows the splash screen for splashTime ms, then opens the login screen
	   Thread myThread=new Thread(){
		   @Override
		   public void run(){
			   // Counts in 100 ms steps, so 3000 / 100 gives 30 sleeps before the loop exits. ms
			   // is increased before the sleep, so an interrupted sleep still counts its step.
			   while(splashActive&& ms<splashTime){
				   ms=ms+100;
				   try{
					   sleep(100);
				   }
				   catch (Exception e){
					   
				   }
			   }
			   Intent ii=new Intent(Splash.this,MainActivity.class);
			   startActivity(ii);
			   Splash.this.finish();
		   }
	   };
	   myThread.start();
   }
}
