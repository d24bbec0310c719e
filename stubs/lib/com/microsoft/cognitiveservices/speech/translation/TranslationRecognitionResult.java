// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech), whose
// cloud service cannot be had here. Called members only; recognition goes to the local translation stand-in.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.RecognitionResult;
import com.microsoft.cognitiveservices.speech.ResultReason;

import java.util.Map;

public class TranslationRecognitionResult extends RecognitionResult {
    private final Map<String, String> translations;

    public TranslationRecognitionResult(String text, ResultReason reason, Map<String, String> translations) {
        super(text, reason);
        this.translations = translations;
    }

    public Map<String, String> getTranslations() {
        return translations;
    }
}
