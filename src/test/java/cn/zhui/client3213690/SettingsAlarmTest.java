/*
 * Covers the local settings screen and the background check for new content. Settings are changed
 * by calling each preference's change listener directly, which must return true to accept the
 * value, then read back from the app's default shared preferences file. Enabling notification
 * starts CheckNewService. Each poll by that service stores the newest content id under NewLastID
 * and starts AlarmAlert. Confirming the alert opens main with that content's extras, and main
 * opens the content's action. A second poll must send the stored id and raise no alarm.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsAlarmTest extends AppTestBase {

    private static LocalSettingsActivity settings() {
        return Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
    }

    private static void change(Preference pref, Object value) {
        // A listener returning false would reject the value, so the assertion guards every change.
        assertTrue(pref.getOnPreferenceChangeListener().onPreferenceChange(pref, value));
    }

    private static SharedPreferences prefs() {
        // The package name plus _preferences is the default preferences file; mode 0 is
        // MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("cn.zhui.client3213690_preferences", 0);
    }

    @Test
    public void settingsShowAndStoreTheChosenValues() {
        LocalSettingsActivity activity = settings();
        ListPreference interval = (ListPreference) activity.findPreference("interval");
        ListPreference start = (ListPreference) activity.findPreference("starttime");
        ListPreference end = (ListPreference) activity.findPreference("endtime");
        // The defaults show before any change.
        assertEquals("30 minutes", interval.getSummary().toString());
        assertEquals("8:00", start.getSummary().toString());
        change(interval, "60");
        change(start, "9");
        change(end, "18");
        assertEquals("1 hour", interval.getSummary().toString());
        assertEquals("9:00", start.getSummary().toString());
        assertEquals("18:00", end.getSummary().toString());
        // List values are stored as strings, as given.
        assertEquals("60", prefs().getString("interval", ""));
        assertEquals("9", prefs().getString("starttime", ""));
        assertEquals("18", prefs().getString("endtime", ""));
    }

    @Test
    public void backgroundCheckRaisesTheAlarmThatOpensNewContent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CheckBoxPreference notify = (CheckBoxPreference) settings().findPreference("bgnotification");
        change(notify, true);
        assertEquals("On", notify.getSummary().toString());
        assertTrue(prefs().getBoolean("bgnotification", false));
        // Enabling notification starts the service at once.
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        long id = server.add("contents", new JSONObject().put("title", "Spring sale").put("zhuiType", 1).put("zhuiId", 102));
        // a window of the whole day
        prefs().edit().putString("starttime", "0").putString("endtime", "24").commit();
        // Start id 1 triggers the first poll, which finds the content added above.
        ServiceController<CheckNewService> service = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent alarm = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmAlert.class.getName(), alarm.getComponent().getClassName());
        // The stored last id becomes the new content's id.
        assertEquals(id, prefs().getLong("NewLastID", 0));

        AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, alarm).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Spring sale", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the click's posted work before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(alert).getNextStartedActivity();
        assertEquals(main.class.getName(), opened.getComponent().getClassName());
        assertEquals("Spring sale", opened.getStringExtra("NewContent"));
        assertEquals(id, opened.getLongExtra("NewLastID", 0));
        assertEquals(102, opened.getIntExtra("ZhuiID", 0));
        // Confirming the alert also finishes it.
        assertTrue(alert.isFinishing());
        // main opens the content's action (102, a module page: loaded, then opened)
        main home = Robolectric.buildActivity(main.class, opened).setup().get();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("News", ((unnamed.ActionItem) shadowOf(home).getNextStartedActivity().getSerializableExtra("ActionItem")).name);

        // nothing newer: the second poll asks after the stored id and raises no alarm
        service.startCommand(0, 2);
        waitFor(() -> server.requests.stream().anyMatch(r -> r.startsWith("/utility/CheckNew") && r.contains("LastID=" + id)));
        // Waits half a second so a late alarm would already have started before the null check.
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Destroying the service ends its polling.
        service.destroy();
    }
}
