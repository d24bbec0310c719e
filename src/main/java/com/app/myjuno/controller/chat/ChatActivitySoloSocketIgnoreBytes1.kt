package com.app.myjuno.controller.chat

import okio.ByteString

/**
 * Binary frame handler that discards every frame, because this socket only uses text.
 */
object ChatActivitySoloSocketIgnoreBytes1 : (ByteString) -> Unit {

    override fun invoke(byteString: ByteString) {
        // ignore, only strings are used
    }

}
