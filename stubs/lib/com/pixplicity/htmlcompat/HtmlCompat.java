// Stand-in for pixplicity's HtmlCompat (com.pixplicity.htmlcompat), which no registry serves.
// Only the member the app calls; it hands on to android.text.Html.
package com.pixplicity.htmlcompat;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

public class HtmlCompat {
    public static Spanned fromHtml(Context context, String source, int flags) {
        return Html.fromHtml(source, flags);
    }
}
