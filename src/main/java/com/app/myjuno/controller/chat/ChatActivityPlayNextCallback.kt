/*
 * Plays received speech audio as MP3 through the activity, and resets expectedFeedback afterwards
 * even when the data is null.
 */
package com.app.myjuno.controller.chat

import android.util.Log

class ChatActivityPlayNextCallback(private val activity: ChatActivity) : (ByteArray?) -> Unit {

    override fun invoke(audioData: ByteArray?) {
        if (audioData != null) {
            Log.e("ByteArray getSpeech","::audioData::")
            activity.playMp3(
                audioData,
                activity
            )
        }

        activity.expectedFeedback = false
    }

}
