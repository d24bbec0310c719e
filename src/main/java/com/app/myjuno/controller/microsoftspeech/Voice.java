package com.app.myjuno.controller.microsoftspeech;

/**
 * A text-to-speech voice: its locale, the service's voice name and gender.
 */
public class Voice {

    public enum Gender {
        Female, Male
    }

    public final String lang;
    public final String voiceName;
    public final Gender gender;
    public final boolean isServiceVoice;

    public Voice(String lang, String voiceName, Gender gender, boolean isServiceVoice) {
        this.lang = lang;
        this.voiceName = voiceName;
        this.gender = gender;
        this.isServiceVoice = isServiceVoice;
    }
}
