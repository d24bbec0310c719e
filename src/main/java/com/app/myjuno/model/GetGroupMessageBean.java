/*
 * Holds a decoded group-message reply: status fields plus a list of Datum rows, each one message
 * with its sender's id, name, picture and language code. Gson fills all fields from the
 * @SerializedName keys, and they are read-only afterwards because only getters exist.
 */
package com.app.myjuno.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Groupmaster/getGroupMessage: the stored (English) messages of a group.
 */
public class GetGroupMessageBean {

    /**
     * Boxed Boolean: null if the reply omits success, so unboxing it throws.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("error_code")
    @Expose
    private Integer errorCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public Boolean getSuccess() {
        return success;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("group_message")
        @Expose
        private String groupMessage;
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("user_name")
        @Expose
        private String userName;
        @SerializedName("profile_picture")
        @Expose
        private String profilePicture;
        /**
         * This is the sender's language code as sent; nothing in this class translates the
         * group_message text.
         */
        @SerializedName("language_code")
        @Expose
        private String languageCode;
        /**
         * Kept as the raw string from the reply; nothing here parses it into a date.
         */
        @SerializedName("created_date")
        @Expose
        private String createdDate;

        public String getGroupMessage() {
            return groupMessage;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getProfilePicture() {
            return profilePicture;
        }

        public String getLanguageCode() {
            return languageCode;
        }

        public String getCreatedDate() {
            return createdDate;
        }
    }
}
