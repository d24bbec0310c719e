package com.melrotia.mymanu.login.persist;

import com.google.gson.Gson;
import com.melrotia.mymanu.login.model.User;

/**
 * The signed-in user, kept as Gson JSON in the shared preferences. getUser returns a new copy on
 * each call, so a changed user must be passed back to setUser to be kept. null means signed out.
 */
public class UserStore {

    private static final String KEY_USER = "user";

    public User getUser() {
        String json = SharedPreferencesModel.SHARED_PREFERENCES.getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, User.class);
    }

    public void setUser(User user) {
        if (user == null) {
            SharedPreferencesModel.SHARED_PREFERENCES.edit().remove(KEY_USER).apply();
        } else {
            SharedPreferencesModel.SHARED_PREFERENCES.edit().putString(KEY_USER, new Gson().toJson(user)).apply();
        }
    }
}
