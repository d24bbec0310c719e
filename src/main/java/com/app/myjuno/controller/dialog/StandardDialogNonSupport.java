package com.app.myjuno.controller.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Platform (non-support) DialogFragment that inflates getLayoutID() full screen and hands the view
 * to setupView. Back is offered to consumeBackPressed first. A subclass that returns true from
 * useAsStandardFragment is added as a plain fragment instead of a dialog.
 */
public abstract class StandardDialogNonSupport extends DialogFragment {

    public abstract int getLayoutID();

    public boolean setupView(View v) {
        return true;
    }

    public boolean useAsStandardFragment() {
        return false;
    }

    /**
     * Returns true when the press was handled; false lets the dialog cancel as usual.
     */
    public boolean consumeBackPressed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowsDialog(!useAsStandardFragment());
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP && consumeBackPressed());
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutID(), container, false);
        setupView(view);
        return view;
    }
}
