package jack.advancedwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A standard TextView with extra features provided by an AdvancedHelper.
 */
public class AdvancedTextView extends AppCompatTextView {

    /**
     * Still null while the superclass constructor calls setText, so every use checks it first.
     */
    private AdvancedHelper advancedHelper;

    public AdvancedTextView(Context context) {
        super(context);
        init(null);
    }

    public AdvancedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AdvancedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Prepares the text view for use
     */
    public void init(AttributeSet attrs) {
        advancedHelper = new AdvancedHelper(this);

        // Must run before the setText below, because the text set by the TextView constructor
        // bypassed the helper while advancedHelper was still null.
        parseAttributes(attrs);

        //Since there is no required call to AdvancedTextView.setText, a default value is needed in the constructor
        setText(getText());
    }

    private void parseAttributes(AttributeSet attrs) {
        advancedHelper.setup(attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (advancedHelper != null) {
            advancedHelper.onTouchEvent(this,event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Called to determine the size requirements for this view and all of its children.
     * @param widthMeasureSpec horizontal space requirements as imposed by the parent
     * @param heightMeasureSpec vertical space requirements as imposed by the parent
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //advanced helper must be called before the measurement
        if (advancedHelper != null) {
            advancedHelper.onMeasure();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (advancedHelper!=null && advancedHelper.shouldCallHelperSetText()){
            advancedHelper.setText(this, text, type);
        }else {
            super.setText(text, type);
        }
    }
}
