/*
 * Reads and writes the app's settings in one private SharedPreferences file through a lazily
 * created singleton. Each getter supplies its own default when its key is absent, and each setter
 * writes with apply.
 */
package com.telbenia.glutenfree.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.telbenia.glutenfree.App;

/**
 * The app's settings and first-launch state, kept in its SharedPreferences.
 */
public class AppPreferenceManager {

    private static final String PREFS = "app_preferences";
    private static final String INSTALL_TIME = "install_time";
    private static final String SOUND_ENABLED = "sound_enabled";
    private static final String TUTORIAL_EVERY_TIME = "tutorial_every_time";
    private static final String FIRST_LAUNCH = "first_launch";
    private static final String NAME = "name";

    private static AppPreferenceManager instance;

    /**
     * The instance has no fields of its own; every call reaches the file through preferences().
     */
    public static AppPreferenceManager getInstance() {
        if (instance == null) {
            instance = new AppPreferenceManager();
        }
        return instance;
    }

    /**
     * Asked of the current application context each time; Android caches the file.
     */
    private SharedPreferences preferences() {
        // App.getContext() must already be available when any getter or setter runs.
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * -1 when no install time is stored yet.
     */
    public long getInstallTime() {
        return preferences().getLong(INSTALL_TIME, -1);
    }

    public void setInstallTime(long installTime) {
        // apply writes to disk in the background, but a read made right after already sees the new
        // value in memory.
        preferences().edit().putLong(INSTALL_TIME, installTime).apply();
    }

    public boolean getIsSoundEnabled() {
        // Sound stays on until the user turns it off.
        return preferences().getBoolean(SOUND_ENABLED, true);
    }

    public void setIsSoundEnabled(boolean isSoundEnabled) {
        preferences().edit().putBoolean(SOUND_ENABLED, isSoundEnabled).apply();
    }

    public boolean getIsTutorialEveryTime() {
        // Defaults to false when the key is absent.
        return preferences().getBoolean(TUTORIAL_EVERY_TIME, false);
    }

    public boolean getIsFirstLaunch() {
        // Stays true until setIsFirstLaunch(false) is stored, which TutorialActivity does when the
        // tutorial ends.
        return preferences().getBoolean(FIRST_LAUNCH, true);
    }

    public void setIsFirstLaunch(boolean isFirstLaunch) {
        preferences().edit().putBoolean(FIRST_LAUNCH, isFirstLaunch).apply();
    }

    public String getName() {
        // Returns an empty string when no name has been saved.
        return preferences().getString(NAME, "");
    }

    public void setName(String name) {
        preferences().edit().putString(NAME, name).apply();
    }
}
