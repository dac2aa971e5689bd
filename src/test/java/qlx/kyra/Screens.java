package qlx.kyra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Drives the app's screens under Robolectric, against the stub web services. */
final class Screens {

	static <T extends Activity> T start(Class<T> screen) {
		return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Asserts that the app has just started {@code screen}, and starts it as the app asked. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		return start(screen, opened(from, screen));
	}

	static Intent opened(Activity from, Class<?> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Taps the row of listView1 that shows {@code row}. */
	static void tap(Activity screen, String row) {
		ListView list = (ListView) screen.findViewById(R.id.listView1);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (row.equals(adapter.getItem(i))) {
				list.performItemClick(adapter.getView(i, null, list), i, i);
				return;
			}
		}
		fail("no row " + row);
	}

	/** A value no earlier run of the stub has stored. */
	static String unique(String prefix) {
		return prefix + System.nanoTime();
	}
}
