/*
 * Gson model of a comment reply: a success flag, an error code and a message over a list of Datum
 * rows, one per comment. Each row carries the comment's own id, the discussion it belongs to, the
 * author's id, name and picture, the text, and the date and time as separate strings. The fields
 * can only be read; Gson sets them from the @SerializedName keys.
 */
package com.app.myjuno.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the Eventmaster discussion comment calls (list, add, update, remove).
 */
public class CommentBean {

    /**
     * The boxed types stay null when a key is absent, so check them before unboxing.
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
    /**
     * This is null when "data" is missing, for example on a reply with no rows.
     */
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

    /**
     * event_comment_id identifies the comment itself. discussion_id links it to its parent
     * discussion.
     */
    public static class Datum {

        @SerializedName("event_comment_id")
        @Expose
        private String eventCommentId;
        @SerializedName("discussion_id")
        @Expose
        private String discussionId;
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("user_name")
        @Expose
        private String userName;
        @SerializedName("profile_picture")
        @Expose
        private String profilePicture;
        @SerializedName("event_comment")
        @Expose
        private String eventComment;
        /**
         * The date and time arrive as two raw strings, and nothing here parses or joins them.
         */
        @SerializedName("comment_date")
        @Expose
        private String commentDate;
        @SerializedName("comment_time")
        @Expose
        private String commentTime;

        public String getEventCommentId() {
            return eventCommentId;
        }

        public String getDiscussionId() {
            return discussionId;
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

        public String getEventComment() {
            return eventComment;
        }

        public String getCommentDate() {
            return commentDate;
        }

        public String getCommentTime() {
            return commentTime;
        }
    }
}
