package qlx.kyra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Drives the app's screens under Robolectric, against the stub web services. */
final class Screens {

	/** Runs the screens' background tasks, when {@link #settle()} lets it. */
	static final PausedExecutorService background = new PausedExecutorService();
	static final Map<Activity, ActivityController<?>> controllers = new WeakHashMap<>();

	static <T extends Activity> T start(Class<T> screen) {
		return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		ShadowPausedAsyncTask.overrideExecutor(background);
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		controllers.put(controller.get(), controller);
		settle();
		return controller.get();
	}

	/** Lets the background tasks finish and the screens handle what they bring back. */
	static void settle() {
		do {
			background.runAll();
			shadowOf(Looper.getMainLooper()).idle();
		} while (background.hasQueuedTasks());
	}

	/** Pauses and stops {@code screen}, as the screen it opened does when it covers it. */
	static void cover(Activity screen) {
		controllers.get(screen).pause().stop();
	}

	static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Whether any dialog, such as a loading spinner, is still up. */
	static boolean spinning() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				return true;
			}
		}
		return false;
	}

	/** Runs {@code steps} with the web services out of reach. */
	static void offline(Runnable steps) {
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1");
		try {
			steps.run();
		} finally {
			System.setProperty("http.proxyPort", port);
		}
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
		settle();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** How many rows listView1 shows. */
	static int rows(Activity screen) {
		return ((ListView) screen.findViewById(R.id.listView1)).getCount();
	}

	/** Answers the chooser {@code form} opened with a document provider's image: no file path. */
	static void pickDocumentImage(Activity form, Intent chooser) {
		shadowOf(form).receiveResult(chooser, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://com.android.providers.media.documents/document/image%3A7")));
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
