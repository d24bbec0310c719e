/*
 * Holds a decoded chat-message reply: status fields, the is_friend flag and a list of Datum rows,
 * one per message. Gson fills each field by reflection from its @SerializedName key. The outer
 * class has only getters. Datum adds setters for most fields, so a row can be built or adjusted in
 * memory, and it can go through Java serialization, which drops its typing flag.
 */
package com.app.myjuno.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Friendmessage/getFriendMessage and getMyFriendMessages. is_friend 0 means the two
 * users are no longer friends. Datum also describes an open friend chat.
 */
public class GetFriendMessageBean {

    /**
     * Boxed, so it stays null when the reply has no success key, and unboxing it then throws
     * NullPointerException.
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
    /**
     * Null when the reply omits is_friend, so comparing it to an int literal unboxes it and throws
     * in that case.
     */
    @SerializedName("is_friend")
    @Expose
    private Integer is_friend;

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

    public Integer getIs_friend() {
        return is_friend;
    }

    public static class Datum implements Serializable {

        @SerializedName("friend_message_id")
        @Expose
        private String friendMessageId;
        @SerializedName("friend_group_id")
        @Expose
        private String friendGroupId;
        @SerializedName("friend_id")
        @Expose
        private String friend_id;
        @SerializedName("sender_id")
        @Expose
        private String senderId;
        @SerializedName("receiver_id")
        @Expose
        private String receiverId;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("created_date")
        @Expose
        private String createdDate;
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
         * This field is transient, so Gson neither reads nor writes it and Java serialization
         * drops it. A decoded or deserialized Datum therefore starts with false, and only
         * setTypingStatus changes it.
         */
        private transient boolean typingStatus;

        /**
         * friendMessageId, message and createdDate have no setters, so only decoding fills them;
         * the ids and profile fields can also be set locally.
         */
        public String getFriendMessageId() {
            return friendMessageId;
        }

        public String getFriendGroupId() {
            return friendGroupId;
        }

        public void setFriendGroupId(String friendGroupId) {
            this.friendGroupId = friendGroupId;
        }

        public String getFriend_id() {
            return friend_id;
        }

        public void setFriend_id(String friend_id) {
            this.friend_id = friend_id;
        }

        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public String getReceiverId() {
            return receiverId;
        }

        public void setReceiverId(String receiverId) {
            this.receiverId = receiverId;
        }

        public String getMessage() {
            return message;
        }

        public String getCreatedDate() {
            return createdDate;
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

        public boolean isTypingStatus() {
            return typingStatus;
        }

        public void setTypingStatus(boolean typingStatus) {
            this.typingStatus = typingStatus;
        }
    }
}
