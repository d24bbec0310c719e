package com.app.myjuno.controller.chat

import okio.ByteString

/**
 * Binary frame handler that discards every frame, because polling only uses text.
 */
object ChatActivityPollingIgnoreBytes : (ByteString) -> Unit {

    override fun invoke(byteString: ByteString) {
        // ignore, only use strings for polling...
    }

}
