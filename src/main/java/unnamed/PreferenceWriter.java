/*
 * Each put opens a fresh editor and commits it synchronously, so the value is stored when the call
 * returns. Writing several keys costs several commits.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Writes single preferences, each committed at once.
 */
public final class PreferenceWriter {
    private SharedPreferences preferences;

    public PreferenceWriter(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}
