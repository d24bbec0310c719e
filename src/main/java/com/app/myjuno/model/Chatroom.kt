/*
 * Models one chat room: its code, optional host participant and legacy flag, plus the participants
 * in it, each paired with a chat background drawable. Joining users take colours from a rotation
 * kept in nextColor, and the lookup methods scan the list by participant id. The classes are
 * Serializable, so a room can travel with Session.
 */
package com.app.myjuno.model

import com.app.myjuno.R
import com.app.myjuno.webservice.Participant
import java.io.Serializable

class Chatroom : Serializable {

    var chatroomCode : String
        private set

    private val chatroomUsers = arrayListOf<ChatroomUser>()
    /**
     * -1 matches no drawable, so the first assignColor call falls into the else branch.
     */
    private var nextColor: Int = -1

    var deviceHost : Participant? = null
    var isInLegacyMode = false

    constructor(code: String) {
        chatroomCode = code
    }

    constructor(code: String, deviceHost : Participant, isLegacy : Boolean) {
        this.deviceHost = deviceHost
        chatroomCode = code
        isInLegacyMode = isLegacy
    }

    /**
     * Blanks the code instead of nulling it, because chatroomCode is non-null.
     */
    fun removeChatroomCode() {
        chatroomCode = ""
    }

    fun addUserToRoom(user : Participant) {
        chatroomUsers.add(ChatroomUser(user, assignColor()))
    }

    fun getNumberOfParticipants() : Int = chatroomUsers.size

    fun removeUserFromRoom(user : ChatroomUser) {
        // Users match by id, not by object identity, and only the first match is removed; the
        // break stops the loop, since removing during for-each iteration can make the next step
        // throw ConcurrentModificationException.
        for (i in chatroomUsers) {
            if (i.getUserId() == user.getUserId()) {
                chatroomUsers.remove(i)
                break
            }
        }
    }

    // Colors are assigned sequentially
    private fun assignColor() : Int {

        // Each branch returns the colour held in nextColor and stores its successor. Tracing from
        // -1 gives red, orange, dark blue, yellow, purple, green, pink, red, light blue, then
        // orange again, so after the first user eight colours repeat; removing a user does not
        // rewind the rotation.
        when (nextColor) {

            R.drawable.other_chat_background_orange -> {
                nextColor = R.drawable.other_chat_background_dark_blue
                return R.drawable.other_chat_background_orange
            }
            R.drawable.other_chat_background_red -> {
                nextColor = R.drawable.other_chat_background_light_blue
                return R.drawable.other_chat_background_red
            }
            R.drawable.other_chat_background_light_blue -> {
                nextColor = R.drawable.other_chat_background_orange
                return R.drawable.other_chat_background_light_blue
            }
            R.drawable.other_chat_background_pink -> {
                nextColor = R.drawable.other_chat_background_red
                return R.drawable.other_chat_background_pink
            }
            R.drawable.other_chat_background_yellow -> {
                nextColor = R.drawable.other_chat_background_purple
                return R.drawable.other_chat_background_yellow
            }
            R.drawable.other_chat_background_purple -> {
                nextColor = R.drawable.other_chat_background_green
                return R.drawable.other_chat_background_purple
            }
            R.drawable.other_chat_background_dark_blue -> {
                nextColor = R.drawable.other_chat_background_yellow
                return R.drawable.other_chat_background_dark_blue
            }
            R.drawable.other_chat_background_green -> {
                nextColor = R.drawable.other_chat_background_pink
                return R.drawable.other_chat_background_green
            }
            else -> {
                nextColor = R.drawable.other_chat_background_orange
                return R.drawable.other_chat_background_red
            }
        }
    }

    fun getChatroomUserByParticipantId(id : Int) : ChatroomUser? {
        for (i in 0 until chatroomUsers.size) {
            if (chatroomUsers[i].paticipant.id == id) {
                return chatroomUsers[i]
            }
        }
        return null
    }

    fun isParticipantInRoom(id : Int) : Boolean {
        for (i in 0 until chatroomUsers.size) {
            if (chatroomUsers[i].paticipant.id == id) {
                return true
            }
        }
        return false
    }


    /**
     * Being an inner class, each ChatroomUser keeps a reference to its Chatroom, so serialising
     * one serialises the room too.
     */
    inner class ChatroomUser(participant: Participant, color: Int) : Serializable {

        var paticipant = participant
            internal set
        var chatroomColor: Int = color
            internal set

        fun getUserId() : Int = paticipant.id

        fun getUsername() : String = paticipant.username.lowercase()
    }
}
