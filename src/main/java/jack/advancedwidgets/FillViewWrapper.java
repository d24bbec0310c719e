/*
 * A FrameLayout that measures exactly as its superclass does, with a helper that estimates the
 * pixel height of text wrapped to a given width. The helper counts wrapped lines with the paint,
 * then multiplies by one line height from a fixed sample string, adding a quarter line between
 * lines.
 */
package jack.advancedwidgets;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FillViewWrapper extends FrameLayout {
    public FillViewWrapper(Context context) {
        super(context);
    }

    public FillViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FillViewWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int getHeightOfMultiLineText(TextPaint textPaint, String text, int maxWidth){
        int index = 0;
        int lineCount = 0;
        // breakText returns how many characters fit in maxWidth from index onward, so each pass
        // consumes one wrapped line.
        while(index < text.length()) {
            index += textPaint.breakText(text, index, text.length(), true, maxWidth, null);
            lineCount++;
        }

        Rect bounds = new Rect();
        textPaint.getTextBounds("!\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\\\]^_`abcdefghijklmnopqrstuvwxyz{|}~", 0, 95, bounds);
        // One quarter line of gap between each pair of lines. For 3 lines of height 20, the gap is
        // 10 and the height is floor(60 + 10) = 70. Empty text gives 0 lines and a height of 0.
        double totalGapInPixels = Math.max(0, (lineCount - 1) * bounds.height() * 0.25);
        int height = (int) Math.floor(lineCount * bounds.height() + totalGapInPixels);

        return height;
    }
}
