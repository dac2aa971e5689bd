/*
 * Downloads the customer feed once on creation, splits each entry's name/value pairs into one list
 * per field, and shows the entries as "first last" rows in a ListView. Tapping a row reads the
 * same index from every field list and passes those values to UserListView as intent extras.
 * fillList is the only writer of the field lists, while getList and the click handler read them,
 * so index i in each list must belong to the same entry. Create opens UpdateUser.
 */
package qlx.kyra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserList extends Activity {

	String  username ,wine,file_url;
	private ProgressDialog progressBar;
	JSONObject e;String provider;
	/**
	 * Parallel lists, one per field, appended in feed order by fillList; member_id gets one item
	 * per entry, and each of the others gets one per matching name/value pair.
	 */
	ArrayList<String> 
	member_id 				= new ArrayList<String>(),
	name 					= new ArrayList<String>(),
	member_fname 			= new ArrayList<String>(),
	member_lname			= new ArrayList<String>(),
	member_dob				= new ArrayList<String>(),
	member_state			= new ArrayList<String>(),
	member_postalcode		= new ArrayList<String>(),
	member_country			= new ArrayList<String>(),
	member_street			= new ArrayList<String>(),
	member_city				= new ArrayList<String>(),
	member_phone			= new ArrayList<String>(),
	member_mail				= new ArrayList<String>(),
	member_fax				= new ArrayList<String>();

	Intent in;
	ListView mainListView;
	private ArrayAdapter<String> listAdapter;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userlistname);
		
		mainListView =(ListView) findViewById(R.id.listView1);
			
		 file_url ="http://host.example/crm/web_services/Customerinformation.php";
		// The list is built only when onPostExecute hands the fetched result to fillList.
		new AsynDemo().execute(file_url);
	}
				
	/** Builds the list from the feed that AsynDemo fetched. */
	void fillList(JSONObject jsoNfromURL) {
				
					try {
						// Expects an object "entry_lists" holding an array "entry_list". If either
						// is missing, the JSONException is logged and getList still runs on
						// whatever was collected, possibly nothing.
						JSONArray menuitemArr = jsoNfromURL.getJSONObject("entry_lists").getJSONArray("entry_list");
						
						for(int i =0; i < menuitemArr.length(); i ++){
							
							JSONObject e = menuitemArr.getJSONObject(i); 
							String id1 = e.getString("id");
							
							member_id.add(id1);Log.d("JSON OUTPUT", "HIIIIIIIIII THIS IS ID VALUE"+member_id);
							// Each entry carries its fields as an array of objects with "name" and
							// "value"; names match ignoring case, and unmatched names are skipped.
							JSONArray details = e.getJSONArray("name_value_list");
							for(int j =0; j < details.length();j++){
								
								JSONObject e1 = details.getJSONObject(j);
								String document = e1.getString("name");
								
								// The row click relies on every entry supplying each field exactly
								// once, which keeps all the lists the same length.
								if(document.equalsIgnoreCase("first_name")){
									String val = e1.getString("value");
									 member_fname.add(val);
									 Log.d("tag","list of names "+member_fname);
									}
								if(document.equalsIgnoreCase("last_name")){
									String val = e1.getString("value");
									 member_lname.add(val);
									}
								if(document.equalsIgnoreCase("birthdate")){
									String val = e1.getString("value");
									 member_dob.add(val);
									}
								if(document.equalsIgnoreCase("primary_address_street")){
									String val = e1.getString("value");
									 member_street.add(val);
									}
								if(document.equalsIgnoreCase("primary_address_city")){
									String val = e1.getString("value");
									 member_city.add(val);
									}
								if(document.equalsIgnoreCase("primary_address_state")){
									String val = e1.getString("value");
									 member_state.add(val);
									}
								if(document.equalsIgnoreCase("primary_address_postalcode")){
									String val = e1.getString("value");
									 member_postalcode.add(val);
									}
								if(document.equalsIgnoreCase("primary_address_country")){
									String val = e1.getString("value");
									 member_country.add(val);
									}
								if(document.equalsIgnoreCase("phone_mobile")){
									String val = e1.getString("value");
									member_phone.add(val);
										
									}
								if(document.equalsIgnoreCase("email1")){
									String val = e1.getString("value");
									 member_mail.add(val);
									}
								if(document.equalsIgnoreCase("phone_fax")){
									String val = e1.getString("value");
									 member_fax.add(val);
									}
							}
							 
						 }
					}
					
					catch(JSONException e){
						Log.e("log_tag", "Error parsing data "+e.toString());
					}
		
				getList();
			}	
				
	
	
	

	public void getList(){

		// Walks first and last names in step and stops at the shorter list, so 3 first names and 2
		// last names give 2 rows.
		Iterator<String> iterator = member_fname.iterator();
		Iterator<String> iterator1 = member_lname.iterator();
		ArrayList<String> newList = new ArrayList<String>();
		while(iterator.hasNext() && iterator1.hasNext()){
			String FirstName = iterator.next();
			String LastName = iterator1.next();
			
			newList.add(FirstName + " "+LastName);
			
		
		}
		// Each string becomes one row inflated from R.layout.textview, so a row's position equals
		// its index into the field lists.
		listAdapter=new ArrayAdapter<String>(this, R.layout.textview,newList);
		mainListView.setAdapter(listAdapter);
		
		mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			
			public void onItemClick(AdapterView<?> arg0, View v,
					int position, long id) {
				// position indexes every field list directly, so each list must hold at least
				// position+1 items.
				String fname = member_fname.get(position);
				String lname = member_lname.get(position);
				String dob = member_dob.get(position);
				String street = member_street.get(position);
				String city = member_city.get(position);
				String state = member_state.get(position);
				String postalcode = member_postalcode.get(position);
				String country = member_country.get(position);
				String phone = member_phone.get(position);
				String mail = member_mail.get(position);
				String fax = member_fax.get(position);
				
				Intent in = new Intent(UserList.this,UserListView.class);
				progressBar =new ProgressDialog(UserList.this);
				progressBar.setCancelable(true);
				progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressBar.setMessage("Loading....");
				progressBar.show();
				
				// These keys are what UserListView reads; the postal code travels as "pincode" and
				// the mail address as "email".
				in.putExtra("fname", fname);
				in.putExtra("lname", lname);
				in.putExtra("dob", dob);
				in.putExtra("street", street);
				in.putExtra("city", city);
				in.putExtra("state", state);
				in.putExtra("pincode", postalcode);
				in.putExtra("country", country);
				in.putExtra("phone", phone);
				in.putExtra("email", mail);
				in.putExtra("fax", fax);
				

				
				startActivity(in);

			}
		});
	}	
			
	
	public void Create(View v){
		Intent in = new Intent(this,UpdateUser.class);
		
		startActivity(in);
	}
	
	
	@Override
	protected void onStop() {
		super.onStop();
		// Closes the spinner from onPreExecute or a row tap once another activity covers this one.
		if (progressBar != null) progressBar.dismiss();
	}

	public class AsynDemo extends AsyncTask<String, Void, JSONObject>{

	    protected JSONObject doInBackground(String... f_url) {
	    	
	    	try {
	    		new URL(f_url[0]);
	    	} catch (MalformedURLException e1) {
	    		e1.printStackTrace();
	    	}
	    	
	    	
			// Always fetches the fixed feed address, so the argument passed to execute only goes
			// through the parse check above.
			return JSONfunctions.getJSONfromURL("http://host.example/crm/web_services/Customerinformation.php");
	    }
	
	    protected void onPostExecute(JSONObject jsoNfromURL) {
	    	super.onPostExecute(jsoNfromURL);
	    	// The spinner from onPreExecute is closed before the list is built on the UI thread.
	    	progressBar.dismiss();
	    	fillList(jsoNfromURL);
	    	}

	    protected void onPreExecute() {
	    	super.onPreExecute();
	    	progressBar =new ProgressDialog(UserList.this);
	    	progressBar.setCancelable(true);
	    	progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	    	progressBar.setMessage("Loading....");
	    	progressBar.show();
	    	}
	}
}
