/*
 * Wraps the Retrofit interface with a fixed base URL and a per-instance application type, so
 * callers pass only user-facing values and a callback. The constructor builds one OkHttp client
 * and one Retrofit proxy, and every request method reuses them. Most methods fill in the constant
 * device type "1" and send the application type as a decimal string. Each method then enqueues the
 * call, so it runs asynchronously and reports to the given callback. Responses stay raw strings,
 * and any parsing happens in the callback.
 */
package com.melrotia.mymanu.login.api;

import com.melrotia.mymanu.login.persist.SharedPreferencesModel;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MyManuApiImplementation {

    /**
     * Retrofit requires a base URL that ends in a slash, and the relative endpoint paths are
     * appended after it.
     */
    private final static String BASE_URL = "https://login-service.example/app/apiv2/";

    private final OkHttpClient client;
    private final MyManuApi api;

    private final int applicationType;

    public MyManuApiImplementation(int applicationType, boolean debugMode) {
        this.applicationType = applicationType;

        // In debug mode every request and response is logged with its headers and full body, and
        // those bodies include the submitted form fields.
        if (debugMode) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        } else {
            client = new OkHttpClient.Builder().build();
        }

        // The scalars converter is what lets the interface declare Call<String> bodies; without
        // it, Retrofit could not convert the responses.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(client)
                .build();

        api = retrofit.create(MyManuApi.class);
    }

    public void login(String email, String password, String deviceToken, String applicationVersion, retrofit2.Callback<String> callback) {
        Call<String> call = api.login(email, password, "1", String.valueOf(applicationType), deviceToken, applicationVersion);
        call.enqueue(callback);
    }

    public void loginWithFacebook(String facebookId, retrofit2.Callback<String> callback) {
        // Facebook login, Google login and registration send an empty device token, while email
        // login and Twitter login pass a real one.
        Call<String> call = api.loginWithFacebook(facebookId, "1", String.valueOf(applicationType), "");
        call.enqueue(callback);
    }

    public void loginWithGoogle(String googleId, retrofit2.Callback<String> callback) {
        Call<String> call = api.loginWithGoogle(googleId, "1", String.valueOf(applicationType), "");
        call.enqueue(callback);
    }

    public void register(String username, String email, String password, String confirmPassword, retrofit2.Callback<String> callback) {
        Call<String> call = api.register(username, email, password, confirmPassword, "1", String.valueOf(applicationType), "");
        call.enqueue(callback);
    }

    public void resendActivation(String email, retrofit2.Callback<String> callback) {
        Call<String> call = api.resendActivation(email, String.valueOf(applicationType));
        call.enqueue(callback);
    }

    /**
     * The device token is read from shared preferences at call time and falls back to an empty
     * string when no value is stored under that key.
     */
    public void loginWithTwitter(String twitterId, String twitterName, retrofit2.Callback<String> callback) {
        Call<String> call = api.loginWithTwitter(twitterId, twitterName, "1", String.valueOf(applicationType),
                SharedPreferencesModel.SHARED_PREFERENCES.getString("device_token_for_notification", ""));
        call.enqueue(callback);
    }

    public void forgotPassword(String email, retrofit2.Callback<String> callback) {
        Call<String> call = api.forgotPassword(email, String.valueOf(applicationType));
        call.enqueue(callback);
    }

    public void logout(String userId, retrofit2.Callback<String> callback) {
        Call<String> call = api.logout(userId, String.valueOf(applicationType));
        call.enqueue(callback);
    }

    public void getTermsAndConditions(retrofit2.Callback<String> callback) {
        Call<String> call = api.cmsDetail(String.valueOf(4), String.valueOf(applicationType));
        call.enqueue(callback);
    }
}
