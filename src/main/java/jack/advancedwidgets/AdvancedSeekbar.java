/*
 * A SeekBar that draws filled circles over its track at chosen progress values.
 * setProgressDrawable wraps layer 0 of a LayerDrawable in a MarkerDrawable, which passes every
 * call to the wrapped drawable and, after drawing it, calls drawMarkers on the enclosing seekbar.
 * Marker radius, colour and positions live on the seekbar and are read on each draw. initAttrs
 * reads XML attributes for thumb tint, marker radius and colour, and flags that clear layers 1 and
 * 2 of the progress drawable. In the layout editor, the constructors seed eleven preview markers
 * from 0 to 100.
 */
package jack.advancedwidgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A standard Android seekbar whose progress drawable has been extended to draw markers.
 */
public class AdvancedSeekbar extends SeekBar {

    // Constants representing marker types
    public static int CIRCLES = 0;

    private int[] markerTypes = new int[]{ CIRCLES };
    /**
     * Radius in pixels; it stays 0 until set from XML or setMarkerCircleRadius, so circles are
     * drawn with radius 0.
     */
    private int markerCircleRadius = 0;
    /**
     * Values in progress units, drawn in array order; an empty array draws nothing, and null would
     * fail in the drawMarkers loop.
     */
    private int[] markerPositions = new int[]{ };

    /**
     * Fill-only, anti-aliased paint for every circle; its colour is kept in step with markerColour
     * by initAttrs and setMarkerColour.
     */
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int markerColour;
    /**
     * The field has no initializer, so a thumb stored by setThumb while the superclass constructor
     * is still running is not overwritten afterwards.
     */
    private Drawable thumb;

    public AdvancedSeekbar(Context context) {
        super(context);
        this.circlePaint.setStyle(Paint.Style.FILL);

        // Preview-only markers at every tenth step, with an opaque red colour.
        if (isInEditMode()) {
            setMarkerPositions(new int[]{0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100});
            setMarkerColour(0xFFFF0000);
        }
    }

    public AdvancedSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.circlePaint.setStyle(Paint.Style.FILL);

        if (isInEditMode()) {
            setMarkerPositions(new int[]{0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100});
            setMarkerColour(0xFFFF0000);
        }

        initAttrs(attrs);
    }

    public AdvancedSeekbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.circlePaint.setStyle(Paint.Style.FILL);

        if (isInEditMode()) {
            setMarkerPositions(new int[]{0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100});
            setMarkerColour(0xFFFF0000);
        }

        initAttrs(attrs);
    }

    public AdvancedSeekbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.circlePaint.setStyle(Paint.Style.FILL);

        if (isInEditMode()) {
            setMarkerPositions(new int[]{0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100});
            setMarkerColour(0xFFFF0000);
        }

        initAttrs(attrs);
    }

    /**
     * Reads layout attributes from the XML.
     */
    private void initAttrs(AttributeSet attrs) {
        // Default style attribute and style resource are both 0, so values come only from the XML
        // attributes and the theme.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AdvancedSeekbar,0,0);

        // Uses the thumb recorded by setThumb; SRC_ATOP paints the tint colour only over the
        // thumb's existing pixels, so its shape is kept.
        if (typedArray.hasValue(R.styleable.AdvancedSeekbar_thumb_tint)) {
            Drawable thumb = getSeekbarThumb();
            thumb.setColorFilter(typedArray.getColor(R.styleable.AdvancedSeekbar_thumb_tint, 0), PorterDuff.Mode.SRC_ATOP);
        }

        // getDimension returns pixels as a float, and the cast drops the fraction, so 4.7 pixels
        // becomes a radius of 4.
        markerCircleRadius = (int) typedArray.getDimension(R.styleable.AdvancedSeekbar_marker_circle_radius, 0);
        // Without the attribute the colour is 0, which has zero alpha, so circles are invisible
        // until setMarkerColour is called.
        markerColour = typedArray.getColor(R.styleable.AdvancedSeekbar_marker_colour, 0);
        circlePaint.setColor(markerColour);

        boolean hideSecondaryBufferedLine = typedArray.getBoolean(R.styleable.AdvancedSeekbar_hide_secondary_buffered_line, false);
        if (hideSecondaryBufferedLine) {
            if (getProgressDrawable() instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) getProgressDrawable();
                // A CLEAR colour filter makes the layer draw nothing. Layer index 1 must exist in
                // the LayerDrawable, or getDrawable throws.
                Drawable secondaryBuffer = layerDrawable.getDrawable(1);
                secondaryBuffer.setColorFilter(0, PorterDuff.Mode.CLEAR);
            }
        }

        boolean hideBufferedLine = typedArray.getBoolean(R.styleable.AdvancedSeekbar_hide_buffered_line, false);
        if (hideBufferedLine) {
            if (getProgressDrawable() instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) getProgressDrawable();
                // Same clearing as above, but applied to layer index 2, so the LayerDrawable needs
                // at least three layers.
                Drawable buffer = layerDrawable.getDrawable(2);
                buffer.setColorFilter(0, PorterDuff.Mode.CLEAR);
            }
        }

        // The TypedArray is recycled only after every attribute above has been read from it.
        typedArray.recycle();
    }

    @Override
    public void setThumb(Drawable thumb) {
        // Kept before the superclass call so getSeekbarThumb can return the last thumb that was
        // set.
        this.thumb = thumb;
        super.setThumb(thumb);
    }

    /**
     * Sets the radius of all markers along the seekbar.
     * @param radius the desired radius of each marker, in pixels
     */
    public void setMarkerCircleRadius(int radius) {
        markerCircleRadius = radius;
        // Redraws at once. setMarkerColour and setMarkerPositions do not invalidate, so their
        // changes show at the next redraw.
        invalidate();
    }

    /**
     * Sets the colour to be used for all markers along the seekbar.
     * @param colour the desired colour
     */
    public void setMarkerColour(int colour) {
        // The paint colour must change too, since drawMarkers reads the colour from circlePaint,
        // not from this field.
        markerColour = colour;
        circlePaint.setColor(colour);
    }

    /**
     * Sets the drawable positions of all markers along the seekbar.
     * @param positions an array of all marker positions, in the scale of the seekbar's max value
     */
    public void setMarkerPositions(int[] positions) {
        // Stores the caller's array itself, so later edits to that array change the markers at the
        // next redraw.
        this.markerPositions = positions;
    }

    /**
     * Returns null if setThumb has never been called, in which case applying a thumb tint in
     * initAttrs fails.
     */
    public Drawable getSeekbarThumb() {
        return thumb;
    }

	/*
	 * Override setProgressDrawable() and wrap the background layer with one that does our drawing. Preserve any LayerDrawable
	 * structure, etc. If something other than a LayerDrawable is passed in, e.g., just the progress drawable, then no markers
	 * will be drawn.
	 */
    @Override
    public void setProgressDrawable(Drawable d) {

        if (d instanceof LayerDrawable) {
            LayerDrawable original = (LayerDrawable) d;
            // The wrapper is built from layer 0 and then installed in place of the layer whose id
            // is android.R.id.background.
            MarkerDrawable wrapper = new MarkerDrawable(original.getDrawable(0));
            // mutate gives this LayerDrawable its own state, so replacing a layer does not change
            // other drawables loaded from the same resource.
            original.mutate();
            original.setDrawableByLayerId(android.R.id.background, wrapper);
            // If the superclass call throws, the stack trace is printed and the exception is not
            // rethrown.
            try {
                super.setProgressDrawable(original);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            super.setProgressDrawable(d);
        }
    }

    /**
     * Draws all series markers along the seekbar.
     * @param canvas the canvas with which to draw
     */
    private void drawMarkers(final Canvas canvas, MarkerDrawable parent) {
        // Usable width is the drawable width minus padding, plus the thumb offset and half the marker radius
        final int usableWidth = parent.originalDrawable.getBounds().width() - getPaddingLeft() - getPaddingRight() + getThumbOffset() + markerCircleRadius/2;
        final int max = this.getMax();
        // Pixels per progress unit. With a bounds width of 500, paddings of 16 and 16, a thumb
        // offset of 8 and a radius of 10, usableWidth is 500 - 32 + 8 + 5 = 481, and a max of 100
        // gives 4.81. A max of 0 makes this infinite.
        final float unitWidth = usableWidth / (float) max;

        // save and restore keep the translation from affecting anything drawn later on the same
        // canvas.
        canvas.save();
        // Centres the usable width inside the track with integer division. In the example above,
        // (500 - 481) / 2 = 9, so a marker at 50 is drawn at x = 50 * 4.81 + 9 = 249.5.
        canvas.translate((parent.originalDrawable.getBounds().width() - usableWidth) / 2, 0);
        for (int position : markerPositions) {
            // Every circle is drawn at the canvas's vertical centre, which uses integer division,
            // whatever the track's own vertical bounds are.
            canvas.drawCircle(position * unitWidth, canvas.getHeight()/2, markerCircleRadius, circlePaint);
        }
        canvas.restore();
    }

    /**
     * An inner class so draw can reach the seekbar's marker state. Bounds, state, tint and alpha
     * all go to the wrapped drawable, so the wrapper's own bounds are never set; this is why
     * drawMarkers reads originalDrawable.getBounds().
     */
    private class MarkerDrawable extends Drawable {
        private final Drawable originalDrawable;

        public MarkerDrawable(final Drawable originalDrawable) {
            super();
            this.originalDrawable = originalDrawable;
        }

        @Override
        public void draw(final Canvas canvas) {
            // The wrapped layer is drawn first so that the markers appear on top of it.
            this.originalDrawable.draw(canvas);
            AdvancedSeekbar.this.drawMarkers(canvas, this);
        }

        /*
         * Override all methods and delegate them to the wrapped drawable. We want everything to end up changing the
         * wrapped drawable only as the wrapper has nothing of its own to set - we draw directly against the canvas we
         * are given in the draw() method.
         */
        public void setBounds(int left, int top, int right, int bottom) {
            // super.setBounds is not called, so getBounds on the wrapper keeps returning its own
            // unset bounds.
            originalDrawable.setBounds(left, top, right, bottom);
        }

        public void setBounds(Rect bounds) {
            originalDrawable.setBounds(bounds);
        }

        public Rect getDirtyBounds() {
            return originalDrawable.getDirtyBounds();
        }

        public void setChangingConfigurations(int configs) {
            originalDrawable.setChangingConfigurations(configs);
        }

        public int getChangingConfigurations() {
            return originalDrawable.getChangingConfigurations();
        }

        public void setDither(boolean dither) {
            originalDrawable.setDither(dither);
        }

        public void setFilterBitmap(boolean filter) {
            originalDrawable.setFilterBitmap(filter);
        }

        public boolean isFilterBitmap() {
            return originalDrawable.isFilterBitmap();
        }

        /**
         * Returns the wrapped drawable's callback, so invalidateSelf and the scheduling calls
         * below reach whatever view hosts the wrapped drawable.
         */
        public Callback getCallback() {
            return originalDrawable.getCallback();
        }

        public void invalidateSelf() {
            originalDrawable.invalidateSelf();
        }

        public void scheduleSelf(Runnable what, long when) {
            originalDrawable.scheduleSelf(what, when);
        }

        public void unscheduleSelf(Runnable what) {
            originalDrawable.unscheduleSelf(what);
        }

        public int getLayoutDirection() {
            return originalDrawable.getLayoutDirection();
        }

        public boolean onLayoutDirectionChanged(int layoutDirection) {
            return originalDrawable.onLayoutDirectionChanged(layoutDirection);
        }

        public void setAlpha(int alpha) {
            originalDrawable.setAlpha(alpha);
        }

        public int getAlpha() {
            return originalDrawable.getAlpha();
        }

        public void setColorFilter(ColorFilter cf) {
            originalDrawable.setColorFilter(cf);
        }

        public void setColorFilter(int color, PorterDuff.Mode mode) {
            originalDrawable.setColorFilter(color, mode);
        }

        public void setTint(int tintColor) {
            originalDrawable.setTint(tintColor);
        }

        public void setTintList(ColorStateList tint) {
            originalDrawable.setTintList(tint);
        }

        public void setTintMode(PorterDuff.Mode tintMode) {
            originalDrawable.setTintMode(tintMode);
        }

        public ColorFilter getColorFilter() {
            return originalDrawable.getColorFilter();
        }

        public void clearColorFilter() {
            originalDrawable.clearColorFilter();
        }

        public void setHotspot(float x, float y) {
            originalDrawable.setHotspot(x, y);
        }

        public void setHotspotBounds(int left, int top, int right, int bottom) {
            originalDrawable.setHotspotBounds(left, top, right, bottom);
        }

        public void getHotspotBounds(Rect outRect) {
            originalDrawable.getHotspotBounds(outRect);
        }

        public boolean isStateful() {
            return originalDrawable.isStateful();
        }

        public boolean setState(int[] stateSet) {
            return originalDrawable.setState(stateSet);
        }

        public int[] getState() {
            return originalDrawable.getState();
        }

        public void jumpToCurrentState() {
            originalDrawable.jumpToCurrentState();
        }

        public Drawable getCurrent() {
            return originalDrawable.getCurrent();
        }

        public boolean setVisible(boolean visible, boolean restart) {
            return originalDrawable.setVisible(visible, restart);
        }

        public void setAutoMirrored(boolean mirrored) {
            originalDrawable.setAutoMirrored(mirrored);
        }

        public boolean isAutoMirrored() {
            return originalDrawable.isAutoMirrored();
        }

        public void applyTheme(Resources.Theme t) {
            originalDrawable.applyTheme(t);
        }

        public boolean canApplyTheme() {
            return originalDrawable.canApplyTheme();
        }

        public int getOpacity() {
            return originalDrawable.getOpacity();
        }

        public Region getTransparentRegion() {
            return originalDrawable.getTransparentRegion();
        }

        public int getIntrinsicWidth() {
            return originalDrawable.getIntrinsicWidth();
        }

        public int getIntrinsicHeight() {
            return originalDrawable.getIntrinsicHeight();
        }

        public int getMinimumWidth() {
            return originalDrawable.getMinimumWidth();
        }

        public int getMinimumHeight() {
            return originalDrawable.getMinimumHeight();
        }

        public boolean getPadding(Rect padding) {
            return originalDrawable.getPadding(padding);
        }

        public void getOutline(Outline outline) {
            originalDrawable.getOutline(outline);
        }

        /**
         * Returns the wrapped drawable itself, not this wrapper, so anyone using the result of
         * mutate draws no markers.
         */
        public Drawable mutate() {
            return originalDrawable.mutate();
        }

        public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs) throws XmlPullParserException, IOException {
            originalDrawable.inflate(r, parser, attrs);
        }

        public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme t) throws XmlPullParserException, IOException {
            originalDrawable.inflate(r, parser, attrs, t);
        }

        /**
         * newDrawable on this state builds a copy of the wrapped drawable only, so copies made
         * from it draw no markers.
         */
        public ConstantState getConstantState() {
            return originalDrawable.getConstantState();
        }
    }
}
