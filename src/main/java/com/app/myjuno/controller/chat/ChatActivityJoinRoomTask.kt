/*
 * Joins the room through the activity, then runs its connection-repaired handling.
 */
package com.app.myjuno.controller.chat

class ChatActivityJoinRoomTask(private val activity: ChatActivity) : () -> Unit {

    override fun invoke() {
        activity.joinRoom()
        activity.onInternetConnectionRepaired()
    }

}
