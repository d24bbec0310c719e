package jack.advancedwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Switch;

/**
 * A Switch whose touch handling and text setting are extended by an AdvancedHelper.
 */
public class AdvancedSwitch extends Switch {
    /**
     * Still null while the superclass constructor calls setText, so every use checks it first.
     */
    private AdvancedHelper advancedHelper;


    public AdvancedSwitch(Context context) {
        super(context);
        init(null);
    }

    public AdvancedSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AdvancedSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Prepares the switch for use
     */
    public void init(AttributeSet attrs) {
        advancedHelper = new AdvancedHelper(this);

        parseAttributes(attrs);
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

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Until the helper exists, text goes straight to the Switch.
        if (advancedHelper!=null && advancedHelper.shouldCallHelperSetText()){
            advancedHelper.setText(this, text, type);
        }else {
            super.setText(text, type);
        }
    }
}
