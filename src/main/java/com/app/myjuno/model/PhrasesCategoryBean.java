/*
 * Holds the decoded phrase categories: status fields and Datum rows with an id, a name and an
 * image, plus one field the app sets for the name in another language.
 */
package com.app.myjuno.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Phrasemaster/getPhraseCategory. Category names come in English.
 */
public class PhrasesCategoryBean {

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
     * Null if data is absent. getData() returns this list itself, so any change made through it
     * alters the bean.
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

        @SerializedName("phrase_cat_id")
        @Expose
        private String phraseCatId;
        @SerializedName("phrase_category")
        @Expose
        private String phraseCategory;
        @SerializedName("phrase_image")
        @Expose
        private String phraseImage;
        /**
         * Transient, so Gson never reads it from the reply. It stays null until
         * setPhraseCategoryTranslate fills it, and phraseCategory is left unchanged.
         */
        private transient String phraseCategoryTranslate;

        public String getPhraseCatId() {
            return phraseCatId;
        }

        public String getPhraseCategory() {
            return phraseCategory;
        }

        public String getPhraseImage() {
            return phraseImage;
        }

        public String getPhraseCategoryTranslate() {
            return phraseCategoryTranslate;
        }

        public void setPhraseCategoryTranslate(String phraseCategoryTranslate) {
            this.phraseCategoryTranslate = phraseCategoryTranslate;
        }
    }
}
