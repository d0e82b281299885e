/*
 * Walks a logout end to end. A stored login is planted in preferences and in ServerConfig. Account
 * management's fourth row opens the user info screen. Confirming its button's dialog must then
 * wipe the login string, the name, TSID and the haveSend flag, and the screen must finish with
 * result code 1.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class AccountLogoutTest extends AppTestBase {

    @Test
    public void userInfoLogsOutTheStoredLogin() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences login = app.getSharedPreferences("login", 0);
        // A non-empty loginstr is what makes the user info screen treat the stored username as
        // logged in.
        login.edit().putString("loginstr", "L1").putString("username", "u1001").putString("password", "p").commit();
        SharedPreferences settings = app.getSharedPreferences("cn.zhui.client3213690_preferences", 0);
        // Set beforehand so the final asserts prove that logout cleared these settings values.
        settings.edit().putString("TSID", "T1").putBoolean("haveSend", true).commit();
        ServerConfig.loginString = "L1";

        // account management: row 3 opens the user info
        ManageAccountActivity manage = Robolectric.buildActivity(ManageAccountActivity.class).setup().get();
        assertEquals("Account management", ((TextView) manage.findViewById(R.id.header_title)).getText().toString());
        ListView list = manage.listView;
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("User info", list.getAdapter().getItem(3));
        // Index 3 is the last of the four rows; the click must start UserInfoActivity with
        // isExtends true, and that same intent then builds the screen.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        Intent opened = shadowOf(manage).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("isExtends", false));

        // user info: the button asks, OK logs out
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, opened).setup().get();
        assertEquals("Logged in as u1001", ((TextView) info.findViewById(R.id.user_info_name)).getText().toString());
        info.findViewById(R.id.user_info_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Log out of this account?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The preferences are checked only once the activity is finishing, after the logout has
        // run.
        waitFor(info::isFinishing);

        assertEquals("", login.getString("loginstr", null));
        assertEquals("", login.getString("username", null));
        assertEquals("", ServerConfig.loginString);
        assertEquals("", settings.getString("TSID", null));
        assertFalse(settings.getBoolean("haveSend", true));
        // Result code 1 is Activity.RESULT_FIRST_USER, not RESULT_OK (-1).
        assertEquals(1, shadowOf(info).getResultCode());
    }
}
