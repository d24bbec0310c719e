// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech), whose
// cloud service cannot be had here. Called members only; recognition goes to the local translation stand-in.
package com.microsoft.cognitiveservices.speech.audio;

/** Names the audio input of a recognizer: here always the default microphone (android.media.AudioRecord). */
public final class AudioConfig {
    private AudioConfig() {
    }

    public static AudioConfig fromDefaultMicrophoneInput() {
        return new AudioConfig();
    }

    /** The recognizer's capture opens and releases the microphone, so nothing is held here. */
    public void close() {
    }
}
