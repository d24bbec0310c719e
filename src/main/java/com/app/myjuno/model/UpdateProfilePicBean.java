/*
 * Holds the decoded upload reply: status fields and a list of Datum rows, each with only the
 * picture URL, read-only after Gson fills it.
 */
package com.app.myjuno.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Preferences/UpdateProfilePicture: profile_picture is the URL of the new picture.
 */
public class UpdateProfilePicBean {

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
     * The URL sits inside this list, so reading it requires data to be non-null and non-empty.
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

    public static class Datum {

        @SerializedName("profile_picture")
        @Expose
        private String profilePicture;

        public String getProfilePicture() {
            return profilePicture;
        }
    }
}
