package com.app.myjuno.controller.chat

import com.melrotia.microsoft.translator.TranslatorWebSocket

class ChatActivityRecordVoiceCallback(private val translatorWebSocket: TranslatorWebSocket) : (ByteArray) -> Unit {

    /**
     * Hands a copy of each recorded chunk to the socket, since the recorder reuses its buffer.
     */
    override fun invoke(data: ByteArray) {
        translatorWebSocket.addBytesToSend(data.copyOf())
    }

}
