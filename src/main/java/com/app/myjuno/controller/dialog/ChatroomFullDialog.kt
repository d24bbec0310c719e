/*
 * Tells the user a chatroom is full through a single-button dialog that fades in and out over 500
 * ms. The close button dismisses it, which sends onFinishing to any listener set via onFinished.
 * Once the fade-out finishes, the listener gets onClosed. Both callbacks carry the tag
 * "chatroom_full", and manual dismiss is turned off.
 */
package com.app.myjuno.controller.dialog

import android.view.View
import android.view.ViewPropertyAnimator
import com.app.myjuno.R
import android.app.Activity

/**
 * Dialog that is used to know when the chat is full
 */
class ChatroomFullDialog : ADialog(), IDialogCreator<ChatroomFullDialog> {
    private var onFinishedListener: IDialogCreator.OnFinishedListener? = null

    override fun setupView(v: View): Boolean {
        super.setupView(v)

        // The close button is the path that ends this dialog.
        v.findViewById<View>(R.id.close).setOnClickListener { dismissAllowingStateLoss() }

        return true
    }

    override fun start(context: Activity) {
        // This tag reaches the listener callbacks, so they can tell this dialog apart by it.
        show(context.fragmentManager, "chatroom_full")
    }

    override fun onFinished(onFinishedListener: IDialogCreator.OnFinishedListener): ChatroomFullDialog {
        this.onFinishedListener = onFinishedListener
        return this
    }

    override fun animateIn(view: View): ViewPropertyAnimator {
        view.alpha = 0f
        // Resetting alpha to 0 before animating makes each fade start from transparent.
        return view.animate().alpha(1f).setDuration(500L)
    }

    override fun animateOut(view: View): ViewPropertyAnimator {
        return view.animate().alpha(0f).setDuration(500L)
    }

    override fun dismissAllowingStateLoss() {
        // Callback first, then base dismissal, so onFinishing precedes onClosed.
        if (onFinishedListener != null) {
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
        return R.layout.dialog_chatroom_full
    }

    override fun manualDismiss(): Boolean {
        return false // does not support manual dismiss
    }
}
