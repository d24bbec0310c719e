/*
 * Turns messages from a Gaia link into listener callbacks. The message code picks the callback,
 * and packets and errors carry their payload in msg.obj. Callbacks run on the thread whose Looper
 * the handler was created on. STREAM and unknown codes are only logged. With a null listener,
 * every message is dropped after logging.
 */
package com.app.myjuno.bluetooth

import android.os.Handler
import android.os.Message
import android.util.Log
import com.wata.gaia.library.GaiaError
import com.wata.gaia.library.GaiaLink
import com.wata.gaia.library.GaiaPacket
import kotlin.jvm.JvmStatic

/**
 * The no-argument Handler constructor binds to the calling thread's Looper, so this must be
 * created on a thread that has one.
 */
class GaiaHandler(private var mListener: GaiaListener?) : Handler() {

    override fun handleMessage(msg: Message) {

        Log.d("Clik_GAIA", "Handle a message from Gaia: ")

        // valueOf gives null for a code with no matching message; that case is logged and ignored.
        val msgType = GaiaLink.Message.valueOf(msg.what) ?: run {

            Log.d("Clik_GAIA", "Handle a message from Gaia: NULL")
            return

        }

        if (msgType == GaiaLink.Message.PACKET) {

            // A PACKET message must carry a GaiaPacket in obj, or this cast throws.
            val packet = msg.obj as GaiaPacket
            mListener?.handlePacket(packet)

        } else if (msgType == GaiaLink.Message.CONNECTED) {

            Log.d("Clik_GAIA", "Handle a message from Gaia: CONNECTED")
            mListener?.onGAIAConnected()

        } else if (msgType == GaiaLink.Message.STREAM) {

            // Stream messages reach no listener method.
            Log.d("Clik_GAIA", "Handle a message from Gaia: STREAM")

        } else if (msgType == GaiaLink.Message.DISCONNECTED) {

            Log.d("Clik_GAIA", "Handle a message from Gaia: DISCONNECTED")
            mListener?.onGAIADisconnected()

        } else if (msgType == GaiaLink.Message.ERROR) {

            // An ERROR message must carry a GaiaError in obj.
            val error = msg.obj as GaiaError
            Log.d("Clik_GAIA", "Handle a message from Gaia: ERROR :: ${error.stringException}")
            mListener?.handleError(error)

        } else {

            Log.d("Clik_GAIA", "Handle a message from Gaia: UNKNOWN MESSAGE: $msg")
        }
    }

    /**
     * Its methods are called on the handler's Looper thread, one message at a time.
     */
    interface GaiaListener {

        fun handlePacket(packet: GaiaPacket)

        fun onGAIAConnected()

        fun onGAIADisconnected()

        fun handleError(error: GaiaError)

    }

    companion object {

        @JvmStatic
        fun getGaiaHandler(listener: GaiaListener?): Handler {
            return GaiaHandler(listener)
        }

    }

}
