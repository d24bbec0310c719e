/*
 * On success, converts the translated result from HTML to plain text and has the activity display
 * and play it for the sender in its language; failures are dropped silently.
 */
package com.app.myjuno.controller.chat

import android.text.Html
import com.app.myjuno.model.Chatroom

class ChatActivityTranslatedTextCallback(
    private val activity: ChatActivity,
    private val sender: Chatroom.ChatroomUser
) : (Boolean, String) -> Unit {

    override fun invoke(success: Boolean, result: String) {
        if (success) {

            val translatedText = Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY).toString()
            activity.displayAndPlayMessage(sender, translatedText, activity.lang)
        }
    }

}
