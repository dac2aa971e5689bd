package qlx.kyra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static qlx.kyra.Screens.*;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The member list with a member's details, and adding a member. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

	/** Opens the add-a-member form from the member list. */
	static UpdateUser openForm() {
		UserList members = start(UserList.class);
		click(members, R.id.button1);
		return next(members, UpdateUser.class);
	}

	/** Fills the add-a-member form and sends it. */
	static UpdateUser addMember(String first, String last) {
		UpdateUser form = openForm();
		type(form, R.id.EditText07, first);
		type(form, R.id.ediln, last);
		type(form, R.id.EditText04, "2 Cellar Rd");
		type(form, R.id.EditText03, "Hobart");
		type(form, R.id.newaddress, "TAS");
		type(form, R.id.EditText05, "7000");
		type(form, R.id.EditText06, "Australia");
		type(form, R.id.EditText02, "0400 333 444");
		type(form, R.id.Edit, "03 6200 0000");
		type(form, R.id.edigv, "bo@example.org");
		click(form, R.id.update);
		return form;
	}

	@Test
	public void addMemberWithABirthDate() {
		UpdateUser form = openForm();
		click(form, R.id.button1);
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		DatePicker picker = dialog.getDatePicker();
		Calendar today = Calendar.getInstance();
		assertEquals(today.get(Calendar.YEAR), picker.getYear());
		assertEquals(today.get(Calendar.MONTH), picker.getMonth());
		assertEquals(today.get(Calendar.DAY_OF_MONTH), picker.getDayOfMonth());
		dialog.updateDate(1990, 4, 17);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("5/17/1990 ", text(form, R.id.EditText01));

		type(form, R.id.EditText07, "Bo");
		type(form, R.id.ediln, unique("Add"));
		click(form, R.id.update);
		assertEquals("Data inserted successfully", toast());
		assertFalse(spinning());
		opened(form, Home.class);
		click(form, R.id.cancel);
		opened(form, UserList.class);
	}

	@Test
	public void memberListOpensAMember() {
		String last = unique("List");
		addMember("Bo", last);

		Home home = start(Home.class);
		click(home, R.id.button1);
		UserList members = next(home, UserList.class);
		tap(members, "Bo " + last);
		cover(members);
		assertFalse(latestDialog().isShowing());
		UserListView member = next(members, UserListView.class);
		assertEquals("Bo " + last, text(member, R.id.EditText07));
		assertEquals("2 Cellar Rd", text(member, R.id.edigvv));
		assertEquals("Hobart", text(member, R.id.EditText03));
		assertEquals("TAS", text(member, R.id.newaddress));
		assertEquals("7000", text(member, R.id.TextView10));
		assertEquals("Australia", text(member, R.id.EditText05));
		assertEquals("0400 333 444", text(member, R.id.EditText02));
		assertEquals("03 6200 0000", text(member, R.id.EditText06));
		assertEquals("bo@example.org", text(member, R.id.Edit));
	}

	@Test
	public void blankNameIsRefused() {
		UpdateUser form = addMember("Bo", "");
		assertEquals("Data Insuffecient ", toast());
		assertNull(shadowOf(form).getNextStartedActivity());

		offline(() -> {
			assertEquals(0, rows(start(UserList.class)));
			addMember("Bo", "Offline");
		});
		assertEquals("Sorry!! Please try again", toast());
	}
}
