/*
 * Sends one wine's trade data (item code, name, country, wholesale prices and currency) as
 * URL-encoded query parameters of a GET request to a CreateWineDatabase web service and reports
 * the JSON reply. The update click shows a progress dialog, encodes the fields and starts
 * AsynDemo. The task's onPreExecute swaps in a new dialog held in progressBar, its background step
 * fetches the reply, and its onPostExecute dismisses the dialog and branches on the reply's
 * status. Both the cancel button listener and the Cancel method open WineDatabase. A gallery
 * picker resolves a chosen image URI to a file path and prints it.
 */
package qlx.kyra;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateDB extends Activity {

	// File url to send data
	String file_url;
	String file_url1;
	// progress bar info
	ProgressDialog progressBar;
	ProgressBar pb;

	public UpdateDB() {
	}
	EditText itemcode, name,country,currency,whole,wholebox,alcohol,stock;
	String textitemcode, textname,textcountry,textcurrency,textphoto,textwholebox,textwholep;
	/**
	 * The fields ending in 1 hold the trimmed raw text and the unsuffixed ones its encoded form,
	 * which is what file_url is built from.
	 */
	String textitemcode1, textname1,textcountry1,textcurrency1,textphoto1,textwholebox1,textwholep1;
	

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.updatedb);

		itemcode = (EditText) findViewById(R.id.editText2);
		name = (EditText) findViewById(R.id.EditText01);
		country = (EditText) findViewById(R.id.EditText05);
		currency = (EditText) findViewById(R.id.edifm);
		// The field-to-parameter mapping is fixed by these ids: whole (edicurrency) feeds
		// WholesalePrice, wholebox (ediwp) the 10-box price, and currency (edifm) feeds Currency.
		whole = (EditText) findViewById(R.id.edicurrency);
		wholebox = (EditText) findViewById(R.id.ediwp);
		
		
		Button updatphoto = (Button) findViewById(R.id.edihr);
		
		
		
		Button cancel = (Button) findViewById(R.id.cancel);
		Button update = (Button) findViewById(R.id.up);

		// Starts WineDatabase without a dialog and without finishing this activity.
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(UpdateDB.this, WineDatabase.class);
				startActivity(in);
				
				
			}
		});
		
		
		
		update.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// Shown only until execute runs onPreExecute, which dismisses and replaces it.
				progressBar = new ProgressDialog(UpdateDB.this);
            	progressBar.setCancelable(true);
            	progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				                progressBar.setMessage("Loading....");
				                progressBar.show();
				
				
				
				// Each value is trimmed and then encoded; an empty field still sends its key with
				// an empty value.
				textitemcode1 = itemcode.getText().toString().trim();
				textitemcode = encodeParam(textitemcode1);
				textname1 = name.getText().toString().trim();
				textname = encodeParam(textname1);
				
				textcountry1 = country.getText().toString().trim();
				textcountry = encodeParam(textcountry1);
				
				
				
				textwholep1 = whole.getText().toString().trim();
				textwholep = encodeParam(textwholep1);
				textwholebox1 = wholebox.getText().toString().trim();
				textwholebox = encodeParam(textwholebox1);
				
				textcurrency1 = currency.getText().toString().trim();
				textcurrency = encodeParam(textcurrency1);
				
				// The picture parameter always carries the fixed text "filename"; the path picked
				// in onActivityResult does not reach the URL.
				textphoto1 = "filename";
				textphoto = encodeParam(textphoto1);
				
				
				
				
				// E.g. a price of "12.50" goes out unchanged, while a currency of "HK$" becomes
				// HK%24.
				file_url = "http://winecellar.example/web_services/CreateWineDatabase.php?"
						+ "itemcode=" + textitemcode + "&name=" + textname + "&Country=" 
						+ textcountry + "&WholesalePrice=" + textwholep + "&Wholesaleprice-10box=" + textwholebox 
						+ "&Currency=" + textcurrency + "&picture=" + textphoto;
						
				
				// onPreExecute has already run by the time execute returns, so the dialog is
				// swapped before the log line below.
				new AsynDemo().execute(file_url);
			 
				Log.d("this is link", file_url);
				
				
			
				
			}
	});

	}
 

	/**
	 * Spaces end up as %20 rather than the "+" URLEncoder gives, e.g. "Rioja Alta" becomes
	 * "Rioja%20Alta"; UTF-8 is always supported, so the catch only satisfies the checked
	 * exception.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The View parameter suits a handler named by android:onClick in a layout.
	 */
	public void browse(View v) {
		openGallery(SELECT_FILE1);
	}

	/**
	 * Links the chooser request to the check in onActivityResult.
	 */
	final int SELECT_FILE1 = 2;

	public void openGallery(int req_code) {

		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(
				Intent.createChooser(intent, "Select file to upload "), req_code);

	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Other result codes, such as a cancelled chooser, are ignored.
		if (resultCode == Activity.RESULT_OK) {
			Uri selectedImageUri = data.getData();

	
			if (requestCode == SELECT_FILE1) {
				// getPath may give null when the provider has no DATA column.
				String selectedPath1 = getPath(selectedImageUri);
				System.out.println("selectedPath1 : " + selectedPath1);
			}

		}
	}

	/**
	 * Gives null when the URI resolves to no row or to no DATA column, as a document provider's
	 * may.
	 */
	public String getPath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		// Left-to-right checks keep a null cursor from being used, and the column test means
		// getColumnIndexOrThrow below cannot throw.
		if (cursor == null || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0 || cursor.getCount() == 0) return null;
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	/**
	 * Goes to the same screen as the cancel button listener; its View parameter fits an
	 * android:onClick handler.
	 */
	public void Cancel(View v) {
		
		Intent in = new Intent( UpdateDB.this, WineDatabase.class);
		startActivity(in);
		
	}
	
	/**
	 * Background task that sends the query and shows a progress dialog until the reply is handled
	 * */
	public class AsynDemo extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected JSONObject doInBackground(String... f_url) {

			try {
				// A malformed URL is just printed; the fetch then logs its failure.
				new URL(f_url[0]);
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			}

			// The result becomes onPostExecute's json argument on the UI thread.
			return JSONfunctions.getJSONfromURL(f_url[0]);
		}

		/**
		 * After completing background task
		 * **/
		
		protected void onPostExecute(JSONObject json) {

			super.onPostExecute(json);
			// This class has no onStop, so this dismiss, placed before the status is read, is what
			// closes the spinner on every outcome.
			progressBar.dismiss();
  				   try{
  						  
  					// A missing status key throws JSONException and is handled like a 400;
  					// getString coerces a numeric 200 to match too.
  					String msg = json.getString("status");
  					if(msg.equalsIgnoreCase("400"))
  					{
  						Toast.makeText(getApplicationContext(), "Sorry!! Please try again", Toast.LENGTH_LONG).show();
  					}else if(msg.equalsIgnoreCase("200"))
  					{
  						Toast.makeText(getApplicationContext(), "Data inserted successfully", Toast.LENGTH_LONG).show();
  						Intent in = new Intent(UpdateDB.this, Home.class);
  						startActivity(in);
  					
  					}
  					else{
  						Toast.makeText(getApplicationContext(), "Data Insuffecient ", Toast.LENGTH_LONG).show();
  					}
  					}
  					catch (JSONException e) {
  						 Log.e("log_tag", "Error parsing data "+e.toString());
  						 Toast.makeText(getApplicationContext(), "Sorry!! Please try again", Toast.LENGTH_LONG).show();
  					}
		}
		
		
		/**
		 * Runs on the UI thread before doInBackground; closes the dialog the click showed and
		 * replaces it in progressBar.
		 */
		protected void onPreExecute() {
			super.onPreExecute();
			progressBar.dismiss();
			
			// Reassigned so that onPostExecute dismisses this dialog rather than the one the click
			// showed.
			progressBar = new ProgressDialog(UpdateDB.this);
			progressBar.setCancelable(true);
			progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			                progressBar.setMessage("Loading....");
			                progressBar.show();

		}

	}

}
