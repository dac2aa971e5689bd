/*
 * Lists wine products from a JSON feed and opens WineDetail with every field of the chosen row.
 * onCreate launches AsynDemo, which shows a spinner in onPreExecute and downloads the feed in
 * doInBackground. In onPostExecute it dismisses the spinner and hands the JSON to fillList.
 * fillList sorts each entry's name/value pairs into seventeen field lists plus wine_id. getList
 * then binds wine_name to the ListView and installs a click handler that reads the same position
 * from every list into the Intent. The progressBar field is shared by the task, the click handler
 * and onStop.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WineDen extends Activity {
	ListView mainListView;
	/**
	 * Parallel lists filled in feed order by fillList, where index i should describe the same
	 * entry. Except for wine_id, a list grows only when an entry has a field with the matching
	 * name.
	 */
	ArrayList<String> wine_id = new ArrayList<String>();
	ArrayList<String> name = new ArrayList<String>();
	
	ArrayList<String> wine_name = new ArrayList<String>();
	ArrayList<String> wine_stock = new ArrayList<String>();
	ArrayList<String> wine_itemcode = new ArrayList<String>();
	ArrayList<String> wine_document = new ArrayList<String>();
	ArrayList<String> wine_address = new ArrayList<String>();
	ArrayList<String> wine_alcoholper = new ArrayList<String>();
	ArrayList<String> wine_volume = new ArrayList<String>();
	ArrayList<String> wine_vintage = new ArrayList<String>();
	
	ArrayList<String> wine_packing = new ArrayList<String>();
	ArrayList<String> wine_food = new ArrayList<String>();
	ArrayList<String> wine_addresscity = new ArrayList<String>();
	ArrayList<String> wine_desc = new ArrayList<String>();
	ArrayList<String> wine_grade = new ArrayList<String>();
	ArrayList<String> wine_hounour = new ArrayList<String>();
	ArrayList<String> wine_file = new ArrayList<String>();
	ArrayList<String> wine_type = new ArrayList<String>();
	ArrayList<String> wine_gravar = new ArrayList<String>();
	
	
	private ArrayAdapter<String> listAdapter;
	String provider;
	String wine;
	JSONObject e;
	String file_url;
	private ProgressDialog progressBar;
	String username;
	Intent in;	
	@SuppressLint("NewApi") @Override
	   protected void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.den);
	      mainListView = (ListView) findViewById( R.id.listView1 );
	     
	   			     file_url="http://wines.example/app/web_services/Wine%20Product.php";
	   				
	   				// The task shows a spinner while it fetches the feed in the background, and
	   				// hands it to fillList when it is done.
	   				new AsynDemo().execute(file_url);
	   			}

	/** Builds the list from the feed that AsynDemo fetched. */
	void fillList(JSONObject jsoNfromURL) {
	   			
					try {
						// Requires the root object to contain entry_lists, which contains the
						// entry_list array. Otherwise JSONException is thrown and the catch below
						// logs it before getList runs.
						JSONArray menuitemArr=jsoNfromURL.getJSONObject("entry_lists").getJSONArray("entry_list");
   						
						for(int i=0;i<menuitemArr.length();i++){
   							JSONObject e = menuitemArr.getJSONObject(i);
   							
								// The id is added before the entry's fields are read. If reading
								// them throws, wine_id ends one item longer than the field lists.
								String id1=e.getString("id"); 
   	   							wine_id.add(id1);
								Log.d("JSON OUTPUT","HIIIIIIIIII THIS IS ID VALUE" + wine_id);
							JSONArray details=e.getJSONArray("name_value_list");
   							
   							// Names are compared case-insensitively, and each if is checked on its
   							// own for every pair. A name that matches none of them adds nothing.
   							for(int j=0;j<details.length();j++){
   								JSONObject e1 = details.getJSONObject(j);
   									   									
   										String document=e1.getString("name");	   
   								 	if(document.equalsIgnoreCase("document_name")){
										String val=e1.getString("value");
										Log.d("Wine_ name","Hellloooooo...."+document);
  							   			wine_name.add(val);
							   	   		Log.d("tag","array "+wine_name); 
   										} 
   								 
   							 		if(document.equalsIgnoreCase("itemcode_c")){
   										String val=e1.getString("value");
										   	   	wine_itemcode.add(val);
									Log.d("tag","array "+wine_itemcode); 
	   										} 
   									
   							 	  // document_name is checked a second time here, so wine_name and
   							 	  // wine_document receive the same value in the same pass and grow
   							 	  // together.
   							 	  if(document.equalsIgnoreCase("document_name")){
		   										String val=e1.getString("value");
		   										
										   	   	wine_document.add(val);
						   	   				Log.d("tag","array "+wine_document); 
   										} 
   								
   							 		if(document.equalsIgnoreCase("address_country_c")){
   							 			
										String val=e1.getString("value"); 
										   	   	wine_address.add(val);
										   	    Log.d("tag","array "+wine_address); 
	   										} 
   							 					 
											// This list is keyed by alcoholper_c, while the
											// database list uses alcoholpercentage_c.
											if(document.equalsIgnoreCase("alcoholper_c")){
												String val=e1.getString("value"); 
												wine_alcoholper.add(val);
												Log.d("tag","array "+wine_alcoholper); 
											} 
											 if(document.equalsIgnoreCase("volume_c")){
								   				String val=e1.getString("value");
														wine_volume.add(val);
														Log.d("tag","array "+wine_volume); 
											} 
									   		 if(document.equalsIgnoreCase("vintage_c")){
								   				String val=e1.getString("value");
														wine_vintage.add(val);
														Log.d("tag","array "+wine_vintage); 
											} 
									   		 if(document.equalsIgnoreCase("packing_c")){
													String val=e1.getString("value");
														wine_packing.add(val);
														Log.d("tag","array "+wine_packing); 
								 	   				
												} 
											 if(document.equalsIgnoreCase("foodmatches_c")){
								   					String val=e1.getString("value");
														wine_food.add(val);
														Log.d("tag","array "+wine_food); 
								 	   				
												} 
											 
											 // category_id fills wine_type, which is sent on as
											 // "Type".
											 if(document.equalsIgnoreCase("category_id")){
								   					String val=e1.getString("value");
														wine_type.add(val);
														Log.d("tag","array "+wine_food); 
								 	   				
												} 
											 
											 if(document.equalsIgnoreCase("address_city_c")){
								   					String val=e1.getString("value");
														wine_addresscity.add(val);
														Log.d("tag","array "+wine_addresscity); 
								 	   				
												} 
											 
											 if(document.equalsIgnoreCase("description")){
								   					String val=e1.getString("value");
														wine_desc.add(val);
														Log.d("tag","array "+wine_desc); 
								 	   				
												} 
											 
											 // stockbox_c fills wine_stock, which is sent on as
											 // "Stock".
											 if(document.equalsIgnoreCase("stockbox_c")){
								   					String val=e1.getString("value");
														wine_stock.add(val);
														Log.d("tag","array "+wine_desc); 
								 	   				
												} 
											 if(document.equalsIgnoreCase("grade_c")){
								   					String val=e1.getString("value");
														wine_grade.add(val);
														Log.d("tag","array "+wine_grade); 
								 	   				
												} 
											 if(document.equalsIgnoreCase("honour_c")){
								   					String val=e1.getString("value");
														wine_hounour.add(val);
														Log.d("tag","array "+wine_hounour); 
								 	   				
												} 
											 
											 if(document.equalsIgnoreCase("filename")){
								   					String val=e1.getString("value");
														wine_file.add(val);
														Log.d("tag","array "+wine_file); 
								 	   				
												} 
											
											 
											 // grapevariety_c fills wine_gravar, which travels
											 // under the key "gradvar".
											 if(document.equalsIgnoreCase("grapevariety_c")){
								   					String val=e1.getString("value");
														wine_gravar.add(val);
								   					
								 	   				
												}				
   							
								}
   						}
   					} catch (JSONException e) {
   						// Entries parsed before the failure stay in the lists, so the view still
   						// shows them.
   						Log.e("log_tag", "Error parsing data " + e.toString());
   					}
					// Runs whether or not parsing failed, so the list always gets an adapter once
					// the task finishes.
					getList();
   				
   				}

	public void getList() {

		// The adapter shows wine_name directly, so a clicked position also indexes the matching
		// entry in every other list.
		listAdapter = new ArrayAdapter<String>(this, R.layout.listview,
				wine_name);
		mainListView.setAdapter(listAdapter);
		mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
				// Every get below needs its list to have more than position items. A list that an
				// entry skipped is shorter or shifted, and get throws IndexOutOfBoundsException
				// when the index is past its end.
				String item = wine_itemcode.get(position);
				String stock=wine_stock.get(position);
				String docu=wine_document.get(position);
				String address = wine_address.get(position);
				String volume=wine_volume.get(position);
				String alco=wine_alcoholper.get(position);
				String vint=wine_vintage.get(position);
				
				String pack=wine_packing.get(position);
				String food=wine_food.get(position);
				String addr=wine_addresscity.get(position);
				String desc=wine_desc.get(position);
				String grade=wine_grade.get(position);
				String hono=wine_hounour.get(position);
				String file=wine_file.get(position);
				String type=wine_type.get(position);
				String gravar=wine_gravar.get(position);
				// The entry id goes out as "photo". WineDetail appends it to its upload path to
				// build the image address.
				String photo=wine_id.get(position);

				
				Log.d("Wine_ detail", "Hellloooooo...."+ item + " , "+ docu+ " , "+address+ " , "+ volume+ " , "+ alco+ " , "+vint+ " , "+pack+ " , "+food+ " , "+addr+" , "+desc+" , "+grade+" , "+hono+" , "+file+" , "+type+" , "+gravar+" , "+photo);

				Intent in = new Intent(WineDen.this,WineDetail.class);
				// Replaces the field's dialog. It stays up while WineDetail starts and is
				// dismissed in onStop when this activity leaves the screen.
				progressBar = new ProgressDialog(WineDen.this);
				progressBar.setCancelable(true);// you can cancel it by pressing back button
				progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);// style like a circular spin wheel
				progressBar.setMessage("Loading....");// set the message
				progressBar.show();// show the progressBar

				// The keys must match the getStringExtra calls in WineDetail exactly, including
				// "gradvar" and "Year" for the vintage.
				in.putExtra("gradvar", gravar);
				in.putExtra("Type", type);
				in.putExtra("item code", item);
				in.putExtra("document", docu);
				in.putExtra("country address", address);
				in.putExtra("Volume", volume);
				in.putExtra("Alco", alco);
				in.putExtra("Year", vint);
				in.putExtra("Packing", pack);
				in.putExtra("Food Matches", food);
				in.putExtra("Address City", addr);
				in.putExtra("Description", desc);
				in.putExtra("Grade", grade);
				in.putExtra("Honour", hono);
				in.putExtra("File Name", file);
				in.putExtra("photo", photo);
				in.putExtra("Stock", stock);

				startActivity(in);
			}
		});
	}

	/**
	 * Takes a View so it fits the signature of a layout click handler, and opens UpadateWine.
	 */
	public void create(View v) {
		Intent in = new Intent(WineDen.this, UpadateWine.class);
		startActivity(in);

	}

	@Override
	public void onBackPressed() {
		// Starts Home explicitly, then super finishes this activity.
		Intent in = new Intent(WineDen.this, Home.class);
		startActivity(in);

		super.onBackPressed();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The null check covers a stop before onPreExecute has created any dialog.
		if (progressBar != null) progressBar.dismiss();
	}

	public class AsynDemo extends AsyncTask<String, Void, JSONObject> {

		protected JSONObject doInBackground(String... f_url) {
			try {
				// The argument is only parsed as a check. A MalformedURLException is printed and
				// the download still runs.
				new URL(f_url[0]);
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			}
			return JSONfunctions.getJSONfromURL("http://wines.example/app/web_services/Wine%20Product.php");
		}

		protected void onPostExecute(JSONObject jsoNfromURL) {
			super.onPostExecute(jsoNfromURL);
			// Runs on the main thread after the download, so fillList can build the adapter and
			// touch the ListView.
			progressBar.dismiss();
			fillList(jsoNfromURL);

		}

		protected void onPreExecute() {
			super.onPreExecute();
			// Stored in the field so onPostExecute and onStop dismiss this same dialog.
			progressBar = new ProgressDialog(WineDen.this);
			progressBar.setCancelable(true);// you can cancel it by pressing back button
			progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);// style like a circular spin wheel
			progressBar.setMessage("Loading....");// set the message
			progressBar.show();// show the progressBar

		}
	}
}
