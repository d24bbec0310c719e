/*
 * Participants and messages are read by field name, along with the inherited error_message.
 */
package com.app.myjuno.webservice

class GetMessagesResponse(
    val participants: List<Participant> = ArrayList(),
    val messages: List<Message> = ArrayList()
) : BaseChatServiceResponse()
