/*
 * Shows a dialog whose single OK button closes it, fading its view in and out over 500 ms. A
 * caller passes a listener to onFinished, which returns the dialog for chaining, and then calls
 * start. The listener gets onFinishing when dismissal begins and onClosed from
 * onAnimateOutFinished, both with the tag given to show.
 */
package com.app.myjuno.controller.dialog

import android.view.View
import android.view.ViewPropertyAnimator

import com.app.myjuno.R
import android.app.Activity

class UnableToContactTranslationServerDialog : ADialog(), IDialogCreator<UnableToContactTranslationServerDialog> {
    override fun getLayoutID(): Int {
        return R.layout.dialog_unable_to_contact_translation_server
    }

    override fun onFinished(onFinishedListener: IDialogCreator.OnFinishedListener): UnableToContactTranslationServerDialog {
        this.onFinishedListener = onFinishedListener
        return this
    }

    override fun setupView(v: View): Boolean {
        super.setupView(v)

        v.findViewById<View>(R.id.ok).setOnClickListener {
            dismissAllowingStateLoss()
        }

        return true
    }

    override fun manualDismiss(): Boolean = false

    override fun animateIn(view: View): ViewPropertyAnimator {
        // Starting at alpha 0 makes the fade run from fully transparent even if the view was
        // already visible.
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
        show(context.fragmentManager, "unable_to_contact_translation_server")
    }

    /**
     * Stays null unless onFinished runs before dismissal; while it is null, both callbacks below
     * are skipped.
     */
    private var onFinishedListener: IDialogCreator.OnFinishedListener? = null

    override fun onAnimateOutFinished() {
        super.onAnimateOutFinished()

        onFinishedListener?.onClosed(tag)
    }

    /**
     * onFinishing is sent before the base dismissal runs, so the listener hears of it ahead of
     * onClosed.
     */
    override fun dismissAllowingStateLoss() {
        onFinishedListener?.onFinishing(tag)

        super.dismissAllowingStateLoss()
    }
}
