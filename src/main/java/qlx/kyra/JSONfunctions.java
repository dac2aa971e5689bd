package qlx.kyra;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a web service URL with a GET and returns its reply parsed as JSON, or an empty object
 * when the fetch or the parse fails, so that the callers' JSONException handling covers a failure.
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
			return new JSONObject();
		}
		try {
			return new JSONObject(result.toString());
		} catch (JSONException e) {
			Log.e("log_tag", "Error parsing data " + e.toString());
			return new JSONObject();
		}
	}
}
