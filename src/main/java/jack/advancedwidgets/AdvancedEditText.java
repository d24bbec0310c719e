/*
 * A text field that passes touch, measure and setText to a helper created in init. Each
 * constructor runs init only after the superclass constructor returns, so calls that arrive
 * earlier find the helper null and take the plain EditText behavior; TextView's constructor itself
 * sets text.
 */
package jack.advancedwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A standard EditText with extra features provided by an AdvancedHelper.
 */
public class AdvancedEditText extends AppCompatEditText {

    private AdvancedHelper advancedHelper;

    public AdvancedEditText(Context context) {
        super(context);
        init(null);
    }

    public AdvancedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AdvancedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        advancedHelper = new AdvancedHelper(this);
        advancedHelper.setup(attrs);
        // Setting the current text again sends it through the overridden setText now that the
        // helper exists, so text set while the helper was null can reach the helper.
        setText(getText());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (advancedHelper != null) {
            // The helper sees the event first, but the superclass still handles it and its answer
            // is the one returned.
            advancedHelper.onTouchEvent(this,event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (advancedHelper != null) {
            // The helper runs before the superclass measures.
            advancedHelper.onMeasure();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // When the helper takes setText, super.setText is not called here at all.
        if (advancedHelper!=null && advancedHelper.shouldCallHelperSetText()){
            advancedHelper.setText(this, text, type);
        }else {
            super.setText(text, type);
        }
    }
}
