/*
 * Draws text labels spaced evenly along a seek bar found by id, one label per step position. When
 * the view is attached it looks up the seek bar. On each measure it works out the usable width of
 * the seek bar's track and divides it by the seek bar's maximum to get the width of one step. When
 * that step width changes, each label is rebuilt as a centred StaticLayout, and the height of the
 * tallest one becomes the view's height. onDraw then places each layout at its position times the
 * step spacing.
 */
package jack.advancedwidgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;

/**
 * This is a class that renders labels
 * across the length of an AdvancedSeekbar.
 * To configure the appearance of
 * the labels, the underlying TextView can be
 * accessed via the getLabelTextView() method.
 *
 */
public class AdvancedSeekBarLabels extends View {
    private LinkedHashMap<Integer, String> labels = new LinkedHashMap<>();
    private LinkedHashMap<Integer, StaticLayout> staticLayouts = new LinkedHashMap<>();
    private float heightOfLabels;
    private float maxLabelWidth;
    private float userLabelWidth = -1;
    private int advancedSeekbarId;
    private int testMax = 10;
    private AdvancedSeekbar advancedSeekbar;
    private final TextView textView;

    /**
     * Sample labels used only in edit mode: each step from 0 to testMax shows its own number, and
     * step 4 is given two lines, so the preview shows a taller label.
     */
    private LinkedHashMap<Integer, String> testLabels =  new LinkedHashMap<Integer, String>() {{
        for(int i = 0; i <= testMax; i++) {
            if(i % 2 == 0) {
                put(i, i + "");
            } else {
                put(i, i + "");
            }
        }

        put(4, "test\ntest");
    }};

    public AdvancedSeekBarLabels(Context context) {
        super(context);
        // Its paint is what every label is laid out and drawn with, so styling this TextView
        // styles the labels.
        this.textView = new TextView(this.getContext());

        if (this.isInEditMode()) setLabels(testLabels);
    }

    public AdvancedSeekBarLabels(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.textView = new TextView(this.getContext());

        if (this.isInEditMode()) setLabels(testLabels);
        initAttrs(attrs);
    }

    public AdvancedSeekBarLabels(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.textView = new TextView(this.getContext());

        if (this.isInEditMode()) setLabels(testLabels);
        initAttrs(attrs);
    }

    public AdvancedSeekBarLabels(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.textView = new TextView(this.getContext());

        if (this.isInEditMode()) setLabels(testLabels);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AdvancedSeekBarLabels, 0, 0);

        advancedSeekbarId = a.getResourceId(R.styleable.AdvancedSeekBarLabels_seek_bar, NO_ID);
        // The default of -1 means no fixed width, so getLabelWidth falls back to the per-step
        // width computed in onMeasure.
        userLabelWidth = a.getDimension(R.styleable.AdvancedSeekBarLabels_label_length, -1);
        textView.setTextColor(a.getColor(R.styleable.AdvancedSeekBarLabels_text_colour, textView.getCurrentTextColor()));
        // The paint is set directly as well, because the StaticLayouts draw with the paint and not
        // through the TextView.
        textView.getPaint().setColor(a.getColor(R.styleable.AdvancedSeekBarLabels_text_colour, textView.getCurrentTextColor()));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.AdvancedSeekBarLabels_text_size, ((int) textView.getTextSize())));
        textView.getPaint().setTextSize(a.getDimensionPixelSize(R.styleable.AdvancedSeekBarLabels_text_size, ((int) textView.getTextSize())));

        if(a.hasValue(R.styleable.AdvancedSeekBarLabels_ttf_name)) {
            textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                    a.getString(R.styleable.AdvancedSeekBarLabels_ttf_name)));
        }

        a.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The search starts from the root view, so the seek bar can sit anywhere in the hierarchy.
        // If it is not found, onMeasure keeps the default size and onDraw draws nothing.
        this.advancedSeekbar = (AdvancedSeekbar)getRootView().findViewById(advancedSeekbarId);
    }

    /**
     * Rebuilds the layouts only when the per-step width differs from the last one, then returns
     * the tallest layout's height.
     */
    private float getHeightOfLabels(float maxLabelWidth) {

        if(this.maxLabelWidth != maxLabelWidth) {
            this.maxLabelWidth = maxLabelWidth;
            setupLabels(labels);
        }

        return heightOfLabels;
    }

    public void setLabelWidth(float width) {
        this.userLabelWidth = width;
    }

    public float getLabelWidth() {
        // A width set by the user wins over the computed step width.
        return userLabelWidth > -1 ? userLabelWidth : maxLabelWidth;
    }

    @Override
    synchronized protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // For example, take a seek bar 500px wide with 20px padding on each side, a thumb offset
        // of 20 and a thumb 48px wide. The thumb offset is then 40 - 48 = -8 and the constraint
        // width is 460 - 8 = 452. With a max of 10, each label is 45.2px wide and the view is
        // 497px wide.
        if(advancedSeekbar != null || isInEditMode()) {
            int max = isInEditMode() ? testMax : advancedSeekbar.getMax();

            // twice the thumb offset minus the full width of the thumb drawable
            int thumbOffset = isInEditMode() ? 0 : (advancedSeekbar.getThumbOffset() * 2) -
                    advancedSeekbar.getSeekbarThumb().getIntrinsicWidth();

            float constraintWidth = isInEditMode() ? getMeasuredWidth() :
                    ((float) (advancedSeekbar.getMeasuredWidth() - advancedSeekbar.getPaddingLeft() - advancedSeekbar.getPaddingRight()) +
                            thumbOffset);

            int h = (int)getHeightOfLabels((constraintWidth /
                    (float)max));

            setMeasuredDimension(isInEditMode() ? getMeasuredWidth() : (int)(constraintWidth +
                    getLabelWidth()), h);
        }
    }

    /**
     * The layouts are rebuilt in label order so that drawing keeps the same order. If there are no
     * labels, heightOfLabels keeps its previous value.
     */
    private void setupLabels(LinkedHashMap<Integer, String> labels) {
        staticLayouts.clear();

        int maxHeight = -1;

        for(Integer position : labels.keySet()) {
            StaticLayout l = new StaticLayout(labels.get(position),
                    textView.getPaint(),
                    (int)getLabelWidth(),
                    Layout.Alignment.ALIGN_CENTER,
                    1,
                    0,
                    false);

            staticLayouts.put(position, l);

            Log.i(this.getClass().getSimpleName(), "HEIGHT FOR " + l.getText() + " IS " + l.getHeight());

            // get the height of the layout so that it
            // can be drawn in the text box
            if(l.getHeight() > maxHeight) {
                // Only a taller layout updates the height, so the result is the height of the
                // tallest label.
                heightOfLabels = maxHeight = l.getHeight();
            }
        }
    }

    public void setLabels(LinkedHashMap<Integer, String> labels) {
        // The layouts are rebuilt at the current width, and the view is measured and drawn again,
        // as the height of the labels may change.
        this.labels = labels;
        setupLabels(labels);
        requestLayout();
        invalidate();
    }

    @Override
    synchronized protected void onDraw(Canvas c) {
        super.onDraw(c);

        // As in onMeasure, nothing is done until the seek bar is found.
        if (advancedSeekbar == null && !isInEditMode()) return;

        TextPaint tp = new TextPaint();
        tp.setTextSize(50);
        tp.setColor(Color.BLACK);

        c.save();

        // Shift by half a label width so each label is centred
        // on its corresponding spot on the SeekBar
        c.translate(getLabelWidth() / 2, 0);

        // Each label's top is placed so that the tallest one ends at the bottom edge. When
        // onMeasure set the height, this value is zero.
        float yPos = (getMeasuredHeight() - heightOfLabels);

        float max = (isInEditMode () ?
                testMax :
                advancedSeekbar.getMax());

        // Removing one label width leaves the track width. For the 497px example this gives a
        // spacing of about 45.2px per step.
        float move = (c.getWidth() - getLabelWidth()) / max;

        for (Integer position : staticLayouts.keySet()) {
            c.save();

            StaticLayout l = staticLayouts.get(position);

            // subtract half the layout width so the label is centred on its position
            c.translate((position * move) - l.getWidth() / 2, yPos);

            l.draw(c);
            c.restore();
        }

        c.restore();
    }

    public TextView getLabelTextView() {
        return textView;
    }
}
