/*
 * Collects a customer's name, birth date, address, phone, fax and email from text fields. It
 * URL-encodes each value and sends them all as query parameters of one GET request built into
 * file_url. AsynDemo fetches the JSON reply off the main thread through
 * JSONfunctions.getJSONfromURL, maps its status field to a toast, and moves to Home on "200". The
 * date can be typed or set through PickDate, which shares pYear, pMonth and pDay with the date
 * dialog and updateDisplay. progressBar is a single field that the click handlers, the task and
 * onStop all replace or dismiss.
 */
package qlx.kyra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUser extends Activity {
	ProgressDialog progressBar;
	/**
	 * The unnumbered strings hold the URL-encoded values for the query; the fields ending in 1
	 * hold the same inputs trimmed but not encoded.
	 */
	String 	firstName,mobileno,faxadd,lName,dofb,streetno,cityn,stateno,postpin,countryc,emailadd;
	String firstName1,mobileno1,faxadd1,lName1,dofb1,streetno1,cityn1,stateno1,postpin1,countryc1,emailadd1;
	String file_url;
	String file_url1;
	EditText fname,lname,dob,street,city,state,pin,country,mob,fax,email;
	Button cancel,update;
	private TextView pDisplayDate;
    /**
     * Selected date shared by PickDate, the dialog listener and updateDisplay; pMonth stays
     * zero-based as Calendar returns it.
     */
    private  int pYear;
    private  int pMonth;
    private  int pDay;
    static final int DATE_DIALOG_ID = 0;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.updateuser);
		// On API levels above FROYO the thread policy is replaced with one that permits
		// everything, lifting StrictMode checks such as network access on the main thread.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			StrictMode.ThreadPolicy policy = 
			new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			}

		fname = (EditText) findViewById(R.id.EditText07);
		lname = (EditText) findViewById(R.id.ediln);
		dob = (EditText) findViewById(R.id.EditText01);
		// The birth-date field is also the target of updateDisplay, so picking a date overwrites
		// whatever was typed there.
		pDisplayDate = dob;
		street = (EditText) findViewById(R.id.EditText04);
		city = (EditText) findViewById(R.id.EditText03);
		state = (EditText) findViewById(R.id.newaddress);
		pin = (EditText) findViewById(R.id.EditText05);
		country = (EditText) findViewById(R.id.EditText06);
		mob = (EditText) findViewById(R.id.EditText02);
		fax = (EditText) findViewById(R.id.Edit);
		email = (EditText) findViewById(R.id.edigv);
		cancel = (Button) findViewById(R.id.cancel);
		update = (Button) findViewById(R.id.update);
			
		///////////////////////OnClick Of Cancel button/////////////////////
		cancel.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent in = new Intent(UpdateUser.this,UserList.class);
				// The spinner stays up until onStop dismisses it once UserList covers this screen.
				progressBar =new ProgressDialog(UpdateUser.this);
				progressBar.setCancelable(true);
				progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressBar.setMessage("Loading....");
				progressBar.show();
				startActivity(in);
			}
		});
	
		//////////////////////////OnClick Of update button/////////////////////////
		update.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				progressBar =new ProgressDialog(UpdateUser.this);
				progressBar.setCancelable(true);
				progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressBar.setMessage("Loading....");
				progressBar.show();
				
				// Each value is trimmed before encoding, so surrounding spaces never reach the
				// server; an empty field goes out as an empty parameter such as "phone_fax=".
				firstName1 = fname.getText().toString().trim();
				firstName = encodeParam(firstName1);
				lName1 = lname.getText().toString().trim();
				lName = encodeParam(lName1);
				dofb1 = dob.getText().toString().trim();
				dofb = encodeParam(dofb1);
				streetno1 = street.getText().toString().trim();
				streetno = encodeParam(streetno1);
				cityn1 = city.getText().toString().trim();
				cityn = encodeParam(cityn1);
				stateno1 = state.getText().toString().trim();
				stateno = encodeParam(stateno1);
				postpin1 = pin.getText().toString().trim();
				postpin = encodeParam(postpin1);
				countryc1 = country.getText().toString().trim();
				countryc = encodeParam(countryc1);
				mobileno1 = mob.getText().toString().trim();
				mobileno = encodeParam(mobileno1);
				faxadd1 = fax.getText().toString().trim();
				faxadd = encodeParam(faxadd1);
				emailadd1 = email.getText().toString().trim();
				emailadd = encodeParam(emailadd1);

				// Every value was encoded above, so an input like "A&B" is sent as "A%26B" and
				// cannot start a new parameter.
				file_url = "http://host.example/crm/web_services/CreateCustomerDetails.php?" +
						"first_name="+firstName+
						"&last_name="+lName+
						"&birthdate="+dofb+
						"&primary_address_street="+ streetno+
						"&primary_address_city="+cityn+
						"&primary_address_state="+stateno+
						"&primary_address_postalcode="+postpin+
						"&primary_address_country="+countryc+
						"&phone_mobile="+mobileno+
						"&phone_fax="+faxadd+
						"&email1="+emailadd;
					
				// The request runs on AsyncTask's worker thread; its result returns in
				// onPostExecute on the UI thread.
				new AsynDemo().execute(file_url);
				
			}
			});
	
		
}	
	public void updateuser(View v){
		
	}

	/**
	 * Applies URLEncoder's form encoding, so "New York" becomes "New+York". UTF-8 is always
	 * available on the Java platform, so the checked exception is rethrown unchecked instead of
	 * being declared.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	
		

	 /**
	  * Resets the selection to today and writes it into the birth-date field at once. It then
	  * shows the dialog by calling onCreateDialog directly, so a new DatePickerDialog is built on
	  * every call.
	  */
	 public void PickDate(View view) {
		 final Calendar cal = Calendar.getInstance();
		 pYear = cal.get(Calendar.YEAR);
	     pMonth = cal.get(Calendar.MONTH);
	     pDay = cal.get(Calendar.DAY_OF_MONTH);	
		 updateDisplay();
		 onCreateDialog(DATE_DIALOG_ID).show();
	 }	
	
	 public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
	     pYear = year;
	     pMonth = monthOfYear;
	     pDay = dayOfMonth;
	     updateDisplay();
	     displayToast();
	 }
	
	 /**
	  * Receives the choice from the dialog built in onCreateDialog: it stores the three parts,
	  * redraws the field and confirms with a toast.
	  */
	 private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {
	        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
	            pYear = year;
	            pMonth = monthOfYear;
	            pDay = dayOfMonth;
	            updateDisplay();
	            displayToast();
	        }
	 	};
	        // updates the date in the TextView
	        private void updateDisplay() {
	                    // Formats as month/day/year with a trailing space; the +1 turns Calendar's
	                    // zero-based month into the usual number, so month index 0 and day 9 print
	                    // as "1/9/".
	                    pDisplayDate.setText(
	                        new StringBuilder()
	                                .append(pMonth + 1)
	                                .append("/")
	                                .append(pDay)
	                                .append("/")
	                                .append(pYear)
	                                .append(" "));
	        }
	        private void displayToast() {
	            Toast.makeText(this, new StringBuilder().append("Date choosen is ").append(
	                    pDisplayDate.getText()),
	                    Toast.LENGTH_SHORT).show();
	        }
	        
	        @Override
	        protected Dialog onCreateDialog(int id) {
	            switch (id) {
	            // Only DATE_DIALOG_ID yields a dialog; any other id falls through to null.
	            case DATE_DIALOG_ID:
	                return new DatePickerDialog(this,
	                            pDateSetListener,
	                            pYear, pMonth, pDay);
	            }
	            return null;
	}
	        @Override
	        protected void onStop() {
	            super.onStop();
	            // The null check covers a stop before either button has created a spinner.
	            if (progressBar != null) progressBar.dismiss();
	        }
	public class AsynDemo extends AsyncTask<String, Void, JSONObject>{

	    protected JSONObject doInBackground(String... f_url) {
	    	
	    	try {
	    		// Only checks that the string parses; a failure is printed and the fetch below
	    		// still runs with the same string.
	    		new URL(f_url[0]);
	    	} catch (MalformedURLException e1) {
	    		e1.printStackTrace();
	    	}
			return JSONfunctions.getJSONfromURL(f_url[0]);
	    }
	
	    protected void onPostExecute(JSONObject json) {
	    	super.onPostExecute(json);
	    	progressBar.dismiss();
				Log.d("MSG", "Done"+ json);
				try {
		        	 
					// A reply without a "status" key lands in the JSONException branch and shows
					// the same retry toast as status "400".
					String msg = json.getString("status");
					
					// Status is compared as text ignoring case: "400" asks for a retry, "200"
					// reports success and opens Home, and any other value reports insufficient
					// data.
					if(msg.equalsIgnoreCase("400")){
						Toast.makeText(getApplicationContext(), "Sorry!! Please try again", Toast.LENGTH_LONG).show();
					}
					else if (msg.equalsIgnoreCase("200")){
						Toast.makeText(getApplicationContext(),"Data inserted successfully" , Toast.LENGTH_LONG).show();
						Intent in = new Intent(UpdateUser.this,Home.class);
						
						startActivity(in);	
					}
					else{
						Toast.makeText(getApplicationContext(), "Data Insuffecient ", Toast.LENGTH_LONG).show();
					}
				}
				catch(JSONException e1)
				{
					Log.e("log_tag", "Error parsing data "+e1.toString());
					Toast.makeText(getApplicationContext(), "Sorry!! Please try again", Toast.LENGTH_LONG).show();
				}
	    	}

	    protected void onPreExecute() {
	    	super.onPreExecute();
	    	// The spinner from the click handler is dismissed before the field is reassigned,
	    	// because once replaced it could no longer be closed.
	    	progressBar.dismiss();
	    	progressBar =new ProgressDialog(UpdateUser.this);
	    	progressBar.setCancelable(true);
	    	progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	    	progressBar.setMessage("Loading....");
	    	progressBar.show();
	    	}
	}
}
