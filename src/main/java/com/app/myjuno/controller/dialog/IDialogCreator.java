/*
 * Contract for objects that build and show a dialog from an Activity, reporting show, finishing
 * and close by tag to an OnFinishedListener set through the fluent onFinished.
 */
package com.app.myjuno.controller.dialog;

import android.app.Activity;

public interface IDialogCreator<T>{
    abstract class OnFinishedListener {
        public void onShown(String dialogTag) {}
        public abstract void onClosed(String dialogTag);
        public abstract void onFinishing(String dialogTag);
    }

    T onFinished(OnFinishedListener listener);

    boolean manualDismiss();

    void start(final Activity activity);
}
