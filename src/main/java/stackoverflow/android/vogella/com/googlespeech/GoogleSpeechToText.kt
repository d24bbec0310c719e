/*
 * Gathers one utterance's audio in memory and sends it, Base64 in a JSON body, to the
 * speech:recognize REST endpoint on a worker thread, then passes the joined transcripts to the
 * listener. A client binds, gets the service through from(binder) and sets a listener. It then
 * calls startRecognizing, recognize once per chunk, and finishRecognizing. These three are
 * synchronized on the service, so a chunk cannot be written while the buffer is flushed. Listener
 * calls come from the worker thread, not the main thread.
 */
package stackoverflow.android.vogella.com.googlespeech

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Base64
import android.util.Log
import com.app.myjuno.R
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.concurrent.thread
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Bound service for Google Cloud Speech: the audio of one utterance (startRecognizing, recognize,
 * finishRecognizing) is sent to the speech:recognize REST call with the app's Google API key, and
 * the transcript goes to the listener as a final result tagged with the speaker's userId. Without a
 * key or a reachable service the listener hears onFinished(true).
 */
class GoogleSpeechToText : Service() {

    interface Listener {
        fun onSpeechRecognized(text: String, isFinal: Boolean, userId: Int)
        fun onFinished()
        fun onFinished(isAccessTokenNull: Boolean)
    }

    companion object {
        const val RECOGNIZE_URL = "https://speech.googleapis.com/v1/speech:recognize"

        /**
         * Works only with the binder that onBind returned; any other IBinder makes the cast throw.
         */
        fun from(binder: IBinder): GoogleSpeechToText = (binder as SpeechBinder).getService()
    }

    inner class SpeechBinder : Binder() {
        fun getService(): GoogleSpeechToText = this@GoogleSpeechToText
    }

    private val binder = SpeechBinder()
    private val client = OkHttpClient()
    private var listener: Listener? = null
    private val audio = ByteArrayOutputStream()
    private var sampleRate = 16000
    private var languageCode = "en-US"
    private var userId = 0

    override fun onBind(intent: Intent): IBinder = binder

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    @Synchronized
    fun startRecognizing(sampleRate: Int, languageCode: String) {
        this.sampleRate = sampleRate
        this.languageCode = languageCode
        // Drops audio left from an earlier utterance that was never finished.
        audio.reset()
    }

    @Synchronized
    fun recognize(data: ByteArray, userId: Int) {
        // The userId of the last chunk is the one the transcript is tagged with.
        this.userId = userId
        audio.write(data, 0, data.size)
    }

    @Synchronized
    fun finishRecognizing() {
        // NO_WRAP keeps the Base64 text on one line for the JSON string. The buffer is reset at
        // once, so the next utterance can start while this request runs.
        val content = Base64.encodeToString(audio.toByteArray(), Base64.NO_WRAP)
        audio.reset()
        val key = getString(R.string.google_translate_key)
        val body = JSONObject()
            .put("config", JSONObject().put("encoding", "LINEAR16").put("sampleRateHertz", sampleRate)
                .put("languageCode", languageCode))
            .put("audio", JSONObject().put("content", content))
        // Copied before the thread starts, so a recognize call for a new utterance cannot change
        // this one's tag.
        val speakerId = userId
        thread {
            // An empty key ends with onFinished(true) and sends no request.
            if (key.isEmpty()) {
                listener?.onFinished(true)
                return@thread
            }
            try {
                val request = Request.Builder().url("$RECOGNIZE_URL?key=$key")
                    .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType())).build()
                client.newCall(request).execute().use { response ->
                    val results = JSONObject(response.body?.string() ?: "{}").optJSONArray("results")
                    val text = StringBuilder()
                    // The pieces are joined in order from the first alternative of each result,
                    // e.g. "hello" and " world" give "hello world". With no results array, nothing
                    // is reported and only onFinished follows.
                    for (i in 0 until (results?.length() ?: 0)) {
                        text.append(results!!.getJSONObject(i).getJSONArray("alternatives").getJSONObject(0).optString("transcript"))
                    }
                    if (text.isNotEmpty()) listener?.onSpeechRecognized(text.toString(), true, speakerId)
                }
            } catch (e: IOException) {
                // The service cannot be reached: told as no access token, like the token fetch failing
                listener?.onFinished(true)
                return@thread
            } catch (e: Exception) {
                // Other failures, such as an answer of an unexpected shape, are logged, and the
                // listener still gets the plain onFinished below.
                Log.e(javaClass.name, "Error calling the API.", e)
            }
            listener?.onFinished()
        }
    }
}
