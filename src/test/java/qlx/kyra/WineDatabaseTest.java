package qlx.kyra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static qlx.kyra.Screens.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wine price database with its entry screen, and adding an entry. */
@RunWith(RobolectricTestRunner.class)
public class WineDatabaseTest {

	/** Fills the add-an-entry form, opened from the wine database, and sends it. */
	static UpdateDB addEntry(String itemCode, String name) {
		WineDatabase database = start(WineDatabase.class);
		click(database, R.id.button1);
		UpdateDB form = next(database, UpdateDB.class);
		type(form, R.id.editText2, itemCode);
		type(form, R.id.EditText01, name);
		type(form, R.id.EditText05, "Spain");
		type(form, R.id.edicurrency, "9.50");
		type(form, R.id.ediwp, "90");
		type(form, R.id.edifm, "EUR");
		click(form, R.id.up);
		return form;
	}

	@Test
	public void addEntryFromTheWineDatabase() {
		UpdateDB form = addEntry(unique("D"), "Rioja, Gran Reserva");
		assertEquals("Data inserted successfully", toast());
		assertFalse(spinning());
		opened(form, Home.class);

		click(form, R.id.cancel);
		opened(form, WineDatabase.class);
		click(form, R.id.edihr);
		pickDocumentImage(form, shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void wineDatabaseOpensAnEntry() {
		String code = unique("D");
		String name = unique("Rioja") + ", Gran Reserva";
		opened(addEntry(code, name), Home.class);

		Home home = start(Home.class);
		click(home, R.id.Button03);
		WineDatabase database = next(home, WineDatabase.class);
		tap(database, name);
		cover(database);
		assertFalse(latestDialog().isShowing());
		Winedb entry = next(database, Winedb.class);
		assertEquals(name.split(",")[0], text(entry, R.id.textView11));
		assertEquals(" Gran Reserva", text(entry, R.id.textView19));
		assertEquals(code, text(entry, R.id.textView18));
		assertEquals("N/A", text(entry, R.id.TextView03));

		entry.onBackPressed();
		opened(entry, Home.class);
	}

	@Test
	public void refusedEntriesAndANameWithoutComma() {
		String code = unique("D");
		String name = unique("Tempranillo ");
		opened(addEntry(code, name), Home.class);
		UpdateDB again = addEntry(code, "Another");
		assertEquals("Sorry!! Please try again", toast());
		assertNull(shadowOf(again).getNextStartedActivity());
		addEntry(unique("D"), "");
		assertEquals("Data Insuffecient ", toast());

		WineDatabase database = start(WineDatabase.class);
		tap(database, name);
		Winedb entry = next(database, Winedb.class);
		assertEquals("", text(entry, R.id.textView11));
		assertEquals(name, text(entry, R.id.textView19));

		String trailing = unique("Garnacha") + ",";
		opened(addEntry(unique("D"), trailing), Home.class);
		database = start(WineDatabase.class);
		tap(database, trailing);
		entry = next(database, Winedb.class);
		assertEquals(trailing.replace(",", ""), text(entry, R.id.textView11));
		assertEquals("", text(entry, R.id.textView19));

		offline(() -> assertEquals(0, rows(start(WineDatabase.class))));
	}
}
