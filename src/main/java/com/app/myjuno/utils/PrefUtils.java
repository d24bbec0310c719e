package com.app.myjuno.utils;

import android.content.Context;

import com.melrotia.mymanu.login.persist.UserStore;

/**
 * The signed-in user's id and API token, as the app API's user_id and login_access_token fields
 * want them.
 */
public class PrefUtils {

    public static String getUserId(Context context) {
        return new UserStore().getUser().getUserId();
    }

    public static String getApiKey(Context context) {
        return new UserStore().getUser().getLoginAccessTokenTranslate();
    }
}
