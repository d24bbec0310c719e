/*
 * Holds one language option's descriptive strings and a selection flag. It builds an asset URL for
 * a flag image from a locale's region part.
 */
package com.app.myjuno.model;

import java.util.Locale;

public class SelectLanguage {

    public String gender = "";
    public String locale = "";
    public String languageName = "";
    public String displayName = "";
    public String regionName = "";
    public String language = "";
    public String voice = "";
    public String dir = "";
    public String localisedLanguageName = "";
    public String localisedRegionName = "";
    public String speech_capture = "";
    public String text_translation = "";
    public String text_to_speech = "";

    public boolean select = false;

    public String getFlagAssetPath(String locale) {
        // Uses the argument, not the locale field. For example, "en-GB" becomes "gb". An argument
        // without a hyphen throws ArrayIndexOutOfBoundsException.
        String userCountry = locale.split("-")[1].toLowerCase(Locale.ROOT);
        return "file:///android_asset/flags/" + userCountry + ".gif";

    }
}
