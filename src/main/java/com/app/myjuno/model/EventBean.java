/*
 * Gson model of an event reply: a success flag, an error code and a message over a list of Datum
 * rows. Each event row nests a list of SpeakerInfo entries. Both Datum and SpeakerInfo implement
 * Serializable, so a row and its speakers can be passed whole through Java serialization, for
 * example as an Intent extra. All fields are read-only once Gson has set them.
 */
package com.app.myjuno.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Eventmaster/listEvent, getEventDetail, addUpdateEvent and removeEvent. event_date is
 * shown as sent, in the form "dd, MMMM yyyy"; event_type "1" is public, "2" private.
 */
public class EventBean {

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

    /**
     * Being Serializable, every field must stay serializable. Adding a field of a type that is not
     * serializable would make serializing a row throw NotSerializableException.
     */
    public static class Datum implements Serializable {

        @SerializedName("event_id")
        @Expose
        private String eventId;
        @SerializedName("event_name")
        @Expose
        private String eventName;
        @SerializedName("event_venue")
        @Expose
        private String eventVenue;
        /**
         * Kept as a raw string, so sorting or comparing events by date needs parsing first.
         */
        @SerializedName("event_date")
        @Expose
        private String eventDate;
        @SerializedName("event_image")
        @Expose
        private String eventImage;
        /**
         * Codes are kept as strings, so compare with equals against "1" or "2", not numerically.
         */
        @SerializedName("event_type")
        @Expose
        private String eventType;
        @SerializedName("event_owner_id")
        @Expose
        private String eventOwnerId;
        /**
         * This is null when the key is missing and may also be an empty list, so check both.
         */
        @SerializedName("speaker_info")
        @Expose
        private List<SpeakerInfo> speakerInfo;

        public String getEventId() {
            return eventId;
        }

        public String getEventName() {
            return eventName;
        }

        public String getEventVenue() {
            return eventVenue;
        }

        public String getEventDate() {
            return eventDate;
        }

        public String getEventImage() {
            return eventImage;
        }

        public String getEventType() {
            return eventType;
        }

        public String getEventOwnerId() {
            return eventOwnerId;
        }

        public List<SpeakerInfo> getSpeakerInfo() {
            return speakerInfo;
        }
    }

    /**
     * Declared at the top level of EventBean, not inside Datum, so code names it
     * EventBean.SpeakerInfo.
     */
    public static class SpeakerInfo implements Serializable {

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
    }
}
