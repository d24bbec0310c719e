/*
 * Holds a decoded group reply: status fields and a list of Datum groups, each with its id, name,
 * image, type, owner, QR image, subscription plan and a nested MemberInfo list. Datum and
 * MemberInfo both implement Serializable, so a group and its members can be serialized together.
 * The only state the app changes is each member's typing flag.
 */
package com.app.myjuno.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the Groupmaster group calls. group_type "1" is public, "2" private; group_qr_code is
 * the URL of the group's QR image.
 */
public class GroupBean {

    /**
     * Null when success is absent, and unboxing it then throws NullPointerException.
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

    public static class Datum implements Serializable {

        @SerializedName("group_id")
        @Expose
        private String groupId;
        @SerializedName("group_name")
        @Expose
        private String groupName;
        @SerializedName("group_image")
        @Expose
        private String groupImage;
        /**
         * A string, so compare it with "1".equals(groupType); a missing key leaves null, which
         * matches neither type.
         */
        @SerializedName("group_type")
        @Expose
        private String groupType;
        @SerializedName("group_owner_id")
        @Expose
        private String groupOwnerId;
        @SerializedName("group_qr_code")
        @Expose
        private String groupQrCode;
        @SerializedName("group_subscription_plan")
        @Expose
        private String group_subscription_plan;
        /**
         * Null when the reply has no member_info key. Serializing a Datum also writes this list,
         * which is why MemberInfo implements Serializable too.
         */
        @SerializedName("member_info")
        @Expose
        private List<MemberInfo> memberInfo;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupImage() {
            return groupImage;
        }

        public String getGroupType() {
            return groupType;
        }

        public String getGroupOwnerId() {
            return groupOwnerId;
        }

        public String getGroupQrCode() {
            return groupQrCode;
        }

        public String getGroup_subscription_plan() {
            return group_subscription_plan;
        }

        public List<MemberInfo> getMemberInfo() {
            return memberInfo;
        }
    }

    /**
     * A member has only identity and language fields with getters; the typing status is the one
     * field the app sets.
     */
    public static class MemberInfo implements Serializable {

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
         * Transient: Gson and Java serialization both skip it, so each decoded or deserialized
         * member starts as not typing until setTypingStatus sets it.
         */
        private transient boolean typingStatus;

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

        public boolean isTypingStatus() {
            return typingStatus;
        }

        public void setTypingStatus(boolean typingStatus) {
            this.typingStatus = typingStatus;
        }
    }
}
