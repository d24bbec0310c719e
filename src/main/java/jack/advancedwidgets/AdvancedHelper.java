package jack.advancedwidgets;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pixplicity.htmlcompat.HtmlCompat;

import java.util.Map;

public class AdvancedHelper {
    private final TextView textView;
    private Rect textRect;
    private boolean isHtml;
    private boolean useHtmlCompat;
    private boolean stretchToFillWidth;
    private boolean stretchToFillHeight;
    private boolean upperCase;
    private int originalColor;
    private int onClickColor;
    private boolean enableTranslations;
    private TranslationObject translationObject;
    private int minFontSize;
    private int maxFontSize;
    private int previousMeasuredWidth;
    private int previousMeasuredHeight;
    private String previousMeasuredText = "";

    // A flag to indicate that the setText method has been called internally
    // so that TextView methods can handle it accordingly
    private boolean shouldCallHelperSetText = true;

    public boolean shouldCallHelperSetText(){
        return shouldCallHelperSetText;
    }

    public void setshouldCallHelperSetText(boolean flag){
        this.shouldCallHelperSetText = flag;
    }

    private boolean setupComplete;

    public AdvancedHelper(TextView textView) {
        this.textView = textView;
    }

    /**
     * Reads the AdvancedParent attributes and applies them to the wrapped TextView. hasBeenSetup()
     * reports true only after this method has finished.
     */
    public void setup(AttributeSet attrs) {
        TypedArray a = textView.getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.AdvancedParent, 0, 0);
        String ttfName = a.getString(R.styleable.AdvancedParent_ttf_name);
        String defaultTTFName = a.getString(R.styleable.AdvancedParent_default_font);
        stretchToFillWidth = a.getBoolean(R.styleable.AdvancedParent_stretch_to_fill_width, false);

        // Fitting to width measures the whole text on one line, so wrapping and ellipsizing are
        // turned off.
        if(stretchToFillWidth){
            textView.setEllipsize(null);
            textView.setMaxLines(1);
            textView.setSingleLine(true);
        }

        upperCase = a.getBoolean(R.styleable.AdvancedParent_upper_case, false);
        stretchToFillHeight = a.getBoolean(R.styleable.AdvancedParent_stretch_to_fill_height, false);

        Typeface typeface = null;
        // ttf_name takes precedence over default_font. An empty name is treated as absent, and the
        // current typeface is kept when neither is set.
        if (ttfName != null && ttfName.length() > 0) {
            typeface = Typeface.createFromAsset(textView.getContext().getAssets(), ttfName);
        } else if (defaultTTFName != null && defaultTTFName.length() > 0) {
            typeface = Typeface.createFromAsset(textView.getContext().getAssets(), defaultTTFName);
        }

        if (typeface != null) textView.setTypeface(typeface);

        originalColor = textView.getCurrentTextColor();
        onClickColor = a.getColor(R.styleable.AdvancedParent_color_on_click, Color.TRANSPARENT);

        enableTranslations = a.getBoolean(R.styleable.AdvancedParent_enable_translations, false);

        // The defaults leave the font size effectively unbounded above and floor it at 1px.
        maxFontSize = a.getDimensionPixelSize(R.styleable.AdvancedParent_max_font_size, Integer.MAX_VALUE);
        minFontSize = a.getDimensionPixelSize(R.styleable.AdvancedParent_min_font_size, 1);

        isHtml = a.getBoolean(R.styleable.AdvancedParent_is_html, false);
        useHtmlCompat = a.getBoolean(R.styleable.AdvancedParent_use_html_compat_library, false);

        // When translations are enabled, the application context must implement
        // TranslationObjectAccess, or the cast throws. Translation is skipped in the layout
        // editor.
        if (enableTranslations && !textView.isInEditMode()) {
            translationObject = ((TranslationObjectAccess)textView.getContext()
                    .getApplicationContext()).getTranslationObject();
            // Passes the current text back through setText so it is translated with the buffer
            // type it already has.
            setText(textView, textView.getText(), getBufferType());
            if(textView.getHint() != null) {
                textView.setHint(getTranslationFor(textView.getHint()));
            }
        }

        if(a.getBoolean(R.styleable.AdvancedParent_hint_upper_case, false) && textView.getHint() != null) {
            textView.setHint(textView.getHint().toString().toUpperCase());
        }

        a.recycle();

        setupComplete = true;
    }

    // Used to track
    // whether the stretchToFillWidth or stretchToFillHeight
    // code has been run after the view has been measured
    private boolean isMeasured;

    /**
     * Resizes the text to fill the parent's width or height. The parent must be a View that has
     * already been measured.
     */
    public void onMeasure(){

        // Empty text has no bounds to scale from, so no resizing is done.
        if(textView.getText().length() == 0) return;
        View parent = (View) this.textView.getParent();

        // we use the textView's parent to measure it
        if((stretchToFillHeight || stretchToFillWidth) &&
                ((previousMeasuredWidth != parent.getMeasuredWidth() ||
                        previousMeasuredHeight != parent.getMeasuredHeight() ||
                        (!textView.getText().equals(previousMeasuredText))) &&
                        (parent.getMeasuredWidth() > 0 && parent.getMeasuredHeight() > 0))) {

            // Caching the parent size avoids refitting on every measure pass when nothing has
            // changed.
            previousMeasuredWidth = parent.getMeasuredWidth();
            previousMeasuredHeight = parent.getMeasuredHeight();

            isMeasured = true;

            // Width fitting takes precedence when both stretch flags are set.
            if(stretchToFillWidth) {
                // This uses textRect, which setText records at size 1, so setText must have run
                // first. The text width scales roughly linearly with size, so the parent width
                // divided by the width at 1px is the starting size. For example, a parent 300px
                // wide and text 6px wide at size 1 give a size of 50px.
                // Text with no width at size 1 has nothing to scale from.
                if(textRect.width() == 0) return;
                float text_size = parent.getMeasuredWidth() /
                        textRect.width();

                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);

                TextPaint finalPaint = textView.getPaint();

                Rect textRect = new Rect();

                finalPaint.getTextBounds(textView.getText().toString(),
                        0,
                        textView.getText().length(),
                        textRect);

                // Fitting compares against the parent's content width, which excludes its
                // horizontal padding.
                int realParentWidth = parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight();

                // if the text is bigger than the textView, measure it until it fits
                if(textRect.width() > realParentWidth) {

                    while(textRect.width() > realParentWidth) {
                        text_size--;

                        // Stops at 1px so that text which cannot fit does not loop to zero or
                        // negative sizes.
                        if(text_size < 1f) break;

                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
                        finalPaint = textView.getPaint();

                        textRect = new Rect();

                        finalPaint.getTextBounds(textView.getText().toString(),
                                0,
                                textView.getText().length(),
                                textRect);
                    }

                    // The min/max bounds are applied after fitting, so they can override the
                    // fitted size.
                    if(textView.getTextSize() > maxFontSize) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxFontSize);
                    } else if(textView.getTextSize() < minFontSize) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, minFontSize);
                    }

                    return;
                // if the text is smaller than the textView, measure it until it fits
                } else if(textRect.width() < realParentWidth) {
                    // Grows one pixel at a time until the text overflows, then steps back one
                    // pixel.
                    do {
                        text_size++;

                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);

                        finalPaint = textView.getPaint();
                        textRect = new Rect();

                        finalPaint.getTextBounds(textView.getText().toString(),
                                0,
                                textView.getText().length(),
                                textRect);

                    } while(textRect.width() <= realParentWidth);

                    // reset the textSize to the last size where it was less than
                    // the width of the parent
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size - 1f);

                    if(textView.getTextSize() > maxFontSize) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxFontSize);
                    } else if(textView.getTextSize() < minFontSize) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, minFontSize);
                    }
                }

            } else if(stretchToFillHeight) {
                float text_size = textView.getPaint().getTextSize();

                // The starting height uses the current size, not a size-1 reference.
                int textHeight = getHeightOfMultiLineText(textView.getPaint(),
                        textView.getText().toString(),
                        parent.getMeasuredWidth());

                // if the text is larger than the measured height of
                // the parent, measure it so that everything fits
                if (textHeight > parent.getMeasuredHeight()) {
                    while(textHeight > parent.getMeasuredHeight()) {
                        text_size -= 1;
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
                        textHeight = getHeightOfMultiLineText(textView.getPaint(),
                                textView.getText().toString(),
                                parent.getMeasuredWidth());
                    }

                    if(textView.getTextSize() > maxFontSize) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxFontSize);
                    } else if(textView.getTextSize() < minFontSize) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, minFontSize);
                    }

                    return;
                // if the textHeight is smaller than the height of the
                // parent then measure the text's size until you
                // reach the last point the textHeight is smaller
                // than the parent's height
                } else if (textHeight < parent.getMeasuredHeight()) {
                    do {
                        text_size++;

                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);

                        textHeight = getHeightOfMultiLineText(textView.getPaint(),
                                textView.getText().toString(),
                                parent.getMeasuredWidth());

                        // Hitting the maximum ends the growing immediately, keeping the maximum
                        // rather than stepping back one pixel.
                        if(textView.getTextSize() > maxFontSize) {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxFontSize);
                            return;
                        } else if(textView.getTextSize() < minFontSize) {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, minFontSize);
                        }

                    } while(textHeight <= parent.getMeasuredHeight());

                    // reset the textSize to the last size where it was less than
                    // the height of the parent
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size - 1f);
                }
            }
        }
    }

    /**
     * Shows onClickColor while the view is pressed, and restores the colour captured in setup on
     * release or cancel.
     */
    public void onTouchEvent(TextView v, MotionEvent event) {
        // Transparent (0) is the attribute's default and means no press colour. A fully
        // transparent press colour therefore can't be used.
        if(onClickColor == 0) return;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setTextColor(onClickColor);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setTextColor(originalColor);
        }
    }

    /**
     * Without a translation object, as in the layout editor or with translations disabled, the
     * text is returned unchanged.
     */
    public CharSequence getTranslationFor(CharSequence charSequence) {
        return translationObject != null ?
                translationObject.getTranslationFor(charSequence.toString()) :
                charSequence;
    }

    /**
     * Estimates wrapped text height. The line count comes from breaking the text at sliceWidth,
     * and each line uses the full text's bound height. A quarter line of spacing is added between
     * lines. For example, 3 lines with 20px bounds give 3*20 + 2*20*0.25 = 70.
     */
    public int getHeightOfMultiLineText(TextPaint mTextPaint, String text, int sliceWidth) {
        int startPos = 0;
        // Tracks the number of lines
        int numOfLines = 0;

        while (startPos < text.length()) {
            int breakTextNum = mTextPaint.breakText(text, startPos, text.length(), true, sliceWidth, null);
            startPos += Math.max(1, breakTextNum);
            numOfLines++;
        }
        Rect bounds = new Rect();
        mTextPaint.getTextBounds(text, 0, text.length(), bounds);
        // A single line gets no inter-line spacing, and empty text yields 0.
        return (int) Math.floor(Math.max(0, numOfLines - 1) * bounds.height() * 0.25 + numOfLines * bounds.height());
    }

    public void setText(TextView textView, CharSequence charSequence, TextView.BufferType type) {
        // New text invalidates any earlier fit.
        isMeasured = false;
        setshouldCallHelperSetText(false);

        // Don't perform the below XML manipulations treatment on CharSequences
        // which are being treated as Editables or Spannables because bad things
        // actually happen when you do that like with EditText and AutoCompleteTextViews

        if(type == TextView.BufferType.NORMAL) {
            // Translation happens before HTML parsing, so translated strings may contain markup.
            CharSequence myCharSequence = getTranslationFor(charSequence);

            if (isHtml) {
                if (useHtmlCompat) {
                    myCharSequence = HtmlCompat.fromHtml(textView.getContext(), myCharSequence.toString(), 0);
                } else {
                    myCharSequence = Html.fromHtml(myCharSequence.toString());
                }
            }

            textView.setText(myCharSequence);

            if(upperCase) {
                // This is applied to the helper's own view, not the textView argument.
                this.textView.setAllCaps(true);
            }
        } else {
            // Use the type that was passed
            textView.setText(charSequence, type);
        }

        // measure the text at size 1 so onMeasure can scale it to the parent's width
        if(stretchToFillWidth) {
            // This changes the live paint's size to 1. The onMeasure pass then sets the real size
            // from this reference width.
            TextPaint forRect = textView.getPaint();

            forRect.setTextSize(1);

            this.textRect = new Rect();

            forRect.getTextBounds(textView.getText().toString(),
                    0,
                    textView.getText().length(),
                    textRect);

        }

        setshouldCallHelperSetText(true);
    }

    public TextView.BufferType getBufferType() {
        CharSequence text = textView.getText();

        // Check if it is an Editable as Editables
        // are also classified as Spannables and return
        // accordingly

        if(text instanceof Editable) {
            return TextView.BufferType.EDITABLE;
        } else if(text instanceof Spannable) {
            return TextView.BufferType.SPANNABLE;
        } else {
            return TextView.BufferType.NORMAL;
        }
    }

    public boolean hasBeenSetup() {
        return setupComplete;
    }

    public interface TranslationObjectAccess {
        TranslationObject getTranslationObject();
    }

    /**
     * The abstract TranslationObject class that handles and
     * returns the translation responses for the String that
     * invoked the translation object (through calls
     * like @getTranslationFor
     */
    public static abstract class TranslationObject {
        public abstract Map<String, String> getTranslations();

        // Determines whether or not the translation object should treat
        // empty strings as if their values should be kept "" or if it should be
        // treated as if they refer to null
        public boolean treatEmptyStringsAsNull() {
            return false;
        }

        // Determines whether or not to remove spaces from the original
        // string before looking for its translation
        public boolean ignoreSpaces() {
            return false;
        }

        // Determines whether or not to remove newLines from the original
        // string before looking for its translation
        public boolean ignoreNewLines() {
            return false;
        }

        // Determines whether or not to lowercase all the strings in
        // the local language before performing any comparisons
        public boolean ignoreCase() {
            return false;
        }

        /**
         * The lookup key is normalised in a fixed order: spaces removed, then newlines, then
         * lowercased in the default locale. Map keys must be stored in that same normalised form.
         * Null, empty and unmatched input is returned as given.
         */
        public String getTranslationFor(String original) {
            if(original != null && original.length() != 0) {
                String key = original;

                if(ignoreSpaces()) {
                    key = key.replace(" ", "");
                }
                if(ignoreNewLines()) {
                    key = key.replace("\n", "");
                }
                if(ignoreCase()) {
                    key = key.toLowerCase();
                }

                String ret = this.getTranslations().get(key);

                if(ret == null) {
                    return original;
                }
                // An empty translation is returned as "" unless treatEmptyStringsAsNull() is
                // overridden, in which case the original is kept.
                if(ret.length() == 0 && treatEmptyStringsAsNull()) {
                    return original;
                }

                return ret;
            }

            return original;
        }
    }

    public static class AllCapsTransformationMethodCompat implements TransformationMethod {
        private static AllCapsTransformationMethodCompat sInstance;

        /**
         * Lazily creates one shared instance.
         */
        static AllCapsTransformationMethodCompat getInstance() {
            if (sInstance == null) sInstance = new AllCapsTransformationMethodCompat();
            return sInstance;
        }

        @Override
        public CharSequence getTransformation(CharSequence charSequence, View view) {
            // Upper-cases using the view's configured locale rather than the default locale. Null
            // and empty text pass through unchanged.
            return !TextUtils.isEmpty(charSequence) ?
                    charSequence.toString().toUpperCase(view.getContext().getResources()
                            .getConfiguration().locale) : charSequence;
        }

        @Override
        public void onFocusChanged(View view, CharSequence charSequence, boolean b, int i, Rect rect) {
            // Nothing needs to happen here
        }
    }
}
