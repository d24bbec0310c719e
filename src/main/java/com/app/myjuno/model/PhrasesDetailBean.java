/*
 * Holds the decoded phrase tree of one category: a list of Datum sub-categories, each with an id,
 * a name and a list of SubCategory entries holding one phrase each. Datum implements the
 * expandable adapter's Parent with SubCategory as its child type, so each sub-category can act as
 * an expandable parent whose children are its phrases. Each phrase also has a translation slot
 * that the app fills.
 */
package com.app.myjuno.model;

import com.app.myjuno.controller.adapter.expandable.Parent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Phrasemaster/getPhrases: the sub-categories of a category, each with its phrases.
 */
public class PhrasesDetailBean {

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

    public class Datum implements Parent<SubCategory> {

        @SerializedName("phrase_sub_cat_id")
        @Expose
        private String phraseSubCatId;
        @SerializedName("sub_category_name")
        @Expose
        private String subCategoryName;
        /**
         * Despite the type name, each element holds a single phrase string.
         */
        @SerializedName("sub_category")
        @Expose
        private List<SubCategory> subCategory;

        public String getPhraseSubCatId() {
            return phraseSubCatId;
        }

        public void setPhraseSubCatId(String phraseSubCatId) {
            this.phraseSubCatId = phraseSubCatId;
        }

        public String getSubCategoryName() {
            return subCategoryName;
        }

        public void setSubCategoryName(String subCategoryName) {
            this.subCategoryName = subCategoryName;
        }

        /**
         * Supplies the child list for Parent by returning the list decoded from sub_category
         * itself, which is null if that key was absent.
         */
        public List<SubCategory> getChildList() {
            return subCategory;
        }

        public void setSubCategory(List<SubCategory> subCategory) {
            this.subCategory = subCategory;
        }
    }

    public static class SubCategory {

        @SerializedName("phrase")
        @Expose
        private String phrase;
        /**
         * Transient: it is not read from the reply and stays null until setPhraseTranslated is
         * called, which leaves phrase untouched.
         */
        private transient String phraseTranslated;

        public String getPhrase() {
            return phrase;
        }

        public void setPhrase(String phrase) {
            this.phrase = phrase;
        }

        public String getPhraseTranslated() {
            return phraseTranslated;
        }

        public void setPhraseTranslated(String phraseTranslated) {
            this.phraseTranslated = phraseTranslated;
        }
    }
}
