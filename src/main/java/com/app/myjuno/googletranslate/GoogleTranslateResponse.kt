package com.app.myjuno.googletranslate

import com.google.gson.annotations.SerializedName

/**
 *
 * Representation of the response received from the /language/ google translate api
 */
data class GoogleTranslateResponse(@SerializedName("data")
                                   val data: Data)
