/*
 * Passes the localized check-your-internet-connection message to the activity's connection-issue
 * handler.
 */
package com.app.myjuno.controller.chat

import com.app.myjuno.R

class ChatActivityPollingConnectionIssue(private val activity: ChatActivity) : () -> Unit {

    override fun invoke() {
        val message = activity.getString(R.string.please_check_your_internet_connection)
        activity.handleConnectionIssues(message)
    }

}
