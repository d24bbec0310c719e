/*
 * Wraps a Retrofit client for the Google translate endpoint. newInstance builds the Retrofit
 * service and must run before translate, because translate uses a lateinit property that is
 * otherwise uninitialised. translate sends one asynchronous GET and reports either the parsed body
 * or a bare failure.
 */
package com.app.myjuno.googletranslate

import com.app.myjuno.App
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GoogleTranslateApi {

    private lateinit var googleTranslateApiInterface: GoogleTranslateApiInterface

    fun newInstance(okHttpClient: OkHttpClient?) : GoogleTranslateApi {

        val retrofit = Retrofit.Builder()

        // A null client leaves Retrofit's default OkHttp client in place.
        okHttpClient?.let { retrofit.client(it) }

        retrofit.baseUrl("https://www.googleapis.com/language/")
                .addConverterFactory(GsonConverterFactory.create())

        googleTranslateApiInterface = retrofit.build().create(GoogleTranslateApiInterface::class.java)

        return this
    }

    fun translate(text: String, source: String, target: String,
                  onResponse: (response: GoogleTranslateResponse) -> Unit, onFailure: () -> Unit) {

        val call = googleTranslateApiInterface.translate(
                key = App.myApp.getGoogleTranslateKey(),
                text = text,
                source = source,
                target = target
        )

        call.enqueue(object : Callback<GoogleTranslateResponse> {
            override fun onFailure(call: Call<GoogleTranslateResponse>, t: Throwable) {
                onFailure.invoke()
            }

            override fun onResponse(call: Call<GoogleTranslateResponse>, response: Response<GoogleTranslateResponse>) {
                if(response.isSuccessful) {
                    // The body is unwrapped with !!, so an empty successful body throws here;
                    // non-2xx codes and network errors both reach onFailure with no details.
                    onResponse.invoke(response.body()!!)
                } else {
                    onFailure.invoke()
                }
            }
        })
    }
}
