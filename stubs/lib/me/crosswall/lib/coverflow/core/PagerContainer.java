// Stand-in for PagerContainer of the coverflow library (me.crosswall.lib:coverflow), which no
// registry serves. Like the original it is a FrameLayout around a ViewPager that lets the
// neighbouring pages show beside the current one; the app only declares it in login_carousel.
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PagerContainer extends FrameLayout {

    public PagerContainer(Context context) {
        this(context, null);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClipChildren(false);
    }
}
