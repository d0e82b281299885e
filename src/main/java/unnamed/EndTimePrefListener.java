/*
 * When the end-time list preference changes, shows the chosen value followed by the hour suffix as
 * its summary. It also stores the raw string under "endtime" in the app's private preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3213690.LocalSettingsActivity;

public final class EndTimePrefListener implements Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public EndTimePrefListener(LocalSettingsActivity localSettingsActivity, ListPreference  listPreference)
    {



        this.activity = localSettingsActivity;
        this.preference = listPreference;
    }

    public final boolean onPreferenceChange(Preference pref, Object newValue)
    {
        // newValue is cast to String, the selected entry value. For example, "22" is shown as "22"
        // followed by the hour_suffix string.
        preference.setSummary((String)newValue + this.activity.getString(R.string.hour_suffix));
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.zhui.client3213690_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("endtime", (String)newValue);
        editor.commit();
        // Returning true lets the list preference keep the new value.
        return true;
    }
}
