/*
 * Admin menu screen whose click handlers each show a cancelable spinner dialog and then start
 * another screen: login, WineDen, WineDatabase or UserList. The handlers, the inner task and
 * onStop all share one progressBar field. Each new dialog replaces the reference to the previous
 * one, so only the most recent dialog can be dismissed.
 */
package qlx.kyra;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Home extends Activity {
	private ProgressDialog progressBar;
	ImageView logout,wineden,updateInfo,updateWine;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.admin_home);
		
	}
	public void logout(View v){
		Intent in=new Intent(Home.this,MainActivity.class);
		// The dialog is shown before startActivity so it stays visible while the next screen
		// loads; onStop dismisses it once that screen covers this one.
		progressBar = new ProgressDialog(Home.this);
		progressBar.setCancelable(true);
		progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressBar.setMessage("Loading....");
		progressBar.show();
	startActivity(in);
	}
	public void wineden(View v)
	{
		Intent wd=new Intent(Home.this,WineDen.class);
		progressBar = new ProgressDialog(Home.this);
		progressBar.setCancelable(true);
		progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressBar.setMessage("Loading....");
		progressBar.show();
		startActivity(wd);
		}
	public void updatewine(View v)
	{
		Intent wd=new Intent(Home.this,WineDatabase.class);
		progressBar = new ProgressDialog(Home.this);
		progressBar.setCancelable(true);
		progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressBar.setMessage("Loading....");
		progressBar.show();
		startActivity(wd);
	}
	public void memberShip(View v)
	{
		Intent wd=new Intent(Home.this,UserList.class);
		progressBar = new ProgressDialog(Home.this);
		progressBar.setCancelable(true);
		progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressBar.setMessage("Loading....");
		progressBar.show();
		startActivity(wd);
		
		}
	@Override
	protected void onStop() {
		super.onStop();
		// The null check covers a stop that happens before any handler has created a dialog.
		if (progressBar != null) progressBar.dismiss();
	}
	/**
	 * Base for tasks that show the shared spinner before their background work and dismiss it
	 * afterwards; subclasses must supply doInBackground, which is why the class is abstract.
	 */
	public abstract class AsynDemo extends AsyncTask<String, Void, Void>{
		@Override
		protected void onPostExecute(Void result) {
			

			super.onPostExecute(result);
			// Dismisses whatever dialog progressBar holds at this moment, which is the one from
			// onPreExecute unless a click handler replaced it in the meantime.
			progressBar.dismiss();

		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressBar = new ProgressDialog(Home.this);
			progressBar.setCancelable(true);
			progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressBar.setMessage("Loading....");
			progressBar.show();

		}

	}
	
}
