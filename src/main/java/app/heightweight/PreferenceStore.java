/*
 * Wraps one private SharedPreferences file with typed getters and setters. Every getter catches
 * ClassCastException and falls back to its default. Every setter opens its own editor and calls
 * apply, so later reads see the write at once while the disk write happens in the background. The
 * profile getters return raw strings under fixed keys and defaults, and callers do any conversion.
 */
package app.heightweight;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's one SharedPreferences file. Screens read a value under one method name and write it
 * under another (putString / setStringPreference, getInt / getIntValue, ...): those are aliases
 * of the same key space. A key read with another type than it holds gives the default.
 */
public class PreferenceStore {

    /**
     * Renaming the file leaves values stored in the old file unread.
     */
    public static final String FILE_NAME = "exercise_app_prefs";

    /**
     * Public, so callers can read or edit keys directly and skip the fallbacks here.
     */
    public final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        // Using the application context keeps the store from holding an Activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getStringValue(String key) {
        // A missing or non-string key gives the empty string, never null.
        return getStringOr(key, "");
    }

    public String getString(String key) {
        return getStringValue(key);
    }

    public void setStringPreference(String key, String value) {
        // A null value removes the key, so the next read gives the default.
        prefs.edit().putString(key, value).apply();
    }

    public void putString(String key, String value) {
        setStringPreference(key, value);
    }

    public int getIntValue(String key) {
        // For example, "quoteIndex" stored as the string "3" reads as 0, because getInt throws
        // ClassCastException.
        return getIntOr(key, 0);
    }

    public int getInt(String key) {
        return getIntValue(key);
    }

    /**
     * Works like getIntValue but gives 1 when the key is missing or holds another type.
     */
    public int getIntOrOne(String key) {
        return getIntOr(key, 1);
    }

    public void setIntPreference(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putInt(String key, int value) {
        setIntPreference(key, value);
    }

    public void setIntForKey(String key, int value) {
        setIntPreference(key, value);
    }

    public boolean getBooleanPreference(String key) {
        try {
            // A boolean stored as the string "true" still reads as false.
            return prefs.getBoolean(key, false);
        } catch (ClassCastException e) {
            return false;
        }
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        setBoolean(key, value);
    }

    public Set<String> getStringSet(String key, Set<String> defValue) {
        try {
            // When the key is missing, defValue is returned as passed, not copied.
            Set<String> set = prefs.getStringSet(key, null);
            // A copy: the set SharedPreferences returns must not be changed by the caller.
            return set == null ? defValue : new HashSet<>(set);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public Set<String> getStringSetPreference(String key, Set<String> defValue) {
        return getStringSet(key, defValue);
    }

    public void storeStringSet(String key, Set<String> value) {
        // The set is copied before storing, so later changes to the caller's set do not touch the
        // stored value. A null set removes the key.
        prefs.edit().putStringSet(key, value == null ? null : new HashSet<>(value)).apply();
    }

    public void putStringSet(String key, Set<String> value) {
        storeStringSet(key, value);
    }

    public void clearAll() {
        // Written at once: SettingsFragment restarts the process right after (AppUtils.restartApp).
        prefs.edit().clear().commit();
    }

    // Profile: plain strings, converted by the callers.
    public String getGender() { return getStringValue("gender"); }
    public void setGender(String value) { setStringPreference("gender", value); }
    /**
     * The unit defaults are "Cm" and "Kg"; the height and weight values default to "".
     */
    public String getHeightUnit() { return getStringOr("heightUnit", "Cm"); }
    public void setHeightUnit(String value) { setStringPreference("heightUnit", value); }
    public String getWeightUnit() { return getStringOr("weightUnit", "Kg"); }
    public void setWeightUnit(String value) { setStringPreference("weightUnit", value); }
    public String getHeightCm() { return getStringValue("heightCm"); }
    public void setHeightCm(String value) { setStringPreference("heightCm", value); }
    public String getHeightFt() { return getStringValue("heightFt"); }
    public void setHeightFt(String value) { setStringPreference("heightFt", value); }
    public String getHeightIn() { return getStringValue("heightIn"); }
    public void setHeightIn(String value) { setStringPreference("heightIn", value); }
    public String getWeightKg() { return getStringValue("weightKg"); }
    public void setWeightKg(String value) { setStringPreference("weightKg", value); }
    public String getWeightLbs() { return getStringValue("weightLbs"); }
    public void setWeightLbs(String value) { setStringPreference("weightLbs", value); }
    public String getGoalWeightKg() { return getStringValue("goalWeightKg"); }
    public void setGoalWeightKg(String value) { setStringPreference("goalWeightKg", value); }
    public String getGoalWeightLbs() { return getStringValue("goalWeightLbs"); }
    public void setGoalWeightLbs(String value) { setStringPreference("goalWeightLbs", value); }

    /** The onboarding level ("Beginner", "Intermediate", "Advanced"). */
    public String getWorkoutLevel() { return getStringOr("workoutLevel", "Beginner"); }
    public void setWorkoutLevel(String value) { setStringPreference("workoutLevel", value); }

    /** The custom-workout level: null until one is picked. getCustomLevel reads the same key. */
    public String getLevel() { return getStringOr("customLevel", null); }
    /**
     * Writing null removes the key, which getLevel then reads as null again.
     */
    public void setLevel(String value) { setStringPreference("customLevel", value); }
    public String getCustomLevel() { return getLevel(); }

    public int getQuoteIndex() { return getIntValue("quoteIndex"); }
    public void setQuoteIndex(int value) { setIntPreference("quoteIndex", value); }

    /**
     * Every string getter uses this; defValue may be null, as getLevel uses it.
     */
    private String getStringOr(String key, String defValue) {
        try {
            return prefs.getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    /**
     * Reads int only: a long or float stored under the key also falls back to the default.
     */
    private int getIntOr(String key, int defValue) {
        try {
            return prefs.getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }
}
