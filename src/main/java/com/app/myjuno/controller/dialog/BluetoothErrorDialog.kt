/*
 * Shows a one-button Bluetooth error dialog that fades in and out over 500 ms. A listener
 * registered through onFinished hears two events keyed by the fragment tag: onFinishing when
 * dismissal starts and onClosed once the fade-out has finished. Manual dismiss is off, and the OK
 * button closes it by calling dismissAllowingStateLoss.
 */
package com.app.myjuno.controller.dialog

import android.view.View
import android.view.ViewPropertyAnimator
import com.app.myjuno.R
import android.app.Activity

/**
 * Dialog that is shown on a bluetooth error
 */
class BluetoothErrorDialog : ADialog(), IDialogCreator<BluetoothErrorDialog> {
    private var onFinishedListener: IDialogCreator.OnFinishedListener? = null

    override fun setupView(v: View): Boolean {
        super.setupView(v)

        v.findViewById<View>(R.id.ok).setOnClickListener { dismissAllowingStateLoss() }

        return true
    }

    override fun start(context: Activity) {
        // The tag given here is the one later passed to the listener callbacks.
        show(context.fragmentManager, "bluetoot_error")
    }

    override fun onFinished(onFinishedListener: IDialogCreator.OnFinishedListener): BluetoothErrorDialog {
        this.onFinishedListener = onFinishedListener
        return this
    }

    override fun animateIn(view: View): ViewPropertyAnimator {
        // Alpha is set to 0 first, so the fade always starts from fully transparent.
        view.alpha = 0f
        return view.animate().alpha(1f).setDuration(500L)
    }

    override fun animateOut(view: View): ViewPropertyAnimator {
        return view.animate().alpha(0f).setDuration(500L)
    }

    override fun dismissAllowingStateLoss() {
        // The listener is told before the base dismissal runs, so onFinishing always precedes
        // onClosed.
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

    /**
     * Layout id inflated for this dialog.
     */
    override fun getLayoutID(): Int {
        return R.layout.dialog_bluetooth_error
    }

    override fun manualDismiss(): Boolean {
        return false // does not support manual dismiss
    }
}
