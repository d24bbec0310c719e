/*
 * Adds nothing to AppCompatTextView: its three constructors pass straight to super, so it can be
 * created in code or inflated from XML, with or without a style attribute.
 */
package com.app.myjuno.mymanuplay.uc;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class OkTextView extends AppCompatTextView {

    public OkTextView(Context context) {
        super(context);
    }

    public OkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
