/*
 * Holds a decoded user list: status fields and Datum rows with identity and language fields, the
 * 0/1 friend and invite flags, and the chat room id. Each row also has a checked flag for the
 * app's own use, and isInviteSent can be changed locally.
 */
package com.app.myjuno.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Registerdevice/getTranslateUser (user search) and Friendmaster/sendFriendRequest.
 * is_friend and is_invite_sent are 0 or 1; friend_group_id names the friends' chat room.
 */
public class UserBean {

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
        /**
         * isFriend and isInviteSent are primitive ints, so a missing key decodes as 0, which
         * cannot be told apart from an explicit 0.
         */
        @SerializedName("is_friend")
        @Expose
        private int isFriend;
        @SerializedName("is_invite_sent")
        @Expose
        private int isInviteSent;
        @SerializedName("friend_group_id")
        @Expose
        private String friend_group_id;
        private boolean checked;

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

        public int getIsFriend() {
            return isFriend;
        }

        public int getIsInviteSent() {
            return isInviteSent;
        }

        /**
         * The only setter among the reply fields. It changes this row in memory and sends nothing.
         */
        public void setIsInviteSent(int isInviteSent) {
            this.isInviteSent = isInviteSent;
        }

        public String getFriend_group_id() {
            return friend_group_id;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
