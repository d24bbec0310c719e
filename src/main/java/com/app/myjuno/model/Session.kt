/*
 * Keeps process-wide session state in one lazily created instance: the current chatroom, update
 * control data and several flags. reloadFromSession copies only currentChatroom from another
 * Session into that instance, leaving the other fields unchanged.
 */
package com.app.myjuno.model

import java.io.Serializable

class Session : Serializable {

    companion object {

        @get:JvmName("sessionInstance")
        val instance : Session by lazy { Holder.INSTANCE }

        @JvmStatic
        fun getInstance() = instance

        fun reloadFromSession(session : Session) {
            instance.currentChatroom = session.currentChatroom
        }
    }

    private object Holder {

        val INSTANCE = Session()
    }

    var serverUpdateControl = RequiredUpdate()
    var currentChatroom : Chatroom? = null
    var isFromInvite = false
    var isUsingHeadset = false
    var isInChina  = false
}
