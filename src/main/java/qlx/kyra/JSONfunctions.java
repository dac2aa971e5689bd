package qlx.kyra;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a web service URL with a GET and returns its reply parsed as JSON, or null when the
 * fetch or the parse fails.
 */
public class JSONfunctions {

	public static JSONObject getJSONfromURL(String url) {
		StringBuilder result = new StringBuilder();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				result.append(line).append("\n");
			}
			reader.close();
		} catch (IOException e) {
			Log.e("log_tag", "Error in http connection " + e.toString());
			return null;
		}
		try {
			return new JSONObject(result.toString());
		} catch (JSONException e) {
			Log.e("log_tag", "Error parsing data " + e.toString());
			return null;
		}
	}
}
