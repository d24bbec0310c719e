// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech), whose
// cloud service cannot be had here. Called members only; recognition goes to the local translation stand-in.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

/** Recognition only: the local server is asked to "translate" into the recognition language itself. */
public class SpeechRecognizer extends Recognizer {
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognized = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionCanceledEventArgs> canceled = new EventHandlerImpl<>();

    public SpeechRecognizer(SpeechConfig speechConfig, AudioConfig audioConfig) {
        super(speechConfig, audioConfig);
    }

    @Override
    protected void onResult(boolean isFinal, String recognition, String translation) {
        if (!isFinal) return;
        ResultReason reason = recognition.isEmpty() ? ResultReason.NoMatch : ResultReason.RecognizedSpeech;
        recognized.fireEvent(this, new SpeechRecognitionEventArgs(sessionId, new SpeechRecognitionResult(recognition, reason)));
    }

    @Override
    protected void onCanceled(CancellationErrorCode errorCode, String details) {
        canceled.fireEvent(this, new SpeechRecognitionCanceledEventArgs(sessionId, errorCode, details));
    }
}
