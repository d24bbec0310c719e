/*
 * Draws an image as a square whose outline rounds three corners and leaves one sharp.
 * initFromAttrs reads the sharp corner and border colour from layout attributes, and onMeasure
 * sets the height equal to the width. onDraw builds a 270-degree arc plus lines to the sharp
 * corner, clips the image to that path, then strokes the same path over it.
 */
package com.app.myjuno.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import com.app.myjuno.R

class SomeRoundedCornersView : ImageView {
    /**
     * Only the code-only constructor keeps this default; with attributes, an absent cornerType
     * reads as 0, which selects BOTTOM_LEFT.
     */
    private var cornerType: CornerType = CornerType.TOP_RIGHT
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val rect = RectF()
    /**
     * Colour 0 is fully transparent, so the border stays invisible unless the attribute sets it.
     */
    private var borderColour = 0

    constructor(context: Context) : super(context) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 5f
        paint.setShadowLayer(2.0f, 0.0f, 0.0f, Color.BLACK)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 5f
        paint.setShadowLayer(2.0f, 0.0f, 0.0f, Color.BLACK)
        initFromAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 5f
        paint.setShadowLayer(2.0f, 0.0f, 0.0f, Color.BLACK)
        initFromAttrs(attrs)
    }

    fun initFromAttrs(attrs: AttributeSet) {
        val array: TypedArray = getContext().obtainStyledAttributes(
            attrs,
            R.styleable.SomeRoundedCornersView, 0, 0
        )
        val cornerTypeInt = array.getInt(R.styleable.SomeRoundedCornersView_cornerType, 0)
        // The attribute's integer indexes the enum's declaration order, so reordering the
        // constants changes what existing layouts select.
        cornerType = CornerType.values()[cornerTypeInt]
        borderColour = array.getColor(R.styleable.SomeRoundedCornersView_bockquoteColor, 0)
        array.recycle()
    }

    enum class CornerType {
        BOTTOM_LEFT, BOTTOM_RIGHT, TOP_LEFT, TOP_RIGHT
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // keep it square (to the width)
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.run {
            paint.color = borderColour
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            // The path is reset so arcs from earlier frames don't pile up.
            path.reset()
            // Start angles run clockwise from the right midpoint, so each 270-degree sweep ends
            // beside the sharp corner; for TOP_RIGHT it goes from (width, height/2) round to
            // (width/2, 0).
            val rotation = when (cornerType) {
                CornerType.BOTTOM_LEFT -> 180f
                CornerType.BOTTOM_RIGHT -> 90f
                CornerType.TOP_LEFT -> 270f
                CornerType.TOP_RIGHT -> 0f
            }
            path.addArc(rect, rotation, 270f)
            // These lines reach the sharp corner, and clipping closes the path back to the arc
            // start; for TOP_RIGHT that is (width/2, 0) to (width, 0) to (width, height/2).
            when (cornerType) {
                CornerType.BOTTOM_LEFT -> {
                    path.lineTo(0f, canvas.height.toFloat())
                }
                CornerType.BOTTOM_RIGHT -> {
                    path.lineTo(canvas.width.toFloat(), canvas.height.toFloat())
                    path.lineTo(canvas.width.toFloat() / 2, canvas.height.toFloat())
                }
                CornerType.TOP_LEFT -> {
                    path.lineTo(0f, 0f)
                    path.lineTo(canvas.width.toFloat() / 2, 0f)
                }
                CornerType.TOP_RIGHT -> {
                    path.lineTo(canvas.width.toFloat(), 0f)
                }
            }
            // Clipping before super.onDraw trims the image, and the stroke drawn afterwards sits
            // on top of it.
            clipPath(path)
            super.onDraw(canvas)
            drawPath(path, paint)
        }
    }
}
