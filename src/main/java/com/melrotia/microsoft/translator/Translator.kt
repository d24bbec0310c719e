/*
 * Every public call fetches a fresh token through retrieveToken, then sends its request with that
 * token as a Bearer header; no token is kept between calls. One OkHttpClient carries the token,
 * text and socket traffic. Socket events reach the logger straight from OkHttp's thread and reach
 * the listener through mainHandler.
 */
package com.melrotia.microsoft.translator

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.melrotia.microsoft.translator.model.TranslateResponse
import java.net.URLEncoder
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Microsoft Translator client: a token from the token issuer (the subscription key is the client
 * secret), then the speech translation websocket or the text translate call with that token. The
 * listeners hear the socket's answers on the main thread, as the token and text calls answer.
 */
class Translator(val clientId: String, val clientSecret: String) {

    /**
     * All of these except onErrorRetrievingToken are posted to the main thread; that one runs on
     * whatever thread delivers the token reply.
     */
    interface TranslatorWebSocketInterface {
        fun onClosing(code: Int, reason: String?)
        fun onCreated(webSocket: WebSocket)
        fun onErrorRetrievingToken(e: Throwable)
        fun onResponse(response: TextRecognitionResponse)
        fun onResponse(response: ByteString)
    }

    companion object {
        const val TOKEN_URL = "https://uksouth.api.cognitive.microsoft.com/sts/v1.0/"
        const val TEXT_TRANSLATE_URL = "https://api.cognitive.microsofttranslator.com/"
        const val SPEECH_TRANSLATE_URL = "wss://dev.microsofttranslator.com/speech/translate"
    }

    private val client = OkHttpClient()
    private val gson = Gson()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Both services share client. Token replies are plain text, read by the scalars converter;
     * translate replies are JSON, read by Gson.
     */
    private val cognitiveService = Retrofit.Builder().baseUrl(TOKEN_URL).client(client)
        .addConverterFactory(ScalarsConverterFactory.create()).build().create(CognitiveService::class.java)
    private val textTranslateService = Retrofit.Builder().baseUrl(TEXT_TRANSLATE_URL).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build().create(TextTranslateService::class.java)

    private fun retrieveToken(onToken: (String) -> Unit, onError: (Throwable) -> Unit) {
        cognitiveService.issueToken(clientSecret).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: retrofit2.Response<String>) {
                val token = response.body()
                // A non-2xx status or a missing body becomes an error carrying the status code, so
                // both callers have a single failure path.
                if (response.isSuccessful && token != null) onToken(token)
                else onError(IllegalStateException("Token request failed: " + response.code()))
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                onError(t)
            }
        })
    }

    /**
     * Opens the speech websocket from inputLang to outputLang; the listener gets the open socket,
     * each recognition (text frames) and synthesized audio (binary frames, only with textToSpeech),
     * and the logger sees every event as well.
     */
    fun createTranslationWebSocket(
        inputLang: String,
        outputLang: String,
        voice: String,
        listener: TranslatorWebSocketInterface,
        logger: WebSocketListener,
        textToSpeech: Boolean
    ) {
        // The socket is opened only after a token arrives; when the token call fails, no socket is
        // made.
        retrieveToken({ token ->
            val url = SPEECH_TRANSLATE_URL + "?api-version=1.0&from=" + encode(inputLang) + "&to=" + encode(outputLang) +
                    if (textToSpeech) "&features=texttospeech&voice=" + encode(voice) else ""
            // Values are URL-encoded: from en-US to fr gives the query
            // api-version=1.0&from=en-US&to=fr, with &features=texttospeech&voice=... added only
            // when textToSpeech is set.
            val request = Request.Builder().url(url).header("Authorization", "Bearer $token").build()
            client.newWebSocket(request, object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    logger.onOpen(webSocket, response)
                    // The listener gets the socket only after the handshake has succeeded.
                    mainHandler.post { listener.onCreated(webSocket) }
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    logger.onMessage(webSocket, text)
                    val response = gson.fromJson(text, TextRecognitionResponse::class.java)
                    mainHandler.post { listener.onResponse(response) }
                }

                override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                    logger.onMessage(webSocket, bytes)
                    mainHandler.post { listener.onResponse(bytes) }
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    logger.onClosing(webSocket, code, reason)
                    // Answers the server's close with the same code to finish the closing
                    // handshake, after which onClosed follows.
                    webSocket.close(code, null)
                    mainHandler.post { listener.onClosing(code, reason) }
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    logger.onClosed(webSocket, code, reason)
                }

                // Failures go to the logger alone; the listener has no callback for them.
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    logger.onFailure(webSocket, t, response)
                }
            })
        }, { e -> listener.onErrorRetrievingToken(e) })
    }

    /**
     * Translates text with the text API; the callback gets (true, translation) or (false, "").
     */
    fun translateString(text: String, from: String, to: String, callback: (Boolean, String) -> Unit) {
        // A token error reports the same failure as a failed translation.
        retrieveToken({ token ->
            textTranslateService.translate("Bearer $token", text, from, to).enqueue(object : Callback<TranslateResponse> {
                override fun onResponse(call: Call<TranslateResponse>, response: retrofit2.Response<TranslateResponse>) {
                    // Takes the first translation of the first entry, which is the only one for
                    // one text into one language; an empty list or a missing text gives null and
                    // so a failure.
                    val translated = response.body()?.firstOrNull()?.translations?.firstOrNull()?.text
                    if (response.isSuccessful && translated != null) callback(true, translated) else callback(false, "")
                }

                override fun onFailure(call: Call<TranslateResponse>, t: Throwable) {
                    callback(false, "")
                }
            })
        }, { callback(false, "") })
    }

    /**
     * Form encoding: spaces become "+" and characters other than letters, digits and .-*_ become
     * %XX UTF-8 bytes, so "zh-Hans" passes unchanged.
     */
    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")
}
