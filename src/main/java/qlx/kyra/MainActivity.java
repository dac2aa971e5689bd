/*
 * Login screen that reads the typed user name and password, puts both into a GET URL as query
 * parameters and hands it to the inner AsynDemo task. The task fetches a JSON reply through
 * JSONfunctions in the background. The reply's status field picks the outcome: 200 opens Home, 400
 * reports bad credentials, and anything else reports insufficient data. One progressBar field is
 * shared by the handlers, the task and onStop.
 */
package qlx.kyra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class MainActivity extends Activity {
	 ProgressDialog progressBar;
	 ProgressBar pb;
	EditText email, pword;
	TextView forgotpwd;
	ImageView login;
	String userName,pwd,user_id,file_url;
	@Override
	protected void onCreate(Bundle save) {
		super.onCreate(save);
		setContentView(R.layout.login);
		// On API levels above Froyo, the thread policy is replaced with one that permits
		// everything, so StrictMode does not flag disk or network access made on this thread.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) 
		{

			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);

		}
		email =(EditText)findViewById(R.id.editText1);
		pword =(EditText)findViewById(R.id.editText2);
		login=(ImageView)findViewById(R.id.imageView1);
		forgotpwd=(TextView)findViewById(R.id.textView4);
	};
	public void forgot(View v)
	{
		Intent in=new Intent(MainActivity.this,ForgotPwd.class);
		progressBar = new ProgressDialog(MainActivity.this);
		progressBar.setCancelable(true);
		progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressBar.setMessage("Loading....");
		progressBar.show();
		startActivity(in);
	}
	public void login(View v)
	{
		progressBar = new ProgressDialog(MainActivity.this);
		progressBar.setCancelable(true);
		progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressBar.setMessage("Loading....");
		progressBar.show();
		// trim drops surrounding whitespace, so typing "  bob " sends "bob".
		userName=email.getText().toString().trim();
		pwd=pword.getText().toString().trim();
		// Uri.encode escapes reserved characters, so a password such as "a&b" is sent as "a%26b"
		// and cannot split into an extra query parameter.
		file_url="http://api.example/app/web_services/login.php?usr="+Uri.encode(userName)+"&pswd="+Uri.encode(pwd);
		// A fresh task is created on every click because an AsyncTask instance can be executed
		// only once.
		new AsynDemo().execute(file_url);
	}
	public void register(View v)
	{	
		Intent in=new Intent(MainActivity.this,MemberForm.class);
		startActivity(in);	
	}
	@Override
	protected void onStop() {
		super.onStop();
		if (progressBar != null) progressBar.dismiss();
	}
	public class AsynDemo extends AsyncTask<String, Void, JSONObject>{

		@Override
		protected JSONObject doInBackground(String... f_url) {
			try {
				// The URL object is discarded, so this only checks that the string parses. A
				// failure is printed, but the fetch below still runs.
				new URL(f_url[0]);
			} catch (MalformedURLException e1) {

				e1.printStackTrace();
			} 
			return JSONfunctions.getJSONfromURL(f_url[0]);

		}

		@Override
		protected void onPostExecute(JSONObject jsoNfromURL) {
			super.onPostExecute(jsoNfromURL);
			progressBar.dismiss();
			try {
				String msg = jsoNfromURL.getString("status");
				// The status is compared as text and ignores case, so the strings "200" and "400"
				// select the two known outcomes.
				if (msg.equalsIgnoreCase("400")) {
					Toast.makeText(getApplicationContext(), "User Name and Password is Incorrect", Toast.LENGTH_LONG).show();
				} else if (msg.equalsIgnoreCase("200")) {
					Toast.makeText(getApplicationContext(), "Login Successfully", Toast.LENGTH_LONG).show();
					Intent in=new Intent(MainActivity.this,Home.class);
					startActivity(in);
				}
				else{
					Toast.makeText(getApplicationContext(), "Data Insuffecient ", Toast.LENGTH_LONG).show();
					
				}
			} catch (JSONException e) {
				 // A reply without a status key ends up here and gets a retry message.
				 Log.e("log_tag", "Error parsing data "+e.toString());
				 Toast.makeText(getApplicationContext(), "Sorry!! Please try again", Toast.LENGTH_LONG).show();
	
					}

		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// login has already shown a dialog, so it is dismissed before a new one is created.
			// Without this, the first dialog would stay on screen with no reference left to
			// dismiss it.
			progressBar.dismiss();
			progressBar = new ProgressDialog(MainActivity.this);
			progressBar.setCancelable(true);
			progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressBar.setMessage("Loading....");
			progressBar.show();

		}

	}

}
