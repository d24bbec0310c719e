/*
 * Declares the Retrofit GET to translate/v2, sending the key, text, source and target language as
 * query parameters, resolved against the base URL set in GoogleTranslateApi.
 */
package com.app.myjuno.googletranslate

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GoogleTranslateApiInterface {

    @GET("translate/v2?")
    fun translate(@Query("key") key: String,
                  @Query("q") text: String,
                  @Query("source") source: String,
                  @Query("target") target: String
    ) : Call<GoogleTranslateResponse>
}
