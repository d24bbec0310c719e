/*
 * Retrofit interface for the translator's REST endpoints, each authorized by the value passed as
 * the Authorization header. translate sends text and language codes as query parameters and parses
 * a TranslateResponse, while both speak overloads return raw response bytes.
 */
package com.melrotia.microsoft.translator

import com.melrotia.microsoft.translator.model.TranslateResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TextTranslateService {
    @POST("translate?api-version=3.0")
    fun translate(
        @Header("Authorization") bearer: String,
        @Query("text") text: String,
        @Query("from") from: String,
        @Query("to") to: String): Call<TranslateResponse>

    @GET("Speak")
    fun speak(
        @Header("Authorization") bearer: String,
        @Query("text") text: String,
        @Query("language") language: String): Call<ResponseBody>
    /**
     * Same request as the previous speak, plus a format query parameter.
     */
    @GET("Speak")
    fun speak(
        @Header("Authorization") bearer: String,
        @Query("text") text: String,
        @Query("language") language: String,
        @Query("format") format: String): Call<ResponseBody>

    /**
     * Takes only the header, and its result type is left as a star-projected Call.
     */
    @GET("BreakSentences")
    fun breakSentences(@Header("Authorization") bearer: String): Call<*>

    @POST("TranslateArray")
    fun translateArray(@Header("Authorization") bearer: String): Call<*>
}
