/*
 * Result of starting or joining a chatroom: the caller's participant, the chatroom id and the
 * legacy flag, plus the inherited error_message.
 */
package com.app.myjuno.webservice

import com.google.gson.annotations.SerializedName

class ChatroomCreateJoinResponse(
    @SerializedName("participant")
    var participant: Participant? = null,
    @SerializedName("chatroom_id")
    var chatroomId: String = "",
    @SerializedName("legacy")
    var legacy: String = ""
) : BaseChatServiceResponse()
