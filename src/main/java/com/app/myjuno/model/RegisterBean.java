/*
 * Holds the decoded registration reply: status fields and a list of Datum rows, each giving a
 * subscription plan and the device type that plan applies to, both as strings with getters only.
 */
package com.app.myjuno.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Registerdevice/registerDevice: the plan the registered device gives the user.
 */
public class RegisterBean {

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
     * Null if the reply has no data key; an empty list means no plan row came back.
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

        @SerializedName("subscription_plan")
        @Expose
        private String subscription_plan;
        @SerializedName("subscription_plan_device_type")
        @Expose
        private String subscription_plan_device_type;

        public String getSubscription_plan() {
            return subscription_plan;
        }

        public String getSubscription_plan_device_type() {
            return subscription_plan_device_type;
        }
    }
}
