/*
 * Loads the settings screen from R.xml.settings, attaches a listener to each of its five
 * preferences and fills each summary from the stored value at start-up. The values are read from
 * the same named file the preference manager writes to, so the first summaries match what the
 * listeners saved.
 */
package cn.zhui.client3213690;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyPrefListener;
import unnamed.EndTimePrefListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimePrefListener;
import unnamed.VibratePrefListener;

/**
 * The local settings: the background check for new content, its interval, the hours it runs in
 * and whether its alarm vibrates. Each preference's listener stores the value and sets the summary.
 */
public class LocalSettingsActivity extends PreferenceActivity {
    public String[] intervalValues;
    public String[] intervalEntries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set before addPreferencesFromResource, so the inflated preferences read and
        // write this named file.
        getPreferenceManager().setSharedPreferencesName("cn.zhui.client3213690_preferences");
        addPreferencesFromResource(R.xml.settings);
        intervalValues = getResources().getStringArray(R.array.interval_values);
        intervalEntries = getResources().getStringArray(R.array.interval_entries);
        SharedPreferences preferences = getSharedPreferences("cn.zhui.client3213690_preferences", Context.MODE_PRIVATE);

        CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
        notify.setOnPreferenceChangeListener(new BackgroundNotifyPrefListener(this, notify));
        notify.setSummary(onOff(preferences.getBoolean("bgnotification", false)));

        ListPreference interval = (ListPreference) findPreference("interval");
        interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
        // The defaults used here are "30" for the interval, "8" and "22" for the hours, off for
        // the check and on for vibrate. They only shape the summaries when nothing is stored yet.
        String value = preferences.getString("interval", "30");
        // intervalValues and intervalEntries are read as parallel arrays: a stored value found at
        // index i shows entry i. With no match, the summary keeps what the resource gave it.
        for (int i = 0; i < intervalValues.length; i++) {
            if (intervalValues[i].equals(value)) {
                interval.setSummary(intervalEntries[i]);
            }
        }

        ListPreference start = (ListPreference) findPreference("starttime");
        start.setOnPreferenceChangeListener(new StartTimePrefListener(this, start));
        // The hour summary is the stored number followed by R.string.hour_suffix, e.g. "8" plus
        // the suffix.
        start.setSummary(preferences.getString("starttime", "8") + getString(R.string.hour_suffix));

        ListPreference end = (ListPreference) findPreference("endtime");
        end.setOnPreferenceChangeListener(new EndTimePrefListener(this, end));
        end.setSummary(preferences.getString("endtime", "22") + getString(R.string.hour_suffix));

        CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
        vibrate.setOnPreferenceChangeListener(new VibratePrefListener(this, vibrate));
        vibrate.setSummary(onOff(preferences.getBoolean("vibrate", true)));
    }

    private String onOff(boolean on) {
        return getString(on ? R.string.setting_on : R.string.setting_off);
    }
}
