/*
 * Reacts to the background-notification checkbox. Turning it on starts a notification service and
 * turning it off stops it. In both cases the checkbox summary is updated and the choice is stored
 * under "bgnotification" in the app's private preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3213690.CheckNewService;
import cn.zhui.client3213690.LocalSettingsActivity;
import cn.zhui.push.TuisongService;

public final class BackgroundNotifyPrefListener implements Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public BackgroundNotifyPrefListener(LocalSettingsActivity localSettingsActivity, CheckBoxPreference checkBoxPreference)
    {


        this.activity = localSettingsActivity;
        this.preference = checkBoxPreference;
    }

    public final boolean onPreferenceChange(Preference pref, Object newValue)
    {
        // Writes to the named preferences file directly, because onPreferenceChange runs before
        // the checkbox persists its own new value.
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.zhui.client3213690_preferences", Context.MODE_PRIVATE).edit();
        if ((Boolean)newValue)
        {
            // The push_mode string resource picks the service: "http" means CheckNewService and
            // "socket" means TuisongService. Any other value starts nothing, but the flag is still
            // saved as true.
            if (this.activity.getString(R.string.push_mode).equals("http"))
                this.activity.startService(new Intent(this.activity, CheckNewService.class));
            if (this.activity.getString(R.string.push_mode).equals("socket"))
                this.activity.startService(new Intent(this.activity, TuisongService.class));
            this.preference.setSummary(this.activity.getString(R.string.setting_on));
            editor.putBoolean("bgnotification", true);
            editor.commit();
        }
        else
        {
            // Stops whichever service the same mode check would have started, so the off branch
            // mirrors the on branch.
            if ((this.activity.getString(R.string.push_mode).equals("http")))
                this.activity.stopService(new Intent(this.activity, CheckNewService.class));
            if (this.activity.getString(R.string.push_mode).equals("socket"))
                this.activity.stopService(new Intent(this.activity, TuisongService.class));
            this.preference.setSummary(this.activity.getString(R.string.setting_off));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        // Returning true lets the checkbox accept and keep the new state.
        return true;
    }
}
