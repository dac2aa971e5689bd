package qlx.kyra;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a user name to the forgotten-password service and reports its answer.
 */
public class ForgotPwd extends Activity {
	ProgressDialog progressBar;
	EditText email;
	String userName;
	@Override
	protected void onCreate(Bundle save) {
		super.onCreate(save);
		setContentView(R.layout.forgot);
		email = (EditText) findViewById(R.id.editText1);
	}
	public void submit(View v)
	{
		progressBar = new ProgressDialog(ForgotPwd.this);
		progressBar.setCancelable(true);
		progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressBar.setMessage("Loading....");
		progressBar.show();
		userName = email.getText().toString().trim();
		new AsynDemo().execute("http://api.example/app/web_services/forgot.php?usr=" + Uri.encode(userName));
	}
	public class AsynDemo extends AsyncTask<String, Void, JSONObject> {
		@Override
		protected JSONObject doInBackground(String... f_url) {
			return JSONfunctions.getJSONfromURL(f_url[0]);
		}
		@Override
		protected void onPostExecute(JSONObject jsoNfromURL) {
			super.onPostExecute(jsoNfromURL);
			progressBar.dismiss();
			try {
				String msg = jsoNfromURL.getString("status");
				if (msg.equalsIgnoreCase("400")) {
					Toast.makeText(getApplicationContext(), "User Name does not exist", Toast.LENGTH_LONG).show();
				} else if (msg.equalsIgnoreCase("200")) {
					Toast.makeText(getApplicationContext(), "Your password has been sent to you", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(getApplicationContext(), "Data Insuffecient ", Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				Log.e("log_tag", "Error parsing data " + e.toString());
				Toast.makeText(getApplicationContext(), "Sorry!! Please try again", Toast.LENGTH_LONG).show();
			}
		}
	}
}
