/*
 * Logs each OkHttp websocket event under the class name. Failures are logged at error level with
 * their throwable, and every other event at info level. It fits Translator's logger parameter,
 * which is called before each event is passed on.
 */
package com.melrotia.mymanu

import android.util.Log
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Default websocket listener: only logs the socket's events.
 */
class WebSocketLogger : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Log.i(javaClass.name, "Open: " + webSocket.request().url)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        Log.i(javaClass.name, "Message: $text")
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        // Binary frames such as audio are logged by size only, which keeps large payloads out of
        // the log.
        Log.i(javaClass.name, "Message: " + bytes.size + " bytes")
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Log.i(javaClass.name, "Closing: $code $reason")
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Log.i(javaClass.name, "Closed: $code $reason")
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Log.e(javaClass.name, "Failure: " + t.message, t)
    }
}
