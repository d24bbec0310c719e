/*
 * Asks whether to host a new chat or join an existing one, then routes to ChooseLanguage1Activity
 * in the matching mode. Each choice records an analytics screen view, dismisses the dialog, and
 * starts the activity. The show override commits with state loss allowed and ignores
 * IllegalStateException. A listener set through onFinished gets onFinishing on dismissal and
 * onClosed after the 500 ms fade-out, both with the tag "chat_selection".
 */
package com.app.myjuno.controller.dialog

import android.app.FragmentManager
import android.view.View
import android.view.ViewPropertyAnimator
import com.app.myjuno.App
import com.app.myjuno.R
import android.app.Activity
import com.app.myjuno.controller.chat.ChooseLanguage1Activity
import com.google.android.gms.analytics.HitBuilders

/**
 * Dialog that is used to ask whether you want to invite friend or join a convo
 */
class ChatSelectionDialog : ADialog(), IDialogCreator<ChatSelectionDialog> {
    private var onFinishedListener: IDialogCreator.OnFinishedListener? = null

    override fun setupView(v: View): Boolean {
        super.setupView(v)

        v.findViewById<View>(R.id.invite_friend).setOnClickListener {
            // The screen name is set before send, so this screen-view hit is recorded as "Create
            // chat".
            App.tracker.setScreenName("Create chat")
            App.tracker.send(HitBuilders.ScreenViewBuilder().build())
            dismissAllowingStateLoss()
            // v.context is used because the view's context still exists while this dialog goes
            // away.
            ChooseLanguage1Activity.startAsHost(v.context)
        }

        v.findViewById<View>(R.id.join_convo).setOnClickListener {
            // Same sequence as the host button, recorded under "Join chat" and opening the
            // language screen in join mode.
            App.tracker.setScreenName("Join chat")
            App.tracker.send(HitBuilders.ScreenViewBuilder().build())
            dismissAllowingStateLoss()
            ChooseLanguage1Activity.startAsJoin(v.context)
        }

        // Close only dismisses; no analytics hit and no activity start.
        v.findViewById<View>(R.id.close).setOnClickListener { dismissAllowingStateLoss() }

        return true
    }

    override fun start(context: Activity) {
        show(context.fragmentManager, "chat_selection")
    }

    /**
     * If the manager is null, the safe calls make this a no-op; a commit that throws
     * IllegalStateException is swallowed, so the dialog just does not appear.
     */
    override fun show(manager: FragmentManager?, tag: String) {
        try {
            val fragmentTransaction = manager?.beginTransaction()
            fragmentTransaction?.add(this, tag)
            fragmentTransaction?.commitAllowingStateLoss()
        } catch (ignore: IllegalStateException) {
        }
    }

    override fun onFinished(onFinishedListener: IDialogCreator.OnFinishedListener): ChatSelectionDialog {
        this.onFinishedListener = onFinishedListener
        return this
    }

    override fun animateIn(view: View): ViewPropertyAnimator {
        // Alpha starts at 0 so the fade-in is visible every time.
        view.alpha = 0f
        return view.animate().alpha(1f).setDuration(500L)
    }

    override fun animateOut(view: View): ViewPropertyAnimator {
        return view.animate().alpha(0f).setDuration(500L)
    }

    override fun dismissAllowingStateLoss() {
        // Notifying first guarantees onFinishing arrives before the base class starts the fade-out
        // that ends in onClosed.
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
        return R.layout.dialog_chat_selection
    }

    override fun manualDismiss(): Boolean {
        return false // does not support manual dismiss
    }
}
