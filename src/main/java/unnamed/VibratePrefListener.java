/*
 * Updates the vibrate checkbox summary to the on or off string and stores the new boolean under
 * "vibrate" in the app's private preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3213690.LocalSettingsActivity;

public final class VibratePrefListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public VibratePrefListener(LocalSettingsActivity localSettingsActivity, CheckBoxPreference checkBoxPreference)
    {



        this.activity = localSettingsActivity;
        this.preference = checkBoxPreference;
    }

    public final boolean onPreferenceChange(Preference pref, Object newValue)
    {
        String summary;
        if (((Boolean)newValue).booleanValue())
            summary = this.activity.getString(R.string.setting_on);
        else
            summary = this.activity.getString(R.string.setting_off);
        this.preference.setSummary(summary);
        // Writes to the file directly, because onPreferenceChange runs before the checkbox
        // persists its own value. commit saves synchronously.
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.zhui.client3213690_preferences", Context.MODE_PRIVATE).edit();
        editor.putBoolean("vibrate", (Boolean)newValue);
        editor.commit();
        // Returning true accepts the change, so the checkbox shows the new state.
        return true;
    }
}
