/*
 * Shows one wine's details from the Intent extras set by WineDen and loads its picture in the
 * background. onCreate fills each TextView from an extra, splits the document name across two
 * views and rounds the alcohol value to a whole percent. It also starts an anonymous subclass of
 * AsynDemo to download the image. AsynDemo only handles the spinner, showing progressBar before
 * the download and dismissing it after, while the subclass fetches the bitmap and sets it.
 */
package qlx.kyra;

import android.app.Activity;
import android.app.ProgressDialog;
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

public class WineDetail extends Activity {
	private ProgressDialog progressBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		
		TextView doc=(TextView)findViewById(R.id.textView11);
		TextView itemcode=(TextView)findViewById(R.id.textView2);
		TextView year=(TextView)findViewById(R.id.textView6);
		TextView alcohol=(TextView)findViewById(R.id.textView8);
		TextView grade=(TextView)findViewById(R.id.textView10);
		TextView volume=(TextView)findViewById(R.id.textView18);
		TextView packing=(TextView)findViewById(R.id.TextView01);
		TextView food=(TextView)findViewById(R.id.textView4);
		TextView type=(TextView)findViewById(R.id.TextView05);
		TextView grapevar=(TextView)findViewById(R.id.TextView06);
		TextView china=(TextView)findViewById(R.id.textView19);
		TextView country=(TextView)findViewById(R.id.Tgv);
		TextView region=(TextView)findViewById(R.id.Treg);
		TextView honour=(TextView)findViewById(R.id.hono);
		TextView stock=(TextView)findViewById(R.id.sto);
		TextView taste=(TextView)findViewById(R.id.tn);
		
		// Holds the entry id passed by WineDen, which names the image file under the upload path.
		String photoid=getIntent().getStringExtra("photo");
		String photo="http://wines.example/app/upload/";
		String url = photo+photoid ;
		final ImageView image = (ImageView) findViewById(R.id.view1); 
		// Loads the image in the background while the spinner shows. A bad URL or an IO failure
		// is only logged and leaves the image unset.
		new AsynDemo() {
			// Written on the worker thread and read in onPostExecute, which AsyncTask runs after
			// doInBackground returns. It stays null if the download fails.
			Bitmap bitmap;
			protected Void doInBackground(String... f_url) {
				try {
					InputStream in = (InputStream)new URL(f_url[0]).getContent();
					// decodeStream returns null for data it cannot decode, which leaves the
					// ImageView empty.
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
				// Calling super first dismisses the spinner before the bitmap is shown.
				super.onPostExecute(result);
				image.setImageBitmap(bitmap);
			}
		}.execute(url);
				
				
				
		String document=getIntent().getStringExtra("document");
		// Splits on "/": "Name/Other" gives "Name" and "Other". Text after a second "/" is
		// dropped. "Name/" gives one part, because split drops trailing empty strings, so the
		// second part falls back to "".
		String[] parts=document.split("/");
		// the part after "/" is optional
		doc.setText(parts[0]);
		china.setText(parts.length>1 ? parts[1] : "");
		
		itemcode.setText(getIntent().getStringExtra("item code"));
		year.setText(getIntent().getStringExtra("Year"));
		// parseFloat needs a numeric string. For example "12.6" rounds to 13 and "12.5" also
		// rounds to 13, both shown as "13%".
		float alco=Float.parseFloat(getIntent().getStringExtra("Alco"));
		String new_alco=Integer.toString(Math.round(alco));
		alcohol.setText(new_alco+"%");
		grade.setText(getIntent().getStringExtra("Grade"));
		volume.setText(getIntent().getStringExtra("Volume"));
		packing.setText(getIntent().getStringExtra("Packing"));
		food.setText(getIntent().getStringExtra("Food Matches"));
		type.setText(getIntent().getStringExtra("Type"));
		grapevar.setText(getIntent().getStringExtra("gradvar"));
		honour.setText(getIntent().getStringExtra("Honour"));
		country.setText(getIntent().getStringExtra("country address"));
		region.setText(getIntent().getStringExtra("Address City"));
		taste.setText(getIntent().getStringExtra("Description"));
		stock.setText(getIntent().getStringExtra("Stock"));
		food.setText(getIntent().getStringExtra("Food Matches"));
	}
	
	/**
	 * Abstract so each caller supplies doInBackground, while this class wraps it with the spinner.
	 */
	public abstract class AsynDemo extends AsyncTask<String, Void, Void> {
	
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressBar.dismiss();


		}

		protected void onPreExecute() {
			super.onPreExecute();
			// Kept in the activity's field so onPostExecute dismisses the same dialog it showed.
			progressBar = new ProgressDialog(WineDetail.this);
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
