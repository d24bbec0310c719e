/*
 * Declares the Retrofit HTTP endpoints for account login, social sign-in, registration, password
 * recovery, logout and content-page lookup. Every method sends its arguments as a form-encoded
 * POST body, and each parameter becomes the form field named in its annotation. Each method
 * returns an unexecuted Call whose response body arrives as a String. Retrofit builds the
 * implementation at runtime from these annotations, so renaming a field here changes what the
 * server receives.
 */
package com.melrotia.mymanu.login.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MyManuApi {
    /**
     * Paths have no leading slash, so Retrofit resolves them relative to the base URL's path
     * rather than to the host root.
     */
    @FormUrlEncoded
    @POST("Login/user_login")
    Call<String> login(@Field("email") String email, @Field("password") String password,
                       @Field("device_type") String deviceType, @Field("application_type") String applicationType,
                       @Field("device_token") String deviceToken, @Field("application_version") String applicationVersion);

    /**
     * The first argument is posted under the field name facebook_token, whatever the Java
     * parameter is called.
     */
    @FormUrlEncoded
    @POST("Login/Loginwithfb")
    Call<String> loginWithFacebook(@Field("facebook_token") String facebookId,
                                   @Field("device_type") String deviceType, @Field("application_type") String applicationType,
                                   @Field("device_token") String deviceToken);

    @FormUrlEncoded
    @POST("Login/Loginwithgoogle")
    Call<String> loginWithGoogle(@Field("access_token") String accessToken,
                                 @Field("device_type") String deviceType, @Field("application_type") String applicationType,
                                 @Field("device_token") String deviceToken);

    @FormUrlEncoded
    @POST("Register/register_user")
    Call<String> register(@Field("name") String name, @Field("email") String email, @Field("password") String password,
                          @Field("confirm_password") String confirmPassword,
                          @Field("device_type") String deviceType, @Field("application_type") String applicationType,
                          @Field("device_token") String deviceToken);

    @FormUrlEncoded
    @POST("Register/resend_activation")
    Call<String> resendActivation(@Field("email") String email, @Field("application_type") String applicationType);

    /**
     * Unlike the other social logins, this sends an id and a display name rather than a single
     * token field.
     */
    @FormUrlEncoded
    @POST("Login/Loginwithtwitter")
    Call<String> loginWithTwitter(@Field("twitterId") String twitterId, @Field("twitterName") String twitterName,
                                  @Field("device_type") String deviceType, @Field("application_type") String applicationType,
                                  @Field("device_token") String deviceToken);

    @FormUrlEncoded
    @POST("Forgotpassword/UserForgotpassword")
    Call<String> forgotPassword(@Field("email") String email, @Field("application_type") String applicationType);

    /**
     * The session to end is identified by user id and application type only.
     */
    @FormUrlEncoded
    @POST("Logout/user_logout")
    Call<String> logout(@Field("user_id") String user_id, @Field("application_type") String application_type);

    @FormUrlEncoded
    @POST("Cms/cms_detail")
    Call<String> cmsDetail(@Field("page_id") String page_id, @Field("application_type") String application_type);
}
