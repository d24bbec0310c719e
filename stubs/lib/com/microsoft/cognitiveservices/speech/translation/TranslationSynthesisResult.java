// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech), whose
// cloud service cannot be had here. Called members only; recognition goes to the local translation stand-in.
package com.microsoft.cognitiveservices.speech.translation;

public class TranslationSynthesisResult {
    private final byte[] audio;

    public TranslationSynthesisResult(byte[] audio) {
        this.audio = audio;
    }

    /** The synthesized audio as the server sent it; empty marks the end of synthesis. */
    public byte[] getAudio() {
        return audio;
    }
}
