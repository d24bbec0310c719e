/*
 * Gson model of the announcement and discussion replies: a success flag, an error code and a
 * message over a list of Datum rows. A single Datum type serves both kinds of row, so the fields
 * that belong to the other kind stay null. The counters and the like flag are primitive ints, so a
 * missing key reads as 0. Each row may list its likers as LikeUser entries, and all row types are
 * Serializable so they can be passed whole through Java serialization.
 */
package com.app.myjuno.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the Eventmaster announcement and discussion calls. An announcement row carries
 * announcement_id and announcement, a discussion row discussion_id and discussion.
 * attachment_type is "image", "video" or "audio"; is_like is 1 when the user likes the row.
 */
public class EventDetailBean {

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

        /**
         * A caller can tell the two kinds of row apart by which of announcementId and discussionId
         * is non-null.
         */
        @SerializedName("announcement_id")
        @Expose
        private String announcementId;
        @SerializedName("discussion_id")
        @Expose
        private String discussionId;
        @SerializedName("event_id")
        @Expose
        private String eventId;
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("user_name")
        @Expose
        private String userName;
        @SerializedName("profile_picture")
        @Expose
        private String profilePicture;
        @SerializedName("announcement")
        @Expose
        private String announcement;
        @SerializedName("discussion")
        @Expose
        private String discussion;
        /**
         * Holds the attachment reference as given. It is read together with attachmentType to
         * decide how to present it.
         */
        @SerializedName("attachment")
        @Expose
        private String attachment;
        @SerializedName("attachment_type")
        @Expose
        private String attachmentType;
        /**
         * Kept as a string. No unit or format is checked here.
         */
        @SerializedName("audio_duration")
        @Expose
        private String audioDuration;
        @SerializedName("created_date")
        @Expose
        private String createdDate;
        /**
         * A missing key leaves 0, which cannot be told apart from a real count of zero.
         */
        @SerializedName("like_count")
        @Expose
        private int likeCount;
        @SerializedName("comment_count")
        @Expose
        private int commentCount;
        /**
         * Stored as an int rather than a boolean, so test it with == 1. For example, a value of 1
         * means liked and 0 means not liked.
         */
        @SerializedName("is_like")
        @Expose
        private int isLike;
        /**
         * This is null when "like_users" is absent, so check it before iterating.
         */
        @SerializedName("like_users")
        @Expose
        private List<LikeUser> likeUsers;

        public String getAnnouncementId() {
            return announcementId;
        }

        public String getDiscussionId() {
            return discussionId;
        }

        public String getEventId() {
            return eventId;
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

        public String getAnnouncement() {
            return announcement;
        }

        public String getDiscussion() {
            return discussion;
        }

        public String getAttachment() {
            return attachment;
        }

        public String getAttachmentType() {
            return attachmentType;
        }

        public String getAudioDuration() {
            return audioDuration;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getIsLike() {
            return isLike;
        }

        public List<LikeUser> getLikeUsers() {
            return likeUsers;
        }
    }

    /**
     * Holds only an id and a picture, with no name, so showing a liker's name needs another
     * source.
     */
    public static class LikeUser implements Serializable {

        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("profile_picture")
        @Expose
        private String profilePicture;

        public String getUserId() {
            return userId;
        }

        public String getProfilePicture() {
            return profilePicture;
        }
    }
}
