/*
 * Holds the decoded plan list: status fields and Datum rows with a title, a price and a short
 * description, plus a selection flag that the app keeps for each row.
 */
package com.app.myjuno.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Registerdevice/getServices: one row per subscription plan.
 */
public class PlanBean {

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
     * Null when data is absent.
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

        @SerializedName("service_title")
        @Expose
        private String serviceTitle;
        /**
         * The price arrives as a string and is not parsed to a number here.
         */
        @SerializedName("service_price")
        @Expose
        private String servicePrice;
        @SerializedName("service_short_description")
        @Expose
        private String serviceShortDescription;
        /**
         * Transient, so Gson ignores it and each freshly decoded row starts unselected. Only
         * setIs_selected changes it, and nothing in this class clears the flag on other rows.
         */
        private transient boolean is_selected;

        public String getServiceTitle() {
            return serviceTitle;
        }

        public String getServicePrice() {
            return servicePrice;
        }

        public String getServiceShortDescription() {
            return serviceShortDescription;
        }

        public boolean isIs_selected() {
            return is_selected;
        }

        public void setIs_selected(boolean is_selected) {
            this.is_selected = is_selected;
        }
    }
}
