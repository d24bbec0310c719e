/*
 * Retrofit interface for the first chat backend, in which each call is a GET to a PHP script with
 * its inputs as query parameters. Every call returns the raw body as Call<String> for the caller
 * to parse. Conversations are started, looked up by pin or table id, joined, and read or written
 * as timestamped phrases.
 */
package com.app.myjuno.webservice

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ChatService {

    /**
     * The pin argument is sent as conv_id, both here and in getMessages.
     */
    @GET("phrase_add.php")
    fun addMessage(
        @Query("timestamp") timestamp: Long,
        @Query("lang") lang: String,
        @Query("conv_id") pin: String,
        @Query("text") text: String
    ): Call<String>

    @GET("phrase_query.php")
    fun getMessages(
        @Query("timestamp") timestamp: Long,
        @Query("lang") lang: String,
        @Query("conv_id") pin: String
    ): Call<String>

    @GET("query_conversation_pin.php")
    fun queryConversationPin(
        @Query("pin") pin: String
    ): Call<String>

    @GET("query_conversation_tableid.php")
    fun queryConversationTableId(
        @Query("tableid") tableId: String
    ): Call<String>

    @GET("start_conversation.php")
    fun startConversation(
        @Query("lang") lang: String,
        @Query("pin") pin: String
    ): Call<String>

    @GET("join_conversation.php")
    fun joinConversation(
        @Query("tableid") tableId: String,
        @Query("lang") lang: String
    ): Call<String>
}
