/*
 * Takes the first translation from a Google Translate response, which must hold at least one,
 * converts its HTML entities and markup to plain text, and has the activity display and play it
 * for the sender in the activity's language.
 */
package com.app.myjuno.controller.chat

import android.text.Html
import com.app.myjuno.googletranslate.GoogleTranslateResponse
import com.app.myjuno.model.Chatroom

class ChatActivityGoogleTranslateCallback(
    private val activity: ChatActivity,
    private val sender: Chatroom.ChatroomUser
) : (GoogleTranslateResponse) -> Unit {

    override fun invoke(result: GoogleTranslateResponse) {
        val translatedText = Html.fromHtml(
            result.data.translations[0].translationText,
            Html.FROM_HTML_MODE_LEGACY
        ).toString()
        activity.displayAndPlayMessage(sender, translatedText, activity.lang)

    }

}
