package com.app.myjuno.controller.chat

import com.melrotia.microsoft.translator.TranslatorWebSocket

class ChatActivityRecordVoiceCallback(private val translatorWebSocket: TranslatorWebSocket) : (ByteArray) -> Unit {

    /**
     * Hands each recorded chunk to the socket exactly as received.
     */
    override fun invoke(data: ByteArray) {
        translatorWebSocket.addBytesToSend(data)
    }

}
