package qlx.kyra;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Shows one entry from the extras that WineDatabase puts on the intent.
 */
public class Winedb extends Activity {
	private ProgressDialog progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.winedatabasedetail);

		TextView fname = (TextView) findViewById(R.id.textView11);
		TextView lname = (TextView) findViewById(R.id.textView19);
		TextView item = (TextView) findViewById(R.id.textView18);
		TextView stock = (TextView) findViewById(R.id.TextView01);
		TextView currency = (TextView) findViewById(R.id.TextView03);
		TextView alco = (TextView) findViewById(R.id.TextView04);
		findViewById(R.id.view1);


		String photoid = getIntent().getStringExtra("photo id");
		String photo = "http://wines.example/app/upload/";
		// The image address is the upload prefix plus the entry id passed as "photo id".
		String url = photo + photoid;

		final ImageView i = (ImageView) findViewById(R.id.imageView1);
		// Loads the image in the background while the spinner shows. A bad URL or an IO failure
		// is only logged and leaves the image unset.
		new AsynDemo() {
			Bitmap bitmap;
			protected Void doInBackground(String... f_url) {
				try {
					InputStream in = (InputStream) new URL(f_url[0]).getContent();
					bitmap = BitmapFactory.decodeStream(in);
					in.close();
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				return null;
			}
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				i.setImageBitmap(bitmap);
			}
		}.execute(url);

		String name = getIntent().getStringExtra("name");
		// "Red, Blend" gives "Red" and " Blend", keeping the leading space, and text after a
		// second comma is dropped; "Red," gives "Red" and "". A name without a comma goes wholly
		// to lname.
		if(name.contains(",")){	
		String[] parts = name.split(",", -1);
		fname.setText(parts[0]);
		lname.setText(parts[1]);
		}
	else{
			fname.setText("");
		 lname.setText(name);
	}
		
		item.setText(getIntent().getStringExtra("item code"));
		alco.setText(getIntent().getStringExtra("Alco"));
		stock.setText(getIntent().getStringExtra("stock"));
		// Always "N/A", since no currency extra is read.
		currency.setText("N/A");
		
	}

	@Override
	public void onBackPressed() {
		// Starts Home, then lets the default handling finish this activity.
		Intent in = new Intent(Winedb.this, Home.class);
		startActivity(in);

		super.onBackPressed();
	}

	/**
	 * Abstract, so only a subclass can run it. It shows a spinner from onPreExecute until
	 * onPostExecute.
	 */
	public abstract class AsynDemo extends AsyncTask<String, Void, Void> {

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressBar.dismiss();


		}

		protected void onPreExecute() {
			super.onPreExecute();
			progressBar = new ProgressDialog(Winedb.this);
			progressBar.setCancelable(true);// you can cancel it by pressing back
											// button
			progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);// style
																		// like
																		// a
																		// circular
																		// spin
																		// wheel
			progressBar.setMessage("Loading....");// set the message
			progressBar.show();// show the progressBar

		}
	}
}
