package com.app.myjuno.googletranslate

import com.google.gson.annotations.SerializedName

/**
 *
 * Representation of the data received from the /language/ google translate api
 */
data class Data(@SerializedName("translations")
                val translations: List<Translation>)
