/*
 * Creates, joins and polls chat rooms and sends messages through one Retrofit service built with
 * the instance. Create and join share roomCallback, which sorts each reply into success, room full
 * or failure. pollForMessages loops on its own thread under the returned ThreadControl, and
 * sendMessage only logs its outcome.
 */
package com.app.myjuno.webservice

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.app.myjuno.App
import com.app.myjuno.R
import com.app.myjuno.utils.ThreadControl
import java.io.IOException
import kotlin.concurrent.thread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Room chat over ChatServiceV2, whose base URL is the string resource chat_service_url. Every
 * callback runs on the main thread.
 */
class ChatServiceImplementation {

    companion object {
        /** error_message of a join reply when the room has no place left */
        const val ROOM_FULL = "chatroom full"
        const val POLLING_INTERVAL = 1000L
    }

    /**
     * Scalars is added first so String replies, such as the one from addMessage, are read as plain
     * text; other types fall through to Gson.
     */
    private val chatService: ChatServiceV2 = Retrofit.Builder()
        .baseUrl(App.myApp.getString(R.string.chat_service_url))
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ChatServiceV2::class.java)

    private val mainHandler = Handler(Looper.getMainLooper())

    fun createRoom(
        language: String,
        userId: String,
        userName: String,
        onSuccess: (ChatroomCreateJoinResponse) -> Unit,
        onFailure: () -> Unit,
        legacy: Boolean
    ) {
        // onFailure doubles as the room-full handler, so a full reply on create counts as a plain
        // failure.
        chatService.startConversation(language, userId, legacy, userName).enqueue(
            roomCallback(onSuccess, onFailure, onFailure))
    }

    fun joinRoom(
        language: String,
        chatroomId: String,
        userId: String,
        userName: String,
        onSuccess: (ChatroomCreateJoinResponse) -> Unit,
        onFailure: () -> Unit,
        onRoomFull: () -> Unit
    ) {
        chatService.joinConversation(chatroomId, userId, language, userName).enqueue(
            roomCallback(onSuccess, onFailure, onRoomFull))
    }

    private fun roomCallback(
        onSuccess: (ChatroomCreateJoinResponse) -> Unit,
        onFailure: () -> Unit,
        onRoomFull: () -> Unit
    ) = object : Callback<ChatroomCreateJoinResponse> {
        override fun onResponse(call: Call<ChatroomCreateJoinResponse>, response: Response<ChatroomCreateJoinResponse>) {
            val body = response.body()
            mainHandler.post {
                // Order matters here: room full is tested before the general error test, which
                // would otherwise catch it, and a success also needs a participant. E.g. an
                // error_message of "chatroom full" calls onRoomFull, and any other non-empty one
                // calls onFailure.
                when {
                    !response.isSuccessful || body == null -> onFailure()
                    body.errorMessage == ROOM_FULL -> onRoomFull()
                    body.errorMessage != "" || body.participant == null -> onFailure()
                    else -> onSuccess(body)
                }
            }
        }

        override fun onFailure(call: Call<ChatroomCreateJoinResponse>, t: Throwable) {
            mainHandler.post { onFailure() }
        }
    }

    /**
     * Polls the room on a background thread until stopped, waiting while paused. Each request asks
     * for the messages after the last message_id seen (-1 at first: all of them); the first reply
     * is handed on as historical.
     */
    fun pollForMessages(
        participant: Participant,
        messageId: Int,
        chatroomId: String,
        onResponse: (GetMessagesResponse, Boolean) -> Unit,
        onFailure: () -> Unit
    ): ThreadControl {
        // The caller's handle on the loop: its paused flag and lock gate each round, and
        // shouldStop ends the loop.
        val threadControl = ThreadControl()
        thread(name = "chatroomPolling") {
            var lastMessageId = messageId
            var historical = true
            while (!threadControl.shouldStop()) {
                // While paused, the loop waits on the lock before its next request and goes on
                // only once that lock is notified.
                synchronized(threadControl.lock) {
                    if (threadControl.paused) {
                        threadControl.lock.wait()
                    }
                }
                try {
                    val response = chatService.getMessages(participant.id, lastMessageId, chatroomId).execute()
                    val body = response.body()
                    if (response.isSuccessful && body != null && body.errorMessage == "") {
                        // lastMessageId becomes the highest id seen, so the next request asks only
                        // for newer messages; an empty batch leaves it unchanged. E.g. -1 followed
                        // by ids 5, 7 and 6 gives 7.
                        body.messages.forEach { if (it.id > lastMessageId) lastMessageId = it.id }
                        // Copied because the posted lambda runs later, after historical has
                        // already turned false.
                        val isHistorical = historical
                        historical = false
                        // Tested again on the main thread, so a reply already in flight is dropped
                        // once the caller has stopped the loop.
                        mainHandler.post { if (!threadControl.shouldStop()) onResponse(body, isHistorical) }
                    } else {
                        mainHandler.post { if (!threadControl.shouldStop()) onFailure() }
                    }
                } catch (e: IOException) {
                    // A network error counts as one failed round; the loop then sleeps and polls
                    // again.
                    mainHandler.post { if (!threadControl.shouldStop()) onFailure() }
                }
                try {
                    Thread.sleep(POLLING_INTERVAL)
                } catch (e: InterruptedException) {
                }
            }
        }
        return threadControl
    }

    /**
     * The result only goes to the log; any HTTP status, error codes included, is logged as sent.
     */
    fun sendMessage(participant: Participant, chatroomId: String, originalText: String, translatedText: String) {
        chatService.addMessage(participant.id, chatroomId, originalText, translatedText).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                Log.i(javaClass.name, "Message sent: " + response.code())
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                Log.e(javaClass.name, "Message not sent", t)
            }
        })
    }
}
