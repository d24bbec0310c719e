package com.app.myjuno.utils;

import android.content.Context;

import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.UserStore;

/**
 * The signed-in user's id and API token, as the app API's user_id and login_access_token fields
 * want them; empty when no user is signed in.
 */
public class PrefUtils {

    public static String getUserId(Context context) {
        User user = new UserStore().getUser();
        return user == null ? "" : user.getUserId();
    }

    public static String getApiKey(Context context) {
        User user = new UserStore().getUser();
        return user == null ? "" : user.getLoginAccessTokenTranslate();
    }
}
