/*
 * Gson model of the friend list reply: a success flag, an error code and a message over a list of
 * Datum rows. Unlike the other reply rows, Datum has setters for every field, so a row can be
 * built or changed in code as well as parsed. It also carries a checked flag that is not mapped to
 * any JSON key. Datum is Serializable, so a row, including its checked flag, can be passed through
 * Java serialization.
 */
package com.app.myjuno.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Friendmaster/getFriends and removeFriend. Datum is also the app's picked-user type.
 */
public class FriendBean {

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

    public static class Datum implements Serializable {

        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("user_name")
        @Expose
        private String userName;
        @SerializedName("profile_picture")
        @Expose
        private String profilePicture;
        @SerializedName("language_code")
        @Expose
        private String languageCode;
        @SerializedName("invite_id")
        @Expose
        private String inviteId;
        /**
         * A string, not a boolean, so compare its text value.
         */
        @SerializedName("is_friend")
        @Expose
        private String isFriend;
        @SerializedName("friendship_date")
        @Expose
        private String friendshipDate;
        private boolean checked;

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

        public String getProfilePicture() {
            return profilePicture;
        }

        public void setProfilePicture(String profilePicture) {
            this.profilePicture = profilePicture;
        }

        public String getLanguageCode() {
            return languageCode;
        }

        public void setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
        }

        public String getInviteId() {
            return inviteId;
        }

        public void setInviteId(String inviteId) {
            this.inviteId = inviteId;
        }

        public String getIsFriend() {
            return isFriend;
        }

        public void setIsFriend(String isFriend) {
            this.isFriend = isFriend;
        }

        public String getFriendshipDate() {
            return friendshipDate;
        }

        public void setFriendshipDate(String friendshipDate) {
            this.friendshipDate = friendshipDate;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
