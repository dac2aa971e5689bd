/*
 * Collects a wine's details from a form of text fields and a type spinner, URL-encodes them into
 * the query string of a GET request to a CreateWineInfo web service, and reports the JSON reply. A
 * click on the update button shows a progress dialog, reads and encodes every field, and starts
 * AsynDemo. The task's onPreExecute replaces that dialog, doInBackground fetches the reply off the
 * UI thread, and onPostExecute dismisses the dialog and branches on the reply's status. The
 * progressBar field is shared by the click handlers, the task and onStop, which dismisses
 * whichever dialog it holds last. A gallery picker resolves a chosen image URI to a file path and
 * prints it.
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
import android.widget.Spinner;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class UpadateWine  extends Activity {

	// File url to send data
	String file_url;
	String file_url1;
	// progress bar info
	ProgressDialog progressBar;
	ProgressBar pb;

	public UpadateWine() {
	}

	/**
	 * All are bound once in onCreate; the text of brow is what goes out as the Picture parameter.
	 */
	EditText itemcode, name,grape,country,alcohol,volume,year,packing,food,region,tasting,grade,honour,stock,brow;
	/**
	 * The fields ending in 1 hold each trimmed raw value and the unsuffixed ones its encoded form,
	 * which is what file_url is built from; every update click rewrites both.
	 */
	String textitemcode, textname,textgrape,textcountry,textalcohol,textvolume,textyear,textpacking,textfood,textregion,texthonour,textstock,textphoto,texttasting,textgrade;
	String textitemcode1, textname1,textgrape1,textcountry1,textalcohol1,textvolume1,textyear1,textpacking1,textfood1,textregion1,texthonour1,textstock1,textphoto1,texttasting1,textgrade1;
	Spinner type;
	String winetype, winetype1;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.updatewine);

		itemcode = (EditText) findViewById(R.id.editText2);
		name = (EditText) findViewById(R.id.EditText01);
		type = (Spinner) findViewById(R.id.EditText02);
		grape = (EditText) findViewById(R.id.EditText03);
		country = (EditText) findViewById(R.id.EditText04);
		alcohol = (EditText) findViewById(R.id.EditText05);
		volume = (EditText) findViewById(R.id.EditText06);
		year = (EditText) findViewById(R.id.Edit);
		packing = (EditText) findViewById(R.id.EditYear);
		food = (EditText) findViewById(R.id.alco);
		region = (EditText) findViewById(R.id.edigv);
		tasting = (EditText) findViewById(R.id.tn);
		grade = (EditText) findViewById(R.id.edifm);
		honour = (EditText) findViewById(R.id.edihr);
		stock = (EditText) findViewById(R.id.edistock);
		brow = (EditText) findViewById(R.id.editText1);
		
		Button updatphoto = (Button) findViewById(R.id.button1);
		
		
		Button cancel = (Button) findViewById(R.id.cancel);
		Button update = (Button) findViewById(R.id.up);

		// No finish() is called, so this activity stays on the back stack under WineDen, and
		// onStop dismisses the spinner shown here once the new activity covers it.
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(UpadateWine.this, WineDen.class);
				
				progressBar = new ProgressDialog(UpadateWine.this);
				progressBar.setCancelable(true);
				progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				                progressBar.setMessage("Loading....");
				                progressBar.show();
				startActivity(in);
				
				
			}
		});
		
		
		
		update.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				 
				
				// The dialog goes up before the fields are read; AsynDemo.onPreExecute dismisses
				// and replaces it, so it only covers the time until execute is called.
				progressBar = new ProgressDialog(UpadateWine.this);
            	progressBar.setCancelable(true);
            	progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				                progressBar.setMessage("Loading....");
				                progressBar.show();
				
				// The spinner text is encoded later, inline, where the URL is built.
				winetype = type.getSelectedItem().toString();
				// Each field is trimmed and then encoded; an empty field still sends its key with
				// an empty value, e.g. "&Year=".
				textitemcode1 = itemcode.getText().toString().trim();
				textitemcode = encodeParam(textitemcode1);
				textname1 = name.getText().toString().trim();
				textname = encodeParam(textname1);
				
				textgrape1 = grape.getText().toString().trim();
				textgrape = encodeParam(textgrape1);
				textcountry1 = country.getText().toString().trim();
				textcountry = encodeParam(textcountry1);
				
				textalcohol1 = alcohol.getText().toString().trim();
				textalcohol = encodeParam(textalcohol1);
				textvolume1 = volume.getText().toString().trim();
				textvolume = encodeParam(textvolume1);
				
				textyear1 = year.getText().toString().trim();
				textyear = encodeParam(textyear1);
				textpacking1 = packing.getText().toString().trim();
				textpacking = encodeParam(textpacking1);
				
				textfood1 = food.getText().toString().trim();
				textfood = encodeParam(textfood1);
				textregion1 = region.getText().toString().trim();
				textregion = encodeParam(textregion1);
				
				texttasting1 = tasting.getText().toString().trim();
				texttasting = encodeParam(texttasting1);
				textgrade1 = grade.getText().toString().trim();
				textgrade = encodeParam(textgrade1);
				
				textstock1 = stock.getText().toString().trim();
				textstock = encodeParam(textstock1);
				textphoto1 = brow.getText().toString().trim();
				textphoto = encodeParam(textphoto1);
				
				
				texthonour1 = honour.getText().toString().trim();
				texthonour = encodeParam(texthonour1);
				
				// Values are already encoded and keys are literal; e.g. a name of "Château
				// Margaux" goes out as name=Ch%C3%A2teau%20Margaux, since â is the two UTF-8 bytes
				// C3 A2.
				file_url = "http://winecellar.example/web_services/CreateWineInfo.php?"
						+ "itemcode=" + textitemcode + "&name=" + textname + "&Types=" 
						+ encodeParam(winetype) + "&Stock(box)=" + textstock + "&GrapeVariety=" + textgrape + "&Country=" + textcountry 
						+ "&AlocoholPercentage=" + textalcohol + "&Volume=" + textvolume + "&Year=" + textyear 
						+ "&Packing=" + textpacking
						+ "&FoodMatches=" + textfood + "&Region=" + textregion + "&TastingNote=" + texttasting
						+ "&Honour=" + texthonour
						+ "&Grade=" + textgrade + "&Picture=" + textphoto;

				Log.d("Message", file_url);
				
				// execute runs onPreExecute at once on this UI thread and then doInBackground on a
				// worker thread.
				new AsynDemo().execute(file_url);
				
				
				
			}
	});

	}
 

	/**
	 * URLEncoder produces form encoding, where a space becomes "+"; the replace turns that into
	 * "%20". A plus typed by the user is already "%2B" by then, so it is untouched: "a+b c" gives
	 * "a%2Bb+c" and then "a%2Bb%20c". Every Java platform must support UTF-8, so the catch only
	 * satisfies the checked exception.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The View parameter gives the signature Android requires of a handler named by
	 * android:onClick in a layout.
	 */
	public void browse(View v) {
		openGallery(SELECT_FILE1);
	}

	/**
	 * Request code that ties the chooser started in openGallery to the check in onActivityResult.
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

		// Any other result code, such as the user backing out of the chooser, is ignored.
		if (resultCode == Activity.RESULT_OK) {
			Uri selectedImageUri = data.getData();

			if (requestCode == SELECT_FILE1) {
				// May be null when the provider exposes no DATA column for the URI.
				String selectedPath1 = getPath(selectedImageUri);
				System.out.println("selectedPath1 : " + selectedPath1);
			}

		}
	}

	/**
	 * Gives null when the URI resolves to no row or to no DATA column, as a document provider's
	 * may. managedQuery ties the cursor to this activity's lifecycle.
	 */
	public String getPath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		// The checks run left to right, so a null cursor is never dereferenced; getColumnIndex
		// gives -1 for an absent column, which means the getColumnIndexOrThrow below cannot throw.
		if (cursor == null || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0 || cursor.getCount() == 0) return null;
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		// A fresh cursor sits before its first row; only that first row is read.
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// progressBar stays null until a click or the task creates a dialog, hence the guard.
		if (progressBar != null) progressBar.dismiss();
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

			// The returned object becomes the json argument of onPostExecute on the UI thread.
			return JSONfunctions.getJSONfromURL(f_url[0]);
		}

		/**
		 * After completing background task
		 * **/
		
		protected void onPostExecute(JSONObject json) {

			super.onPostExecute(json);
			// Dismissed before the status is read, so the spinner closes on every outcome.
			progressBar.dismiss();
 				   try{
 						  
 					// A reply without a status key throws JSONException and is handled like a 400;
 					// getString coerces a numeric value, so both 200 and "200" match.
 					String msg = json.getString("status");
 					if(msg.equalsIgnoreCase("400"))
 					{
 						Toast.makeText(getApplicationContext(), "Sorry!! Please try again", Toast.LENGTH_LONG).show();
 					}else if(msg.equalsIgnoreCase("200"))
 					{
 						Toast.makeText(getApplicationContext(), "Data inserted successfully", Toast.LENGTH_LONG).show();
 						// Only a 200 reply leaves this screen, for Home.
 						Intent in = new Intent(UpadateWine.this, Home.class);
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
			
			// After this assignment onPostExecute and onStop dismiss the new dialog, since the
			// field no longer refers to the one the click showed.
			progressBar = new ProgressDialog(UpadateWine.this);
			progressBar.setCancelable(true);
			progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			                progressBar.setMessage("Loading....");
			                progressBar.show();

		}

	}

}
