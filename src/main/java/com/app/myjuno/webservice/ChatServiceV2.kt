/*
 * Retrofit interface for the newer chat backend, grouped under phrase/ and chatroom/ paths, where
 * every input is a GET query parameter. Apart from addMessage, which returns a raw string,
 * responses are Gson-annotated classes. Starting or joining a chatroom yields the participant and
 * chatroom id that the phrase calls then need.
 */
package com.app.myjuno.webservice

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ChatServiceV2 {

    @GET("phrase/add.php")
    fun addMessage(
        @Query("participant_id") participantId: Int,
        @Query("chatroom_id") chatroomId: String,
        @Query("original_text") originalText: String,
        @Query("translated_text") translatedText: String
    ): Call<String>

    @GET("phrase/query.php")
    fun getMessages(
        @Query("participant_id") participantId: Int,
        @Query("message_id") messageId: Int,
        @Query("chatroom_id") chatroomId: String
    ): Call<GetMessagesResponse>

    @GET("chatroom/query.php")
    fun getChatroom(
        @Query("uuid") uuid: String
    ): Call<ChatroomDetailsResponse>

    /**
     * legacy is sent as a Boolean query value, but ChatroomCreateJoinResponse reads legacy back as
     * a String.
     */
    @GET("chatroom/start.php")
    fun startConversation(
        @Query("language") lang: String,
        @Query("mymanu_user_id") myManuUserId: String,
        @Query("legacy") legacy: Boolean,
        @Query("name") name: String
    ): Call<ChatroomCreateJoinResponse>

    @GET("chatroom/join.php")
    fun joinConversation(
        @Query("chatroom_id") chatroomId: String,
        @Query("mymanu_user_id") myManuUserId: String,
        @Query("language") lang: String,
        @Query("name") name: String
    ): Call<ChatroomCreateJoinResponse>

}
