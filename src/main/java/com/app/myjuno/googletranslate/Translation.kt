/*
 * Holds one translated string, read by Gson from the JSON field translatedText.
 */
package com.app.myjuno.googletranslate

import com.google.gson.annotations.SerializedName

data class Translation(@SerializedName("translatedText")
                       val translationText: String)
