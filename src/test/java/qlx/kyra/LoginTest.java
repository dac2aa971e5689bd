package qlx.kyra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static qlx.kyra.Screens.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in against the stub's accounts file, and Home's buttons. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	static MainActivity logIn(String user, String password) {
		MainActivity login = start(MainActivity.class);
		type(login, R.id.editText1, user);
		type(login, R.id.editText2, password);
		click(login, R.id.imageView1);
		return login;
	}

	@Test
	public void staffAccountLogsInToHome() {
		MainActivity login = start(MainActivity.class);
		type(login, R.id.editText1, "staff");
		type(login, R.id.editText2, "merlot42");
		login.findViewById(R.id.imageView1).performClick();
		// the screen is free while the request runs: no answer yet, the spinner up
		assertNull(toast());
		assertTrue(latestDialog().isShowing());
		settle();
		assertEquals("Login Successfully", toast());
		assertFalse(spinning());
		next(login, Home.class);
	}

	@Test
	public void wrongPasswordOrBlankFieldStaysOnTheLoginScreen() {
		MainActivity login = logIn("staff", "wrong");
		assertEquals("User Name and Password is Incorrect", toast());
		assertNull(shadowOf(login).getNextStartedActivity());

		login = logIn("staff", "");
		assertEquals("Data Insuffecient ", toast());
		assertNull(shadowOf(login).getNextStartedActivity());

		offline(() -> logIn("staff", "merlot42"));
		assertEquals("Sorry!! Please try again", toast());
	}

	@Test
	public void homeButtonsOpenTheirScreens() {
		Home home = start(Home.class);
		click(home, R.id.Button01);
		opened(home, MainActivity.class);
		click(home, R.id.Button02);
		opened(home, WineDen.class);
		click(home, R.id.Button03);
		opened(home, WineDatabase.class);
		click(home, R.id.button1);
		opened(home, UserList.class);
	}
}
