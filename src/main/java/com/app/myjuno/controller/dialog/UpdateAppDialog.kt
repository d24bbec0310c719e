/*
 * Shows a dialog whose OK button sends the user to this app's store listing and then dismisses it.
 * As in the other dialogs, onFinished stores a listener and returns the dialog for chaining, and
 * the view fades in and out over 500 ms. onFinishing fires before dismissal and onClosed from
 * onAnimateOutFinished, each with the tag "update_app".
 */
package com.app.myjuno.controller.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewPropertyAnimator

import com.app.myjuno.R
import android.app.Activity

class UpdateAppDialog : ADialog(), IDialogCreator<UpdateAppDialog> {
    override fun getLayoutID(): Int {
        return R.layout.dialog_update_app
    }

    override fun onFinished(onFinishedListener: IDialogCreator.OnFinishedListener): UpdateAppDialog {
        this.onFinishedListener = onFinishedListener
        return this
    }

    override fun setupView(v: View): Boolean {
        super.setupView(v)

        v.findViewById<View>(R.id.ok).setOnClickListener {
            // Open the store listing in the Play Store app, falling back to the web page
            val uri = Uri.parse("market://details?id=" + activity.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK together with MULTIPLE_TASK opens the store in a task of its own, and
            // NO_HISTORY keeps it out of the history once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Reached when no installed app handles the market URI; the web intent is started
                // without the flags set above.
                startActivity(
                        Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + activity.packageName)
                        )
                )
            }

            // Runs after either launch, so the dialog closes whichever way the listing was opened.
            dismissAllowingStateLoss()
        }

        return true
    }

    override fun manualDismiss(): Boolean = false

    override fun animateIn(view: View): ViewPropertyAnimator {
        view.alpha = 0f
        return view.animate()
                .alpha(1f)
                .setDuration(500)
    }

    override fun animateOut(view: View): ViewPropertyAnimator {
        return view.animate()
                .alpha(0f)
                .setDuration(500)
    }

    override fun start(context: Activity) {
        show(context.fragmentManager, "update_app")
    }

    /**
     * Remains null unless onFinished was called, in which case the callbacks are skipped.
     */
    private var onFinishedListener: IDialogCreator.OnFinishedListener? = null

    override fun onAnimateOutFinished() {
        super.onAnimateOutFinished()

        onFinishedListener?.onClosed(tag)
    }

    /**
     * onFinishing goes out first, then the base dismissal runs, and onClosed follows from
     * onAnimateOutFinished.
     */
    override fun dismissAllowingStateLoss() {
        onFinishedListener?.onFinishing(tag)

        super.dismissAllowingStateLoss()
    }
}
