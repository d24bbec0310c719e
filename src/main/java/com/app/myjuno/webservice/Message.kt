/*
 * One chat message as both original and translated text. Because every parameter has a default,
 * the -1 ids and empty texts remain when the JSON omits a field.
 */
package com.app.myjuno.webservice

import com.google.gson.annotations.SerializedName

class Message(
    @SerializedName("message_id")
    var id: Int = -1,
    @SerializedName("participant_id")
    var participantId: Int = -1,
    @SerializedName("translated_text")
    var translatedText: String = "",
    @SerializedName("original_text")
    var originalText: String = ""
)
