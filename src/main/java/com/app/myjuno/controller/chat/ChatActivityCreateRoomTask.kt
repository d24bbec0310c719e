/*
 * Wraps the activity's createRoom call as a no-argument function value.
 */
package com.app.myjuno.controller.chat

class ChatActivityCreateRoomTask(private val activity: ChatActivity) : () -> Unit {

    override fun invoke() {
        activity.createRoom()
    }

}
