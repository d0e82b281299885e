package unnamed;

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

    public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
    {
        preference.setSummary((String)paramObject + this.activity.getString(2131165205));
        SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("cn.zhui.client3213690_preferences", 0).edit();
        localEditor.putString("starttime", (String)paramObject);
        localEditor.commit();
        return true;
    }
}
