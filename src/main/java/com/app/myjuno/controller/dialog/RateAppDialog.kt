/*
 * Prompts the user to rate the app and records the answer in shared preferences. "Later" and "Rate
 * now" both reset the conversation counter to 0 but store opposite values in the later flag. "Rate
 * now" also stores a fixed app_version string and opens the store listing, falling back to the web
 * page. Dismissal and close events reach a listener set through onFinished, with the same 500 ms
 * fades as the other dialogs.
 */
package com.app.myjuno.controller.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewPropertyAnimator
import com.app.myjuno.R
import android.app.Activity
import com.melrotia.mymanu.login.persist.SharedPreferencesModel

/**
 * Dialog that asks the user to rate the app
 */
class RateAppDialog : ADialog(), IDialogCreator<RateAppDialog> {
    private var onFinishedListener: IDialogCreator.OnFinishedListener? = null

    override fun setupView(v: View): Boolean {
        super.setupView(v)
        v.findViewById<View>(R.id.later).setOnClickListener {
            // Dismissal runs before the preference writes, but each write is still issued in this
            // same click handler.
            dismissAllowingStateLoss()
            // Each edit is its own apply, so these are separate asynchronous writes, not one
            // atomic change.
            SharedPreferencesModel.SHARED_PREFERENCES.edit().putInt("number_of_convos_count", 0).apply()
            SharedPreferencesModel.SHARED_PREFERENCES.edit().putBoolean("is_rate_app_later_clicked", true)
                .apply()
        }

        v.findViewById<View>(R.id.rate_now).setOnClickListener {
            SharedPreferencesModel.SHARED_PREFERENCES.edit().putInt("number_of_convos_count", 0).apply()
            // The later flag is cleared to false, undoing an earlier "Later" tap.
            SharedPreferencesModel.SHARED_PREFERENCES.edit().putBoolean("is_rate_app_later_clicked", false).apply()
            SharedPreferencesModel.SHARED_PREFERENCES.edit().putString("app_version", "34.1.3_41")
                .apply()
            // activity is the fragment's host activity; its package name selects this app's
            // listing.
            val uri = Uri.parse("market://details?id=" + activity.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NO_HISTORY keeps the store screen out of the back stack once left, and NEW_TASK with
            // MULTIPLE_TASK launches it in a separate task.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            try {
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + activity.packageName)
                    )
                )
            }

            // The dialog closes only after the store launch has been attempted.
            dismissAllowingStateLoss()
        }

        return true
    }

    override fun start(context: Activity) {
        // The tag "chat_selection" is the value listener callbacks receive from this dialog.
        show(context.fragmentManager, "chat_selection")
    }

    override fun onFinished(onFinishedListener: IDialogCreator.OnFinishedListener): RateAppDialog {
        this.onFinishedListener = onFinishedListener
        return this
    }

    override fun animateIn(view: View): ViewPropertyAnimator {
        view.alpha = 0f
        return view.animate().alpha(1f).setDuration(500L)
    }

    override fun animateOut(view: View): ViewPropertyAnimator {
        return view.animate().alpha(0f).setDuration(500L)
    }

    override fun dismissAllowingStateLoss() {
        if (onFinishedListener != null) {
            // onFinishing fires before the base dismissal, ahead of onClosed after the fade-out.
            onFinishedListener!!.onFinishing(tag)
        }
        super.dismissAllowingStateLoss()
    }

    override fun onAnimateOutFinished() {
        super.onAnimateOutFinished()
        if (onFinishedListener != null) {
            onFinishedListener!!.onClosed(tag)
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.dialog_rate_app
    }

    override fun manualDismiss(): Boolean {
        return false // does not support manual dismiss
    }
}
