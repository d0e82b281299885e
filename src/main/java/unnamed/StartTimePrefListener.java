/*
 * When the start-time list preference changes, shows the chosen value followed by the hour suffix
 * as its summary. It also stores the raw string under "starttime" in the app's private
 * preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3213690.LocalSettingsActivity;

public final class StartTimePrefListener implements Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public StartTimePrefListener(LocalSettingsActivity localSettingsActivity, ListPreference listPreference)
    {


        this.activity = localSettingsActivity;
        this.preference = listPreference;
    }

    public final boolean onPreferenceChange(Preference pref, Object newValue)
    {
        // newValue is cast to String, the selected entry value. For example, "8" is shown as "8"
        // followed by the hour_suffix string.
        preference.setSummary((String)newValue + this.activity.getString(R.string.hour_suffix));
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.zhui.client3213690_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("starttime", (String)newValue);
        editor.commit();
        // Returning true lets the list preference keep the new value.
        return true;
    }
}
