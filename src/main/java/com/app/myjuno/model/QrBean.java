/*
 * Holds the decoded QR reply: status fields and a list of Datum rows whose one field is the QR
 * image URL. A single URL still arrives wrapped in the data list, so it is reached through
 * getData() and then getQRCode() on an element.
 */
package com.app.myjuno.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of registerdevice/generateUserQR: qr_code is the URL of the user's QR image.
 */
public class QrBean {

    /**
     * Null when success is missing.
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

        @SerializedName("qr_code")
        @Expose
        private String QRCode;

        public String getQRCode() {
            return QRCode;
        }
    }
}
