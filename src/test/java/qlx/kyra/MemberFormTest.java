package qlx.kyra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static qlx.kyra.Screens.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the login screen: forgotten password and registering as a member. */
@RunWith(RobolectricTestRunner.class)
public class MemberFormTest {

	static ForgotPwd forgot(String user) {
		MainActivity login = start(MainActivity.class);
		click(login, R.id.textView4);
		ForgotPwd forgot = next(login, ForgotPwd.class);
		type(forgot, R.id.editText1, user);
		click(forgot, R.id.imageView1);
		return forgot;
	}

	static MemberForm register(String first, String last) {
		MainActivity login = start(MainActivity.class);
		click(login, R.id.textView5);
		MemberForm form = next(login, MemberForm.class);
		type(form, R.id.editText1, first);
		type(form, R.id.editText2, last);
		type(form, R.id.editText3, "ann@example.org");
		type(form, R.id.editText4, "0400 111 222");
		type(form, R.id.editText5, "1 Vine St");
		type(form, R.id.editText6, "Adelaide");
		type(form, R.id.editText7, "Australia");
		click(form, R.id.button2);
		return form;
	}

	@Test
	public void forgottenPasswordOfAKnownUser() {
		forgot("staff");
		assertEquals("Your password has been sent to you", toast());
	}

	@Test
	public void registeredMemberShowsInTheMemberList() {
		String last = unique("Reg");
		MemberForm form = register("Ann", last);
		assertEquals("Data inserted successfully", toast());
		assertTrue(form.isFinishing());

		UserList members = start(UserList.class);
		tap(members, "Ann " + last);
		UserListView member = next(members, UserListView.class);
		assertEquals("Adelaide", text(member, R.id.EditText03));
	}

	@Test
	public void unknownOrBlankUserAndBlankMemberName() {
		forgot("nobody");
		assertEquals("User Name does not exist", toast());
		forgot(" ");
		assertEquals("Data Insuffecient ", toast());

		MemberForm form = register("Ann", "");
		assertEquals("Data Insuffecient ", toast());
		assertFalse(form.isFinishing());
	}
}
