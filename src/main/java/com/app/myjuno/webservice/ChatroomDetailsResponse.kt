/*
 * Participant list read by the field name partipants, because it has no SerializedName annotation.
 */
package com.app.myjuno.webservice

class ChatroomDetailsResponse(
    val partipants: List<Participant> = ArrayList())
