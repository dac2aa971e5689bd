/*
 * Shows one customer's details in text views, taking every value from the extras that UserList
 * puts on its intent.
 */
package qlx.kyra;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public class UserListView extends Activity {


	TextView fname,lname,dob,street,city,state,pin,country,mob,fax,email;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo);
		
		fname = (TextView) findViewById(R.id.EditText07);
		lname = (TextView) findViewById(R.id.textView3);
		dob = (TextView) findViewById(R.id.EditText01);
		street = (TextView) findViewById(R.id.edigvv);
		city = (TextView) findViewById(R.id.EditText03);
		state = (TextView) findViewById(R.id.newaddress);
		pin = (TextView) findViewById(R.id.TextView10);
		country = (TextView) findViewById(R.id.EditText05);
		mob = (TextView) findViewById(R.id.EditText02);
		fax = (TextView) findViewById(R.id.EditText06);
		email = (TextView) findViewById(R.id.Edit);
		Button cancel = (Button) findViewById(R.id.cancel);
		Button update = (Button) findViewById(R.id.up);
		
		String name = getIntent().getStringExtra("fname");
		String laname = getIntent().getStringExtra("lname");
		
		// First and last name share one view; a missing "lname" extra makes it read the first name
		// followed by " null".
		fname.setText(name +" "+laname);
		// Birth date always shows "N/A"; the "dob" extra sent by UserList is not read.
		dob.setText("N/A");
		// The remaining views read the keys UserList writes, with "pincode" holding the postal
		// code; a missing key gives null from getStringExtra.
		street.setText(getIntent().getStringExtra("street"));
		city.setText(getIntent().getStringExtra("city"));
		state.setText(getIntent().getStringExtra("state"));
		pin.setText(getIntent().getStringExtra("pincode"));
		country.setText(getIntent().getStringExtra("country"));
		mob.setText(getIntent().getStringExtra("phone"));
		fax.setText(getIntent().getStringExtra("fax"));
		email.setText(getIntent().getStringExtra("email"));
		
	}
	
}
