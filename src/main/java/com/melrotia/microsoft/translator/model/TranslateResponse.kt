package com.melrotia.microsoft.translator.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the Translator text API v3 translate call: one entry per input text, each holding one
 * translation per target language, e.g. [{"translations":[{"text":"Hola","to":"es"}]}].
 */
class TranslateResponse : ArrayList<TranslateResponse.TranslatedText>() {

    class TranslatedText(
        @SerializedName("translations")
        val translations: List<Translation> = ArrayList()
    )

    class Translation(
        @SerializedName("text")
        val text: String = "",
        @SerializedName("to")
        val to: String = ""
    )
}
