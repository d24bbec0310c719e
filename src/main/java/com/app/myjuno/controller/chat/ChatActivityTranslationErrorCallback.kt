/*
 * Logs a translation failure and shows a short snackbar saying the translation server could not be
 * reached.
 */
package com.app.myjuno.controller.chat

import android.util.Log
import com.app.myjuno.R
import com.google.android.material.snackbar.Snackbar

class ChatActivityTranslationErrorCallback(private val activity: ChatActivity) : () -> Unit {

    override fun invoke() {
        Log.e("Clik", "googleTranslateError: ")

        val message = activity.getString(R.string.unable_to_contact_translation_server)
        activity.displaySnackbar(message, Snackbar.LENGTH_SHORT)
    }

}
