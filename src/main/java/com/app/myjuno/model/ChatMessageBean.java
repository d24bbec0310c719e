/*
 * Gson-mapped chat message holding the sender's identity, the target group or receiver, the text,
 * a type, a timestamp and, for a reply, a nested ReplyData copy of the quoted message. A sender
 * builds one with the setters before serializing it, and a receiver reads the parsed copy through
 * the getters. isReply is a public field with no accessor. The transient isonline is skipped by
 * Gson both when writing and when reading, so a parsed message always starts with it false.
 */
package com.app.myjuno.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a group or friend chat message, sent as Gson JSON over XMPP between clients.
 * languageCode is the sender's locale, e.g. "en-GB".
 */
public class ChatMessageBean {

    @SerializedName("message_id")
    @Expose
    private String messageId;
    @SerializedName("group_id")
    @Expose
    private String groupId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Has a setter but no getter, so other code can set it but cannot read it back.
     */
    @SerializedName("receiver_id")
    @Expose
    private String receiverId;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("profile_image_url")
    @Expose
    private String profileImageUrl;
    @SerializedName("language_code")
    @Expose
    private String languageCode;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The name is messagetype with a lowercase t. Only a setter exists, so the type cannot be read
     * back through an accessor.
     */
    @SerializedName("message_type")
    @Expose
    private String messagetype;
    /**
     * A free-form string. No format is checked or parsed here.
     */
    @SerializedName("date_time")
    @Expose
    private String dateTime;
    /**
     * Being a primitive, it stays false when the key is missing. Code sets it directly because
     * there is no setter.
     */
    @SerializedName("is_reply")
    @Expose
    public boolean isReply;
    /**
     * Nothing here ties this field to isReply, so a message can carry either one without the
     * other. Check replyData for null before reading it.
     */
    @SerializedName("reply_data")
    @Expose
    private ReplyData replyData;
    /** Set on receipt; not part of the message sent. */
    public transient boolean isonline;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessagetype(String messagetype) {
        this.messagetype = messagetype;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public ReplyData getReplyData() {
        return replyData;
    }

    public void setReplyData(ReplyData replyData) {
        this.replyData = replyData;
    }

    /** The quoted message a reply refers to. */
    public static class ReplyData {

        @SerializedName("message_id")
        @Expose
        private String messageId;
        @SerializedName("group_id")
        @Expose
        private String groupId;
        /**
         * The JSON key is sender_id, while the outer message uses user_id for the same role. The
         * two must not be swapped when copying fields across.
         */
        @SerializedName("sender_id")
        @Expose
        private String senderId;
        @SerializedName("receiver_id")
        @Expose
        private String receiverId;
        @SerializedName("user_name")
        @Expose
        private String userName;
        /**
         * The key is profile_picture, while the outer message uses profile_image_url.
         */
        @SerializedName("profile_picture")
        @Expose
        private String profilePicture;
        @SerializedName("language_code")
        @Expose
        private String languageCode;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("created_date")
        @Expose
        private String createdDate;

        /**
         * Most ReplyData fields have only setters. Getters exist just for the sender id, the user
         * name and the message.
         */
        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public void setReceiverId(String receiverId) {
            this.receiverId = receiverId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setProfilePicture(String profilePicture) {
            this.profilePicture = profilePicture;
        }

        public void setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }
    }
}
