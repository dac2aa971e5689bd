package qlx.kyra;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets a new member register from the login screen; the details go to the customer service.
 */
public class MemberForm extends Activity {
	ProgressDialog progressBar;
	EditText fname, lname, email, mob, street, city, country;
	String file_url;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_form);

		fname = (EditText) findViewById(R.id.editText1);
		lname = (EditText) findViewById(R.id.editText2);
		email = (EditText) findViewById(R.id.editText3);
		mob = (EditText) findViewById(R.id.editText4);
		street = (EditText) findViewById(R.id.editText5);
		city = (EditText) findViewById(R.id.editText6);
		country = (EditText) findViewById(R.id.editText7);
		Button register = (Button) findViewById(R.id.button2);

		register.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				progressBar = new ProgressDialog(MemberForm.this);
				progressBar.setCancelable(true);
				progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressBar.setMessage("Loading....");
				progressBar.show();

				file_url = "http://host.example/crm/web_services/CreateCustomerDetails.php?" +
						"first_name=" + Uri.encode(fname.getText().toString().trim()) +
						"&last_name=" + Uri.encode(lname.getText().toString().trim()) +
						"&email1=" + Uri.encode(email.getText().toString().trim()) +
						"&phone_mobile=" + Uri.encode(mob.getText().toString().trim()) +
						"&primary_address_street=" + Uri.encode(street.getText().toString().trim()) +
						"&primary_address_city=" + Uri.encode(city.getText().toString().trim()) +
						"&primary_address_country=" + Uri.encode(country.getText().toString().trim());

				new AsynDemo().execute(file_url);
			}
		});
	}
	public class AsynDemo extends AsyncTask<String, Void, JSONObject> {
		@Override
		protected JSONObject doInBackground(String... f_url) {
			return JSONfunctions.getJSONfromURL(f_url[0]);
		}
		@Override
		protected void onPostExecute(JSONObject json) {
			super.onPostExecute(json);
			progressBar.dismiss();
			try {
				String msg = json.getString("status");
				if (msg.equalsIgnoreCase("400")) {
					Toast.makeText(getApplicationContext(), "Sorry!! Please try again", Toast.LENGTH_LONG).show();
				} else if (msg.equalsIgnoreCase("200")) {
					Toast.makeText(getApplicationContext(), "Data inserted successfully", Toast.LENGTH_LONG).show();
					// back to the login screen that opened this form
					finish();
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
