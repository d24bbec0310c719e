// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech), whose
// cloud service cannot be had here. Called members only; recognition goes to the local translation stand-in.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.SessionEventArgs;

public class TranslationSynthesisEventArgs extends SessionEventArgs {
    private final TranslationSynthesisResult result;

    public TranslationSynthesisEventArgs(String sessionId, TranslationSynthesisResult result) {
        super(sessionId);
        this.result = result;
    }

    public TranslationSynthesisResult getResult() {
        return result;
    }
}
