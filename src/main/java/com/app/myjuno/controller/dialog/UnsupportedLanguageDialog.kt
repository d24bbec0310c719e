/*
 * Shows a dialog with one OK button that dismisses it, using 500 ms alpha fades for entry and
 * exit. onFinished stores a listener and returns the dialog so start can be chained after it.
 * Dismissal reports onFinishing first, and onAnimateOutFinished later reports onClosed, each with
 * the "unsupported_language" tag.
 */
package com.app.myjuno.controller.dialog

import android.view.View
import android.view.ViewPropertyAnimator

import com.app.myjuno.R
import android.app.Activity

class UnsupportedLanguageDialog : ADialog(), IDialogCreator<UnsupportedLanguageDialog> {
    override fun getLayoutID(): Int {
        return R.layout.dialog_unsupported_language
    }

    override fun onFinished(onFinishedListener: IDialogCreator.OnFinishedListener): UnsupportedLanguageDialog {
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
        // Alpha is reset to 0 first so the fade-in always begins from invisible.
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
        show(context.fragmentManager, "unsupported_language")
    }

    /**
     * Without a prior onFinished call this stays null and no callbacks fire.
     */
    private var onFinishedListener: IDialogCreator.OnFinishedListener? = null

    override fun onAnimateOutFinished() {
        super.onAnimateOutFinished()

        onFinishedListener?.onClosed(tag)
    }

    /**
     * The listener is told before super dismisses, which keeps onFinishing ahead of onClosed.
     */
    override fun dismissAllowingStateLoss() {
        onFinishedListener?.onFinishing(tag)

        super.dismissAllowingStateLoss()
    }
}
