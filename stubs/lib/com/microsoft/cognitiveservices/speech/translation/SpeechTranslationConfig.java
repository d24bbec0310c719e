// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech), whose
// cloud service cannot be had here. Called members only; recognition goes to the local translation stand-in.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.SpeechConfig;

import java.util.ArrayList;

public class SpeechTranslationConfig extends SpeechConfig {
    private final ArrayList<String> targetLanguages = new ArrayList<>();
    private String voiceName = "";

    protected SpeechTranslationConfig(String subscriptionKey, String region) {
        super(subscriptionKey, region);
    }

    public static SpeechTranslationConfig fromSubscription(String subscriptionKey, String region) {
        return new SpeechTranslationConfig(subscriptionKey, region);
    }

    public void addTargetLanguage(String value) {
        targetLanguages.add(value);
    }

    public void removeTargetLanguage(String value) {
        targetLanguages.remove(value);
    }

    public ArrayList<String> getTargetLanguages() {
        return new ArrayList<>(targetLanguages);
    }

    public String getVoiceName() {
        return voiceName;
    }

    public void setVoiceName(String value) {
        voiceName = value;
    }
}
