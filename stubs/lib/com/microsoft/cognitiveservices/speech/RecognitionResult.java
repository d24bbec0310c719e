// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech), whose
// cloud service cannot be had here. Called members only; recognition goes to the local translation stand-in.
package com.microsoft.cognitiveservices.speech;

public class RecognitionResult {
    private final String text;
    private final ResultReason reason;

    public RecognitionResult(String text, ResultReason reason) {
        this.text = text;
        this.reason = reason;
    }

    public String getText() {
        return text;
    }

    public ResultReason getReason() {
        return reason;
    }
}
