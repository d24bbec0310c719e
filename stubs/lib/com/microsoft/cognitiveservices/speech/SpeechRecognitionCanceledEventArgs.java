// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech), whose
// cloud service cannot be had here. Called members only; recognition goes to the local translation stand-in.
package com.microsoft.cognitiveservices.speech;

public class SpeechRecognitionCanceledEventArgs extends SpeechRecognitionEventArgs {
    private final CancellationErrorCode errorCode;
    private final String errorDetails;

    public SpeechRecognitionCanceledEventArgs(String sessionId, CancellationErrorCode errorCode, String errorDetails) {
        super(sessionId, new SpeechRecognitionResult("", ResultReason.NoMatch));
        this.errorCode = errorCode;
        this.errorDetails = errorDetails;
    }

    public CancellationReason getReason() {
        return CancellationReason.Error;
    }

    public CancellationErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorDetails() {
        return errorDetails;
    }
}
