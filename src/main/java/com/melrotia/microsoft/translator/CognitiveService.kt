/*
 * Retrofit call that sends a subscription key as a header and gets back a token string.
 */
package com.melrotia.microsoft.translator

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST

interface CognitiveService {
    @POST("issueToken")
    fun issueToken(@Header("Ocp-Apim-Subscription-Key") key: String): Call<String>
}
