/*
 * Gson model of the feature comparison reply: a success flag, an error code and a message over a
 * list of Datum rows. Each row names one feature and has an int per plan, free, premium and
 * business, where 1 marks the feature as included. The fields are only read once parsed.
 */
package com.app.myjuno.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Registerdevice/getServicesFeature: one row per feature, 1 where a plan includes it.
 */
public class FeatureBean {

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

        @SerializedName("feature_name")
        @Expose
        private String featureName;
        /**
         * Primitive, so a missing key reads as 0, the same as "not included". Test with == 1
         * rather than != 0 to match the 1 marker.
         */
        @SerializedName("free")
        @Expose
        private int free;
        @SerializedName("premium")
        @Expose
        private int premium;
        @SerializedName("business")
        @Expose
        private int business;

        public String getFeatureName() {
            return featureName;
        }

        public int getFree() {
            return free;
        }

        public int getPremium() {
            return premium;
        }

        public int getBusiness() {
            return business;
        }
    }
}
