// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech), whose
// cloud service cannot be had here. Called members only; recognition goes to the local translation stand-in.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.CancellationErrorCode;
import com.microsoft.cognitiveservices.speech.Recognizer;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Translates into the first target language of its config (the local server takes one per session); results
 * carry that translation keyed by the target language as it was added. A voice name asks for synthesized audio.
 */
public class TranslationRecognizer extends Recognizer {
    public final EventHandlerImpl<TranslationRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<TranslationRecognitionEventArgs> recognized = new EventHandlerImpl<>();
    public final EventHandlerImpl<TranslationSynthesisEventArgs> synthesizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<TranslationRecognitionCanceledEventArgs> canceled = new EventHandlerImpl<>();

    private final SpeechTranslationConfig translationConfig;
    private String target;

    public TranslationRecognizer(SpeechTranslationConfig speechTranslationConfig, AudioConfig audioConfig) {
        super(speechTranslationConfig, audioConfig);
        translationConfig = speechTranslationConfig;
    }

    @Override
    protected String targetLanguage() {
        ArrayList<String> targets = translationConfig.getTargetLanguages();
        target = targets.isEmpty() ? null : targets.get(0);
        return target == null ? super.targetLanguage() : target;
    }

    @Override
    protected String voiceName() {
        return translationConfig.getVoiceName();
    }

    @Override
    protected void onResult(boolean isFinal, String recognition, String translation) {
        Map<String, String> translations = new HashMap<>();
        if (target != null && !translation.isEmpty()) translations.put(target, translation);
        ResultReason reason = isFinal
                ? (recognition.isEmpty() ? ResultReason.NoMatch : translations.isEmpty() ? ResultReason.RecognizedSpeech : ResultReason.TranslatedSpeech)
                : (translations.isEmpty() ? ResultReason.RecognizingSpeech : ResultReason.TranslatingSpeech);
        TranslationRecognitionEventArgs args = new TranslationRecognitionEventArgs(sessionId,
                new TranslationRecognitionResult(recognition, reason, translations));
        (isFinal ? recognized : recognizing).fireEvent(this, args);
    }

    @Override
    protected void onAudio(byte[] audio) {
        synthesizing.fireEvent(this, new TranslationSynthesisEventArgs(sessionId, new TranslationSynthesisResult(audio)));
    }

    @Override
    protected void onSynthesisEnd() {
        onAudio(new byte[0]);
    }

    @Override
    protected void onCanceled(CancellationErrorCode errorCode, String details) {
        canceled.fireEvent(this, new TranslationRecognitionCanceledEventArgs(sessionId, errorCode, details));
    }
}
