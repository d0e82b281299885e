package cn.zhui.client3213690;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import unnamed.ServerConfig;

/** The accounts: manage account, password login, register, the user info buttons, password and username changes, SMS login, the login links. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends AppTestBase {
    /**
     * Eleven digits, the length the SMS screen demands; smsLogin also tries a seven-digit number
     * to hit that rule.
     */
    private static final String PHONE = "13800000000";
    /**
     * Ids in the order fill uses them: the username field, the password field, then the button it
     * clicks.
     */
    private static final int[] LOGIN = {R.id.login_username, R.id.login_password, R.id.login_button};

    /**
     * Every screen opens with isExtends true, and setup takes it through its lifecycle to resumed
     * before the test touches it.
     */
    private static <T extends Activity> T open(Class<T> type) { return Robolectric.buildActivity(type, new Intent().putExtra("isExtends", true)).setup().get(); }
    /**
     * Reads the "login" preferences; an absent key gives null.
     */
    private static String pref(Activity a, String key) { return a.getSharedPreferences("login", 0).getString(key, null); }
    /**
     * Blocks until the latest toast shows exactly this text.
     */
    private static void toast(String text) { waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())); }
    /**
     * Sets the first two ids' texts, then clicks the third, so the id order decides which field
     * gets which value.
     */
    private static void fill(Activity a, String one, String two, int... ids) {
        ((EditText) a.findViewById(ids[0])).setText(one);
        ((EditText) a.findViewById(ids[1])).setText(two);
        a.findViewById(ids[2]).performClick();
    }

    @Test
    public void manageAccount() {
        startApp();
        ManageAccountActivity manage = open(ManageAccountActivity.class);
        Class<?>[] screens = {ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class};
        String[] rows = {"Change username", "Change password", "Switch account", "User info"};
        // Each of the four rows must both show its label and start its matching screen with
        // isExtends true.
        for (int i = 0; i < 4; i++) {
            assertEquals(rows[i], manage.listView.getAdapter().getItem(i));
            manage.listView.performItemClick(null, i, i);
            Intent opened = shadowOf(manage).getNextStartedActivity();
            assertTrue(opened.getComponent().getClassName().equals(screens[i].getName()) && opened.getBooleanExtra("isExtends", false));
        }
    }

    @Test
    public void passwordLogin() {
        main home = startApp();
        String user = pref(home, "username"), password = pref(home, "password");
        LoginActivity screen = open(LoginActivity.class);
        // Requests counted before the blank-password try; an unchanged count proves that " " is
        // refused on the screen without reaching the server.
        int sent = server.requests.size();
        fill(screen, user, " ", LOGIN);
        assertEquals(sent, server.requests.size());
        fill(screen, user, "wrong", LOGIN);
        toast("Wrong username or password");
        // Reset so that the later assert proves this login set the flag.
        MyApplication.isLoggedIn = false;
        // A leading space before the username must still log in.
        fill(screen, " " + user, password, LOGIN);
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(MyApplication.isLoggedIn && server.users.containsKey(pref(screen, "loginstr")));
        // A second launch must reuse the stored login, so the server still holds one user and
        // ServerConfig gets that login string.
        startApp();
        assertEquals(1, server.users.size());
        assertEquals(pref(screen, "loginstr"), ServerConfig.loginString);
    }

    @Test
    public void register() {
        main home = startApp();
        open(RegActivity.class);
        // Opening the register screen alone creates the second user, and its alert must carry the
        // new username and the password stored at launch.
        waitFor(() -> server.users.size() == 2 && alert() != null);
        assertTrue(shadowOf(alert()).getMessage().toString().contains("u1002\nPassword：" + pref(home, "password")));
    }

    @Test
    public void userInfoButtons() {
        for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL}) {
            // An empty username makes the user info button offer login or register instead of
            // logout.
            startApp().getSharedPreferences("login", 0).edit().putString("username", "").commit();
            UserInfoActivity info = open(UserInfoActivity.class);
            info.findViewById(R.id.user_info_button).performClick();
            alert().getButton(button).performClick();
            waitFor(info::isFinishing);
            // The positive button leads to LoginActivity and the neutral one to RegActivity.
            assertEquals((button == AlertDialog.BUTTON_POSITIVE ? LoginActivity.class : RegActivity.class).getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void changePassword() {
        main home = startApp();
        String user = pref(home, "username"), password = pref(home, "password");
        ChangePasswordActivity screen = open(ChangePasswordActivity.class);
        int[] ids = {R.id.change_password_old, R.id.change_password_new, R.id.change_password_submit};
        fill(screen, "wrong", "new1", ids);
        toast("The old password is wrong");
        fill(screen, password, "new1", ids);
        toast("Password changed");
        // After a successful change the stored password is emptied and the screen finishes;
        // logging in with the new password must then work.
        waitFor(() -> screen.isFinishing() && pref(home, "password").isEmpty());
        LoginActivity again = open(LoginActivity.class);
        fill(again, user, "new1", LOGIN);
        waitFor(again::isFinishing);
    }

    @Test
    public void changeUsername() throws Exception {
        main home = startApp();
        // Registers one more user on the server so that its name is already taken.
        String taken = server.register("x").getString("username"), password = pref(home, "password");
        ChangeUsernameActivity screen = open(ChangeUsernameActivity.class);
        int[] ids = {R.id.change_username_name, R.id.change_username_password, R.id.change_username_submit};
        fill(screen, taken, password, ids);
        toast("That username is taken");
        fill(screen, "alice", password, ids);
        toast("Username changed");
        assertEquals("alice", pref(home, "username"));
    }

    /**
     * Home cell 28 opens the SMS login inside a plain BaseActivity.
     */
    private static BaseActivity smsScreen() { return Robolectric.buildActivity(BaseActivity.class, fromHome(28)).setup().get(); }

    @Test
    public void smsLogin() {
        BaseActivity screen = smsScreen();
        TextView send = (TextView) screen.findViewById(R.id.weshop_login_send);
        int[] ids = {R.id.weshop_login_phone, R.id.weshop_login_code, R.id.weshop_login_send};
        // With the send button as the third id, fill tries an empty number, then a seven-digit
        // one, then a valid one.
        fill(screen, "", "", ids);
        toast("Enter mobile number");
        fill(screen, "1380000", "", ids);
        toast("Mobile number must be 11 digits");
        fill(screen, PHONE, "", ids);
        // Once a code is sent, the button is disabled with a countdown and the server holds a code
        // for the phone.
        waitFor(() -> !send.isEnabled() && send.getText().toString().equals("Resend in 60s") && server.smsCodes.containsKey(PHONE));
        // Switches fill's click target from the send button to the login button.
        ids[2] = R.id.weshop_login_button;
        fill(screen, PHONE, "1", ids);
        toast("Wrong verification code");
        fill(screen, PHONE, server.smsCodes.get(PHONE), ids);
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(PHONE, server.users.get(pref(screen, "loginstr")).optString("phone"));
    }

    @Test
    public void loginLinks() throws Exception {
        BaseActivity screen = smsScreen();
        for (int link : new int[] {R.id.weshop_login_first, R.id.weshop_login_second}) {
            screen.findViewById(link).performClick();
            Intent page = shadowOf(screen).getNextStartedActivity();
            assertEquals(HtmlModeActivity.class.getName(), page.getComponent().getClassName());
            // The first link must carry the register page path and the second the terms page path.
            assertEquals(link == R.id.weshop_login_first ? "/pages/register.html" : "/pages/terms.html", ((unnamed.ActionItem) page.getSerializableExtra("ActionItem")).sourceId);
            // the page the shell loads is served, with its text
            HtmlModeActivity shell = Robolectric.buildActivity(HtmlModeActivity.class, page).setup().get();
            android.webkit.WebView web = MessagesTest.find(shell.getWindow().getDecorView(), android.webkit.WebView.class);
            waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
            // Fetches the URL the shell's WebView loaded; the "\\A" delimiter reads the whole body
            // as one token.
            try (java.util.Scanner body = new java.util.Scanner(new java.net.URL(shadowOf(web).getLastLoadedUrl()).openStream(), "UTF-8")) {
                assertTrue(body.useDelimiter("\\A").next().contains("<p>"));
            }
        }
        // With the second link's address emptied, a tap must show a toast instead of opening a
        // page.
        MyApplication.secondUrl = "";
        screen.findViewById(R.id.weshop_login_second).performClick();
        toast("Link not set");
    }
}
