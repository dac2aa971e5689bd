package qlx.kyra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static qlx.kyra.Screens.*;

import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wine list with its detail screen, and adding a wine. */
@RunWith(RobolectricTestRunner.class)
public class WineTest {

	/** Fills the add-a-wine form, opened from the wine list, and sends it. */
	static UpadateWine addWine(String itemCode, String name) {
		WineDen den = start(WineDen.class);
		click(den, R.id.button1);
		UpadateWine form = next(den, UpadateWine.class);
		type(form, R.id.editText2, itemCode);
		type(form, R.id.EditText01, name);
		((Spinner) form.findViewById(R.id.EditText02)).setSelection(1);
		type(form, R.id.EditText03, "Merlot");
		type(form, R.id.EditText04, "France");
		type(form, R.id.EditText05, "12.5");
		type(form, R.id.EditText06, "750 ml");
		type(form, R.id.Edit, "2019");
		type(form, R.id.EditYear, "6 x 750 ml");
		type(form, R.id.alco, "Lamb & duck");
		type(form, R.id.edigv, "Bordeaux");
		type(form, R.id.tn, "Dark fruit, 50% oak");
		type(form, R.id.edifm, "A");
		type(form, R.id.edihr, "Gold");
		type(form, R.id.edistock, "12");
		type(form, R.id.editText1, "merlot.png");
		click(form, R.id.up);
		return form;
	}

	@Test
	public void addWineFromTheWineList() {
		UpadateWine form = addWine(unique("W"), "Chateau Test/Bordeaux Blend");
		assertEquals("Data inserted successfully", toast());
		assertFalse(spinning());
		opened(form, Home.class);

		click(form, R.id.cancel);
		opened(form, WineDen.class);
		click(form, R.id.button1);
		Intent chooser = shadowOf(form).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		pickDocumentImage(form, chooser);
	}

	@Test
	public void wineListOpensTheDetailOfAWine() {
		String code = unique("W");
		String name = unique("Chateau ");
		addWine(code, name + "/Bordeaux Blend");

		Home home = start(Home.class);
		click(home, R.id.Button02);
		WineDen den = next(home, WineDen.class);
		tap(den, name + "/Bordeaux Blend");
		cover(den);
		assertFalse(latestDialog().isShowing());
		WineDetail detail = next(den, WineDetail.class);
		assertEquals(name, text(detail, R.id.textView11));
		assertEquals("Bordeaux Blend", text(detail, R.id.textView19));
		assertEquals(code, text(detail, R.id.textView2));
		assertEquals("White", text(detail, R.id.TextView05));
		assertEquals("Merlot", text(detail, R.id.TextView06));
		assertEquals("France", text(detail, R.id.Tgv));
		assertEquals("13%", text(detail, R.id.textView8));
		assertEquals("750 ml", text(detail, R.id.textView18));
		assertEquals("2019", text(detail, R.id.textView6));
		assertEquals("6 x 750 ml", text(detail, R.id.TextView01));
		assertEquals("Lamb & duck", text(detail, R.id.textView4));
		assertEquals("Bordeaux", text(detail, R.id.Treg));
		assertEquals("Dark fruit, 50% oak", text(detail, R.id.tn));
		assertEquals("A", text(detail, R.id.textView10));
		assertEquals("Gold", text(detail, R.id.hono));
		assertEquals("12", text(detail, R.id.sto));

		den.onBackPressed();
		opened(den, Home.class);
	}

	@Test
	public void refusedWinesAndANameWithoutSlash() {
		String code = unique("W");
		String name = unique("Plain ");
		opened(addWine(code, name), Home.class);
		UpadateWine again = addWine(code, "Another");
		assertEquals("Sorry!! Please try again", toast());
		assertNull(shadowOf(again).getNextStartedActivity());
		addWine("", "Nameless");
		assertEquals("Data Insuffecient ", toast());

		WineDen den = start(WineDen.class);
		tap(den, name);
		WineDetail detail = next(den, WineDetail.class);
		assertEquals(name, text(detail, R.id.textView11));
		assertEquals("", text(detail, R.id.textView19));

		offline(() -> assertEquals(0, rows(start(WineDen.class))));
	}
}
