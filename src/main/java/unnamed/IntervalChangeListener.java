/*
 * Reacts to a new choice in the interval list preference. It shows the chosen entry's label as the
 * summary and saves the raw value under the "interval" key in the app's private preferences. When
 * the push_mode string resource equals "http", it stops CheckNewService and then starts it again.
 * Returning true lets the preference store the change.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3213690.CheckNewService;
import cn.zhui.client3213690.LocalSettingsActivity;

public final class IntervalChangeListener implements Preference.OnPreferenceChangeListener {

    private LocalSettingsActivity activity;
    private ListPreference preference;

    public IntervalChangeListener(LocalSettingsActivity activity, ListPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference pref, Object newValue) {
        // Find the position of the selected value to show its label as summary
        int i = 0;
        // The loop stops at the first of the first three values equal to newValue. For example, a
        // match at the second value leaves i at 1, and the label at intervalEntries[1] becomes the
        // summary.
        for (; i < 3 && !activity.intervalValues[i].equals(newValue); i++) {
        }
        preference.setSummary(activity.intervalEntries[i]);
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client3213690_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("interval", (String) newValue);
        // commit writes synchronously, so the new value is saved before the service is started
        // again.
        editor.commit();
        if (activity.getString(R.string.push_mode).equals("http")) {
            activity.stopService(new Intent(activity, CheckNewService.class));
            activity.startService(new Intent(activity, CheckNewService.class));
        }
        return true;
    }
}
