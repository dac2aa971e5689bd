package qlx.kyra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher activity opens the login screen after about three seconds. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsSplashThenTheLoginScreen() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("qlx.kyra");
		assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
		assertNotNull(splash.findViewById(android.R.id.content));

		Thread.sleep(3600);
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		Activity login = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertNotNull(login.findViewById(R.id.editText1));
		assertNotNull(login.findViewById(R.id.editText2));
		assertNotNull(login.findViewById(R.id.imageView1));
	}
}
