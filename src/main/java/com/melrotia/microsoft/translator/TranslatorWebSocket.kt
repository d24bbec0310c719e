/*
 * Owns one translation web socket obtained from Translator and feeds it byte frames from a queue.
 * Construction asks Translator to open the socket. onCreated stores it, queues startBytes at the
 * front and starts the single consumer thread. Callers push frames with addBytesToSend, each on
 * its own short thread, and the consumer sends them in order while not paused. Responses and token
 * errors go straight to the constructor's callbacks, and close stops the consumer and closes the
 * socket.
 */
package com.melrotia.microsoft.translator

import android.util.Log
import com.melrotia.mymanu.WebSocketLogger
import kotlin.concurrent.thread
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

class TranslatorWebSocket(
    val translator: Translator,
    val startBytes: ByteArray,
    val inputLang: String,
    val outputLang: String,
    val voice: String,
    val onRetrievedRecognitionResponse: (TextRecognitionResponse) -> Unit,
    val onRetrievedBytes: (ByteString) -> Unit,
    val onErrorRetrievingToken: () -> Unit,
    val logger: WebSocketListener = WebSocketLogger(),
    val textToSpeech: Boolean = false,
    var autoResume: Boolean = false,
    var maxByteArrayListSize: Int = Int.MAX_VALUE
) : Translator.TranslatorWebSocketInterface {
    /**
     * forcePause sets this without the lock, so volatile makes the write visible to the threads
     * that read it.
     */
    @Volatile
    private var forcePaused = false
    private var webSocket: WebSocket? = null
    /**
     * Pending frames, oldest first; all changes happen under lock.
     */
    private val bytes: MutableList<ByteArray> = mutableListOf()
    private var keepOpen = true
    private val bytesLock: Object = Object()
    private val lock: Object = Object()
    /**
     * Keeps a reconnect via onCreated from starting a second consumer thread.
     */
    private var consumerStarted = false
    init {
        startWebSocket()
    }

    private fun startWebSocket() {
        translator.createTranslationWebSocket(inputLang, outputLang, voice, this,
            logger, textToSpeech)
    }

    /**
     * Nulling the socket lets startIfClosed reopen it; with autoResume it reopens at once, and the
     * new onCreated queues startBytes again.
     */
    override fun onClosing(code: Int, reason: String?) {
        webSocket = null
        if (autoResume) {
            startWebSocket()
        }
    }

    override fun onCreated(webSocket: WebSocket) {
        this.webSocket = webSocket
        // startBytes goes to the front so it precedes any queued frames on each new socket, e.g.
        // [a, b] becomes [start, a, b].
        addBytesToSend(startBytes, true)
        if (!consumerStarted) {
            consumerStarted = true
            startConsuming()
        }
    }

    override fun onErrorRetrievingToken(e: Throwable) {
        onErrorRetrievingToken.invoke()
    }

    override fun onResponse(response: TextRecognitionResponse) {
        onRetrievedRecognitionResponse.invoke(response)
    }

    override fun onResponse(response: ByteString) {
        onRetrievedBytes.invoke(response)
    }

    fun startIfClosed() {
        if (webSocket == null) {
            startWebSocket()
        }
    }

    private fun startConsuming() {
        thread {
            while (keepOpen) {
                synchronized(lock) {
                    // A single wait rather than a loop: after waking, the next block checks again
                    // for a frame, so a wakeup with an empty queue just goes around again.
                    if (bytes.isEmpty() || forcePaused) {
                        lock.wait()
                    }
                }

                var byteArray: ByteArray? = null
                synchronized(lock) {
                    if (bytes.isNotEmpty()) {
                        byteArray = bytes.removeAt(0)
                    }
                }
                // The frame is sent outside the lock, so producers are not blocked by the network
                // call; if webSocket is null at this moment, the removed frame is not sent.
                byteArray?.let {
                    webSocket?.send(it.toByteString(0, it.size))
                }
            }
            closeSocket()
        }
    }

    /**
     * Before adding, trims the oldest frames until the size is at most maxByteArrayListSize, so
     * the queue can reach max + 1. With max 3 and size 5, two frames are removed, and the size is
     * 4 after the add.
     */
    fun addBytesToSend(byteArray: ByteArray, toFront: Boolean = false) {
        thread {
            synchronized(lock) {
                if (bytes.size > maxByteArrayListSize) {
                    while (bytes.size > maxByteArrayListSize) {
                        bytes.removeAt(0)
                    }
                }

                if (toFront) {
                    bytes.add(0, byteArray)
                } else {
                    bytes.add(byteArray)
                }
                // While paused, producers do not wake the consumer; forceResume does that later.
                if (!forcePaused) {
                    this.lock.notifyAll()
                }
            }
        }
    }

    fun forcePause() {
        forcePaused = true
    }

    fun forceResume() {
        forcePaused = false
        synchronized(lock) {
            lock.notifyAll()
        }
    }

    fun clearQueue() {
        thread {
            synchronized(lock) {
                synchronized(bytesLock) {
                    bytes.clear()
                }
            }
        }
    }

    private fun closeSocket() {
        // Logs the send queue size and the close result, then nulls the socket so startIfClosed
        // can open a new one.
        if (webSocket != null) {
            Log.i(javaClass.name, "Queue size: " + webSocket?.queueSize())
            Log.i(javaClass.name, "Close socket: " + webSocket?.close(1000, "Push to talk finished"))
            webSocket = null
        }
    }

    fun close() {
        // The consumer stops after its current pass; if it is waiting, it is woken here.
        keepOpen = false
        synchronized(lock) {
            lock.notifyAll()
        }
        closeSocket()
    }
}
