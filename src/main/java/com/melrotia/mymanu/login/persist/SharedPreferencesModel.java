package com.melrotia.mymanu.login.persist;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.myjuno.mymanuplay.util.Config;

/**
 * Holds the app's one preferences file. App.onCreate calls init before any screen reads it.
 */
public class SharedPreferencesModel {

    public static SharedPreferences SHARED_PREFERENCES;

    public static void init(Context context) {
        SHARED_PREFERENCES = context.getSharedPreferences(Config.PREF_FILE, Context.MODE_PRIVATE);
    }
}
