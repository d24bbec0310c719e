/*
 * Holds one user record as read from or written to JSON with Gson: each field's @SerializedName
 * gives its JSON key, and @Expose marks it for inclusion when Gson is built to skip fields without
 * that annotation. Gson reads and writes the fields directly, so setters are not run during
 * parsing. Most accessors pass values through unchanged; the voice preference and subscription
 * plan accessors replace null with a default, and the language-name accessors share the language
 * field. A few fields are typed Object or List<Object>, so Gson stores whatever JSON type arrives
 * there.
 */
package com.melrotia.mymanu.login.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("user_name")
    @Expose
    private String userName;
    /**
     * Typed Object, so Gson keeps a JSON string as a String, a number as a Double and null as
     * null; callers must check the runtime type before using it.
     */
    @SerializedName("user_email")
    @Expose
    private Object userEmail;
    @SerializedName("user_login_type")
    @Expose
    private String userLoginType;
    /**
     * Same Object typing as userEmail: the stored type depends on the JSON value received.
     */
    @SerializedName("facebook_id")
    @Expose
    private Object facebookId;
    @SerializedName("google_plus_id")
    @Expose
    private Object googlePlusId;
    @SerializedName("twitter_id")
    @Expose
    private String twitterId;
    @SerializedName("profile_picture")
    @Expose
    private String profile_picture;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("language_code")
    @Expose
    private String language_code;
    @SerializedName("local")
    @Expose
    private String local;
    @SerializedName("region")
    @Expose
    private String region;
    /**
     * Flags such as this one are held as the String received, with no parsing to boolean, so
     * checks must compare strings.
     */
    @SerializedName("is_verified")
    @Expose
    private String isVerified;
    @SerializedName("is_mymanuplay_app")
    @Expose
    private String isMymanuplayApp;
    @SerializedName("push_notification")
    @Expose
    private String pushNotification;
    @SerializedName("device_token")
    @Expose
    private String deviceToken;
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("is_deleted")
    @Expose
    private String isDeleted;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("is_login")
    @Expose
    private String isLogin;
    @SerializedName("is_post_activity")
    @Expose
    private String isPostActivity;
    @SerializedName("login_access_token_translate")
    @Expose
    private String loginAccessTokenTranslate;
    @SerializedName("translate_device_type")
    @Expose
    private String translateDeviceType;
    @SerializedName("voice")
    @Expose
    private String voice;
    @SerializedName("xmpp_password")
    @Expose
    private String xmppPassword;
    @SerializedName("subscription_plan_device_type")
    @Expose
    private String subscription_plan_device_type;
    @SerializedName("chat_message")
    @Expose
    private String chatMessage;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    /**
     * Typed Object like userEmail, so the date is not parsed into a date type here.
     */
    @SerializedName("updated_date")
    @Expose
    private Object updatedDate;
    /**
     * Each element is a generic Gson value, a JSON object arriving as a map; a missing key leaves
     * the list null, not empty.
     */
    @SerializedName("music_provider")
    @Expose
    private List<Object> musicProvider = null;
    @SerializedName("serial_number")
    @Expose
    private String serial_number;


    @SerializedName("subscribed_on")
    @Expose
    private String subscribed_on;

    @SerializedName("voice_preference")
    @Expose
    private String voice_preference;


    /**
     * Writes the default into the field when it is null, e.g. null becomes "Male" and stays
     * stored, so later serialization includes it even if the JSON never had it.
     */
    public String getVoice_preference() {
        if (voice_preference==null){ voice_preference="Male";}
        return voice_preference;
    }

    /**
     * No default is applied here; setting null makes the next getter call store and return "Male"
     * again.
     */
    public void setVoice_preference(String voice_preference) {
        this.voice_preference = voice_preference;
    }

    public String getSubscribed_on() {
        return subscribed_on;
    }

    public void setSubscribed_on(String subscribed_on) {
        this.subscribed_on = subscribed_on;
    }

    public String getSubscription_plan_device_type() {
        return subscription_plan_device_type;
    }

    public void setSubscription_plan_device_type(String subscription_plan_device_type) {
        this.subscription_plan_device_type = subscription_plan_device_type;
    }

    /**
     * Declared among the methods; its position has no effect on Gson's key mapping.
     */
    @SerializedName("subscription_plan")
    @Expose
    private String subscription_plan;

    /**
     * Same lazy default as the voice preference: null is replaced by "free", stored, and returned.
     */
    public String getSubscription_plan() {
        if (subscription_plan==null){
            subscription_plan="free";
        }
        return subscription_plan;
    }

    /**
     * Unlike setVoice_preference, null maps to "free" here, so this setter never leaves the field
     * null; a null or missing JSON value still leaves it null until the getter runs, since Gson
     * skips the setter.
     */
    public void setSubscription_plan(String subscription_plan) {
        if (subscription_plan==null){
            this.subscription_plan="free";
        }else {
            this.subscription_plan = subscription_plan;
        }
    }

    public String getXmppPassword() {
        return xmppPassword;
    }

    public void setXmppPassword(String xmppPassword) {
        this.xmppPassword = xmppPassword;
    }


    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getTranslateDeviceType() {
        return translateDeviceType;
    }

    public void setTranslateDeviceType(String translateDeviceType) {
        this.translateDeviceType = translateDeviceType;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    public String getSerial_number() {
        return serial_number;
    }

    /**
     * The argument is stored under the serial_number key regardless of its parameter name.
     */
    public void setSerial_number(String device_serial) {
        this.serial_number = device_serial;
    }


    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getLanguage_code() {
        return language_code;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getProfile_picture() {
        return profile_picture;
    }

    public void setProfile_picture(String profile_picture) {
        this.profile_picture = profile_picture;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Object getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(Object userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserLoginType() {
        return userLoginType;
    }

    public void setUserLoginType(String userLoginType) {
        this.userLoginType = userLoginType;
    }

    public Object getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(Object facebookId) {
        this.facebookId = facebookId;
    }

    public Object getGooglePlusId() {
        return googlePlusId;
    }

    public void setGooglePlusId(Object googlePlusId) {
        this.googlePlusId = googlePlusId;
    }

    public String getTwitterId() {
        return twitterId;
    }

    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }



    public String getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    public String getIsMymanuplayApp() {
        return isMymanuplayApp;
    }

    public void setIsMymanuplayApp(String isMymanuplayApp) {
        this.isMymanuplayApp = isMymanuplayApp;
    }

    public String getPushNotification() {
        return pushNotification;
    }

    public void setPushNotification(String pushNotification) {
        this.pushNotification = pushNotification;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public String getIsPostActivity() {
        return isPostActivity;
    }

    public void setIsPostActivity(String isPostActivity) {
        this.isPostActivity = isPostActivity;
    }

    public String getLoginAccessTokenTranslate() {
        return loginAccessTokenTranslate;
    }

    public void setLoginAccessTokenTranslate(String loginAccessTokenTranslate) {
        this.loginAccessTokenTranslate = loginAccessTokenTranslate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public Object getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Object updatedDate) {
        this.updatedDate = updatedDate;
    }

    public List<Object> getMusicProvider() {
        return musicProvider;
    }

    public void setMusicProvider(List<Object> musicProvider) {
        this.musicProvider = musicProvider;
    }

    /**
     * Reads the same field as getLanguage, which carries the language key, not language_code.
     */
    public String getLanguageName() {
        return language;
    }

    /**
     * Overwrites the value set through setLanguage, since both write the same field.
     */
    public void setLanguageName(String languageName) {
        this.language = languageName;
    }

}
