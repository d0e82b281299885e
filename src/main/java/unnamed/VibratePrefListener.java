package unnamed;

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

    public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
    {
        String str;
        if (((Boolean)paramObject).booleanValue())
            str = this.activity.getString(2131165338);
        else
            str = this.activity.getString(2131165339);
        this.preference.setSummary(str);
        SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("cn.zhui.client3213690_preferences", 0).edit();
        localEditor.putBoolean("vibrate", (Boolean)paramObject);
        localEditor.commit();
        return true;
    }
}
