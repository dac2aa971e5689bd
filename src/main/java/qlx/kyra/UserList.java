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
	ArrayList<String> 
	wine_id 			= new ArrayList<String>(),
	name 				= new ArrayList<String>(),
	wine_fname 			= new ArrayList<String>(),
	wine_lname			= new ArrayList<String>(),
	wine_dob			= new ArrayList<String>(),
	wine_state			= new ArrayList<String>(),
	wine_postalcode		= new ArrayList<String>(),
	wine_country		= new ArrayList<String>(),
	wine_street			= new ArrayList<String>(),
	wine_city			= new ArrayList<String>(),
	wine_phone			= new ArrayList<String>(),
	wine_mail			= new ArrayList<String>(),
	wine_fax			= new ArrayList<String>();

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
		new AsynDemo().execute(file_url);
	}
				
	/** Builds the list from the feed that AsynDemo fetched. */
	void fillList(JSONObject jsoNfromURL) {
				
					try {
						JSONArray menuitemArr = jsoNfromURL.getJSONObject("entry_lists").getJSONArray("entry_list");
						
						for(int i =0; i < menuitemArr.length(); i ++){
							
							JSONObject e = menuitemArr.getJSONObject(i); 
							String id1 = e.getString("id");
							
							wine_id.add(id1);Log.d("JSON OUTPUT", "HIIIIIIIIII THIS IS ID VALUE"+wine_id);
							JSONArray details = e.getJSONArray("name_value_list");
							for(int j =0; j < details.length();j++){
								
								JSONObject e1 = details.getJSONObject(j);
								String document = e1.getString("name");
								
								if(document.equalsIgnoreCase("first_name")){
									String val = e1.getString("value");
									 wine_fname.add(val);
									 Log.d("tag","list of names "+wine_fname);
									}
								if(document.equalsIgnoreCase("last_name")){
									String val = e1.getString("value");
									 wine_lname.add(val);
									}
								if(document.equalsIgnoreCase("birthdate")){
									String val = e1.getString("value");
									 wine_dob.add(val);
									}
								if(document.equalsIgnoreCase("primary_address_street")){
									String val = e1.getString("value");
									 wine_street.add(val);
									}
								if(document.equalsIgnoreCase("primary_address_city")){
									String val = e1.getString("value");
									 wine_city.add(val);
									}
								if(document.equalsIgnoreCase("primary_address_state")){
									String val = e1.getString("value");
									 wine_state.add(val);
									}
								if(document.equalsIgnoreCase("primary_address_postalcode")){
									String val = e1.getString("value");
									 wine_postalcode.add(val);
									}
								if(document.equalsIgnoreCase("primary_address_country")){
									String val = e1.getString("value");
									 wine_country.add(val);
									}
								if(document.equalsIgnoreCase("phone_mobile")){
									String val = e1.getString("value");
									wine_phone.add(val);
										
									}
								if(document.equalsIgnoreCase("email1")){
									String val = e1.getString("value");
									 wine_mail.add(val);
									}
								if(document.equalsIgnoreCase("phone_fax")){
									String val = e1.getString("value");
									 wine_fax.add(val);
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

		Iterator<String> iterator = wine_fname.iterator();
		Iterator<String> iterator1 = wine_lname.iterator();
		ArrayList<String> newList = new ArrayList<String>();
		while(iterator.hasNext() && iterator1.hasNext()){
			String FirstName = iterator.next();
			String LastName = iterator1.next();
			
			newList.add(FirstName + " "+LastName);
			
		
		}
		listAdapter=new ArrayAdapter<String>(this, R.layout.textview,newList);
		mainListView.setAdapter(listAdapter);
		
		mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			
			public void onItemClick(AdapterView<?> arg0, View v,
					int position, long id) {
				String fname = wine_fname.get(position);
				String lname = wine_lname.get(position);
				String dob = wine_dob.get(position);
				String street = wine_street.get(position);
				String city = wine_city.get(position);
				String state = wine_state.get(position);
				String postalcode = wine_postalcode.get(position);
				String country = wine_country.get(position);
				String phone = wine_phone.get(position);
				String mail = wine_mail.get(position);
				String fax = wine_fax.get(position);
				
				Intent in = new Intent(UserList.this,UserListView.class);
				progressBar =new ProgressDialog(UserList.this);
				progressBar.setCancelable(true);
				progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressBar.setMessage("Loading....");
				progressBar.show();
				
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
		if (progressBar != null) progressBar.dismiss();
	}

	public class AsynDemo extends AsyncTask<String, Void, JSONObject>{

	    protected JSONObject doInBackground(String... f_url) {
	    	
	    	try {
	    		new URL(f_url[0]);
	    	} catch (MalformedURLException e1) {
	    		e1.printStackTrace();
	    	}
	    	
	    	
			return JSONfunctions.getJSONfromURL("http://host.example/crm/web_services/Customerinformation.php");
	    }
	
	    protected void onPostExecute(JSONObject jsoNfromURL) {
	    	super.onPostExecute(jsoNfromURL);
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
