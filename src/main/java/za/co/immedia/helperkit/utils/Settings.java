/*
 * Wraps the app's default SharedPreferences with typed getters and setters. Each setter creates
 * one Editor on first use, keeps it for later writes, and calls apply so each change is saved in
 * the background at once. Getters without a default fall back to false, null, an empty set or -1.
 */
package za.co.immedia.helperkit.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

public class Settings {

    private SharedPreferences settings;
    /**
     * Created on the first write and reused after that; apply does not discard it, so later puts
     * go through the same instance.
     */
    private SharedPreferences.Editor editor;

    public Settings(final Context context) {
        setPreferenceMode(context);
    }

    /**
     * Uses the application context so the store does not hold an activity. Calling it again swaps
     * the store but keeps any editor already made from the earlier one.
     */
    public void setPreferenceMode(Context context) {
        settings = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public void registerOnSharedPreferencesListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        settings.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnSharedPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        settings.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Every setter already applies its own change, so this only applies again whatever the editor
     * holds. It does nothing before the first write.
     */
    public void commit() {
        if (editor != null)
            editor.apply();
    }

    /**
     * Removes every key from the default preferences, not just those written through this object.
     */
    public void clear() {
        if (editor == null)
            editor = settings.edit();
        editor.clear();
        editor.apply();
    }

    public boolean getBoolean(String key) {
        return settings.getBoolean(key, false);
    }

    /**
     * Lets callers tell a missing key from a stored value equal to a getter's default.
     */
    public boolean containsSetting(String key) {
        return settings.contains(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return settings.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        if (editor == null)
            editor = settings.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public String getString(String key) {
        return settings.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return settings.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        if (editor == null)
            editor = settings.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void remove(String key) {
        if (editor == null)
            editor = settings.edit();

        editor.remove(key);
        editor.apply();
    }

    public Set<String> getStringSet(String key) {
        // A missing key yields a new empty set instead of null.
        return settings.getStringSet(key, new HashSet<>());
    }

    public Set<String> getStringSet(String key, HashSet<String> defaultValue) {
        return settings.getStringSet(key, defaultValue);
    }

    public void setStringSet(String key, Set<String> value) {
        if (editor == null)
            editor = settings.edit();
        editor.putStringSet(key, value);
        editor.apply();
    }

    /**
     * A missing key returns -1, which looks the same as a stored -1, so check containsSetting to
     * tell them apart.
     */
    public int getInt(String key) {
        return settings.getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return settings.getInt(key, defaultValue);
    }

    public void setInt(String key, int value) {
        if (editor == null)
            editor = settings.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Uses the same -1 default as getInt, as a long.
     */
    public long getLong(String key) {
        return settings.getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        return settings.getLong(key, defaultValue);
    }

    public void setLong(String key, long value) {
        if (editor == null)
            editor = settings.edit();
        editor.putLong(key, value);
        editor.apply();
    }
}
