/*
 * Gson-mapped base for chat responses, carrying the server's error_message text.
 */
package com.app.myjuno.webservice

import com.google.gson.annotations.SerializedName

open class BaseChatServiceResponse(
    @SerializedName("error_message")
    var errorMessage: String = ""
)
