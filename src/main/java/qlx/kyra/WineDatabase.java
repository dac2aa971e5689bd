/*
 * Shows a list of wine names downloaded as JSON and opens Winedb with the chosen row's fields.
 * onCreate starts AsynDemo: its onPreExecute shows a spinner, doInBackground fetches the feed off
 * the main thread, and onPostExecute dismisses the spinner and passes the result to fillList.
 * fillList sorts each entry's name/value pairs into parallel lists indexed by row position.
 * getList then binds the name list to the ListView and installs a click handler that reads the
 * other lists at the same position. The progressBar field is shared by the task, the click handler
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

public class WineDatabase extends Activity {
	ListView mainListView;
	/**
	 * Parallel lists in which index i should describe the same feed entry. wine_id gets one value
	 * per entry before its fields are read. Each other list grows only when an entry carries the
	 * matching field name.
	 */
	ArrayList<String> wine_id = new ArrayList<String>();
		ArrayList<String> name = new ArrayList<String>();
		
		ArrayList<String> wine_name = new ArrayList<String>();
		ArrayList<String> wine_itemcode = new ArrayList<String>();
		ArrayList<String> wine_alcoholper = new ArrayList<String>();
		ArrayList<String> wine_file = new ArrayList<String>();
		
		ArrayList<String> wine_stock = new ArrayList<String>();
		ArrayList<String> wine_currency = new ArrayList<String>();
		
		
		private ArrayAdapter<String> listAdapter ;
		String provider;
		String wine;
		JSONObject e;
		String file_url;
		private ProgressDialog progressBar;
		String username;
			
		@SuppressLint("NewApi") @Override
		   protected void onCreate(Bundle savedInstanceState) {
		      super.onCreate(savedInstanceState);
		      setContentView(R.layout.winedatabase);
		      mainListView = (ListView) findViewById( R.id.listView1 );
		      
		     
		   			     file_url="http://wines.example/app/web_services/Wine%20Database.php";
		   				
		   				// The task shows a spinner while it fetches the feed in the background,
		   				// and hands it to fillList when it is done.
		   				new AsynDemo().execute(file_url);
		   				}
		            	
		/** Builds the list from the feed that AsynDemo fetched. */
		void fillList(JSONObject jsoNfromURL) {
		   	
							try {
								// Expects the root to hold entry_lists, which holds the entry_list
								// array. A missing key throws JSONException, which the catch below
								// only logs, and getList still runs.
								JSONArray menuitemArr=jsoNfromURL.getJSONObject("entry_lists").getJSONArray("entry_list");
		   						
								for(int i=0;i<menuitemArr.length();i++){
		   							JSONObject e = menuitemArr.getJSONObject(i);
		   							
										
										String id1=e.getString("id"); 
		   	   							wine_id.add(id1);
	   								Log.d("JSON OUTPUT","HIIIIIIIIII THIS IS ID VALUE" + wine_id);
	   							
		   							JSONArray details=e.getJSONArray("name_value_list");
		   							
		   							// Each entry's fields arrive as {name, value} objects. Names
		   							// are compared case-insensitively, so "STOCK_C" also fills
		   							// wine_stock. The checks are independent ifs, and a name that
		   							// matches none of them is skipped.
		   							for(int j=0;j<details.length();j++){
		   								JSONObject e1 = details.getJSONObject(j);
		   									   									
		   										String document=e1.getString("name");	   
		   								 if(document.equalsIgnoreCase("document_name")){
		   										String val=e1.getString("value");
		   	   								 Log.d("Wine_ name","Hellloooooo this is the name of the item."+document);
										   	   							wine_name.add(val);
										   	   				Log.d("tag","array "+wine_name); 
		   											} 
		   								 
		   							 if(document.equalsIgnoreCase("itemcode_c")){
		   										String val=e1.getString("value");
										   	   						wine_itemcode.add(val);
										   	   				Log.d("tag","array "+wine_itemcode); 
							   										} 
		   								
		   							 if(document.equalsIgnoreCase("alcoholpercentage_c")){
		   										String val=e1.getString("value"); 
										   	   					
										   	   						wine_alcoholper.add(val);
										   	   				Log.d("tag","array "+wine_alcoholper); 
							   										} 
		   							 

		   							 if(document.equalsIgnoreCase("stock_c")){
		   										String val=e1.getString("value");
		   										
										   	   						wine_stock.add(val);
										   	   				
		   							 }
		   							 
										
		   							 if(document.equalsIgnoreCase("filename")){
			   										String val=e1.getString("value");
			   										
											   	   						wine_file.add(val);
											   	   					
			   							 }
		   							 
		   								}
		   								
		   							
		   							}
		   						
		   					} catch (JSONException e) {
		   						// Parsing stops at the first bad entry, but rows added before it
		   						// stay in the lists, so the view shows a partial list.
		   						Log.e("log_tag", "Error parsing data " + e.toString());
		   					}
							// Called after parsing so the adapter starts with every name
							// collected, including after a parse error.
							getList();	
		   				
		   				}
		
		public void getList()
		{
			
			// The adapter wraps wine_name itself, so rows appear in feed order and a clicked
			// position indexes the same entry in every other list.
			listAdapter = new ArrayAdapter<String>(this , R.layout.listview, wine_name);
	        mainListView.setAdapter( listAdapter );
	        mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            @Override
	            public void  onItemClick(AdapterView<?>  parent, View v, int  position, long id) {
	     
 // Each get needs its list to hold at least position+1 items. An entry lacking a field leaves that
 // list short or shifted, and get throws IndexOutOfBoundsException when the index is past its end.
 String pictid=wine_id.get(position);			
 String item=wine_itemcode.get(position);	
 String stock=wine_stock.get(position);		
 
 
 
 String name=wine_name.get(position);					
 String alco=wine_alcoholper.get(position);
 String file=wine_file.get(position);
 


	             Intent in=new Intent(WineDatabase.this,Winedb.class);
	          // This spinner replaces the field's dialog and stays up while Winedb starts. onStop
	          // dismisses it once this activity leaves the screen.
	          progressBar = new ProgressDialog(WineDatabase.this);
  			progressBar.setCancelable(true);//you can cancel it by pressing back button
  			progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);//style like a circular spin wheel
  			progressBar.setMessage("Loading....");//set the message
  			progressBar.show();//show the progressBar
	           
	         	
	         	// These keys must match the getStringExtra calls in Winedb, which appends "photo
	         	// id" to its upload path to load the image.
	         	in.putExtra("photo id", pictid);
	                in.putExtra("item code", item);
	                in.putExtra("name", name);
	                in.putExtra("Alco", alco);
	                in.putExtra("stock", stock);
	                in.putExtra("File Name", file);

	               startActivity(in);
	            }
	        });
		}
		
		public void Create(View v){
			Intent in=new Intent(WineDatabase.this,UpdateDB.class);
			startActivity(in);
			
		}
		
		@Override
		public void onBackPressed() { 
		// Starts Home explicitly, then super finishes this activity.
		Intent in=new Intent(WineDatabase.this,Home.class);
		startActivity(in);
		
		super.onBackPressed(); 
		}
		
		@Override
		protected void onStop() {
			super.onStop();
			// progressBar is null until the task's onPreExecute runs. Dismissing here keeps a
			// dialog from outliving the window it was shown on.
			if (progressBar != null) progressBar.dismiss();
		}
		
		public class AsynDemo extends AsyncTask<String, Void, JSONObject> {
			
			protected JSONObject doInBackground(String... f_url) {
				// Parsing the argument is only a check: a MalformedURLException is printed and the
				// fetch below still runs.
				try {
	                new URL(f_url[0]);
	            } catch (MalformedURLException e1) {
	            	e1.printStackTrace();
	            } 
				return JSONfunctions.getJSONfromURL("http://wines.example/app/web_services/Wine%20Database.php");
			}
			protected void onPostExecute(JSONObject jsoNfromURL) {
		        super.onPostExecute(jsoNfromURL);
		        // onPostExecute runs on the main thread, so fillList and getList can touch the
		        // views directly.
		        progressBar.dismiss();
		        fillList(jsoNfromURL);
		         
		     
		    }
			
			protected void onPreExecute() {
				super.onPreExecute();
				progressBar = new ProgressDialog(WineDatabase.this);
      			progressBar.setCancelable(true);//you can cancel it by pressing back button
      			progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);//style like a circular spin wheel
      			progressBar.setMessage("Loading....");//set the message
      			progressBar.show();//show the progressBar
	       
	       
	    }
		}
		
		
}
