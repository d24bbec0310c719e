// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech), whose
// cloud service cannot be had here. Called members only; recognition goes to the local translation stand-in.
package com.microsoft.cognitiveservices.speech;

public enum CancellationErrorCode {
    ConnectionFailure, RuntimeError
}
