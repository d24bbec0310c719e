/*
 * Gson model of the advertisement reply: a success flag, an error code and a message wrapping a
 * list of Datum rows. Each row holds an ad's title, description, image, link and discover marker.
 * Gson fills the fields through their @SerializedName keys, and there are no setters, so the
 * values can only be read once parsed.
 */
package com.app.myjuno.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Registerdevice/getAdvertisement. Rows with is_discover "1" fill the Discover grid; the
 * first row with is_discover "" is the home banner.
 */
public class AdvertisementBean {

    /**
     * The boxed Boolean and Integer stay null when their key is absent, so a caller must check for
     * null before unboxing.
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
     * This is null, not an empty list, when "data" is missing or JSON null.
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

        @SerializedName("advertisement_title")
        @Expose
        private String advertisementTitle;
        @SerializedName("advertisement_description")
        @Expose
        private String advertisementDescription;
        @SerializedName("advertisement_image")
        @Expose
        private String advertisementImage;
        @SerializedName("advertisement_link")
        @Expose
        private String advertisementLink;
        /**
         * Kept as a String, so compare it as text, for example against "1", not as a number.
         */
        @SerializedName("is_discover")
        @Expose
        private String isDiscover;

        public String getAdvertisementTitle() {
            return advertisementTitle;
        }

        public String getAdvertisementDescription() {
            return advertisementDescription;
        }

        public String getAdvertisementImage() {
            return advertisementImage;
        }

        public String getAdvertisementLink() {
            return advertisementLink;
        }

        public String getIsDiscover() {
            return isDiscover;
        }
    }
}
