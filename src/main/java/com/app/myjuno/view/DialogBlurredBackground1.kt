/*
 * Draws a translucent dark layer with a clear circular hole outlined in white, over
 * backgroundBitmap when that field is set. setupBlurBackground fills the field from a cropped,
 * blurred capture of an activity's decor view; the constructors only configure the paints and post
 * empty runnables. setCutOutCircle moves the hole and redraws, and onTouch hands a release inside
 * it to the cutout listener.
 */
package com.app.myjuno.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.Window

import com.commit451.nativestackblur.NativeStackBlur
import kotlin.math.pow

class DialogBlurredBackground1 : View, View.OnTouchListener {
    private val transparentPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val whitePaint: Paint
    var centreX = 0
        private set
    var centreY = 0
        private set
    private var backgroundBitmap: Bitmap? = null
    private var cutoutListener: OnClickListener? = null
    var radius = 0
        private set
    private var statusBarHeight = -1f

    constructor(context: Context) : super(context) {
        transparentPaint.strokeWidth = 4f
        transparentPaint.style = Paint.Style.FILL
        // With CLEAR, anything drawn through this paint erases pixels rather than adding colour.
        transparentPaint.xfermode =
            PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        whitePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        whitePaint.color = Color.WHITE
        whitePaint.strokeWidth = 2f
        whitePaint.style = Paint.Style.STROKE
        setOnTouchListener(this)
        post {  }

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        transparentPaint.strokeWidth = 4f
        transparentPaint.style = Paint.Style.FILL
        transparentPaint.xfermode =
            PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        whitePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        whitePaint.color = Color.WHITE
        whitePaint.strokeWidth = 2f
        whitePaint.style = Paint.Style.STROKE
        setOnTouchListener(this)

        this.post {  }


    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        transparentPaint.strokeWidth = 4f
        transparentPaint.style = Paint.Style.FILL
        transparentPaint.xfermode =
            PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        whitePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        whitePaint.color = Color.WHITE
        whitePaint.strokeWidth = 2f
        whitePaint.style = Paint.Style.STROKE
        setOnTouchListener(this)
        this.post {  }
    }

    private fun setupBlurBackground(activity: Activity) {

        val rectangle = Rect()
        val window = activity.window
        window.decorView.getWindowVisibleDisplayFrame(rectangle)

        // The offset is the gap between the visible frame top and the content view top, e.g. 0 and
        // 72 give 72; abs makes their order irrelevant.
        statusBarHeight =
            Math.abs(window.findViewById<View>(Window.ID_ANDROID_CONTENT).top - rectangle.top)
                .toFloat()
        window.decorView.isDrawingCacheEnabled = true
        window.decorView.buildDrawingCache(true)
        val bitmap = window.decorView.getDrawingCache(true)
        if (bitmap != null) {
            // The crop keeps full width and drops the top offset rows: 720x1280 with offset 72
            // yields 720x1208.
            val b =
                Bitmap.createBitmap(bitmap, 0, statusBarHeight.toInt(), bitmap.width,
                    bitmap.height - statusBarHeight.toInt()
                )
            // Each source bitmap is recycled on its own short-lived thread after the copy or blur
            // that reads it has been made.
            object : Thread() {
                override fun run() {
                    super.run()// clear drawing cache
                    bitmap.recycle()
                }
            }.start()
            window.decorView.isDrawingCacheEnabled = false

            // Blur radius 20; the blurred bitmap replaces any previous one and is kept for onDraw.
            backgroundBitmap = NativeStackBlur.process(b, 20)

            object : Thread() {
                override fun run() {
                    super.run()
                    b.recycle()
                }
            }.start()
        }

    }

    fun setCutoutListener(onClickListener: OnClickListener) {
        cutoutListener = onClickListener
    }

    fun setCutoutBackgroundColor(backgroundColor: Int) {

        invalidate()
    }

    /**
     * Coordinates are relative to this view; the same values drive both drawing and touch hit
     * testing.
     */
    fun setCutOutCircle(centreX: Int, centreY: Int, radius: Int) {
        this.centreX = centreX
        this.centreY = centreY
        this.radius = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bitmap, already cropped below the status bar, is drawn at the top and skipped while null.
        if (backgroundBitmap != null)
            canvas.drawBitmap(backgroundBitmap!!, 0f, 0f, null)
        // The dim layer comes before the erase so the hole cuts through it, and the white stroke
        // is drawn after so it survives the erase.
        canvas.drawColor(Color.parseColor("#55000000"))
        canvas.drawCircle(
            centreX.toFloat(),
            centreY.toFloat(),
            radius.toFloat(),
            transparentPaint
        )
        canvas.drawCircle(
            centreX.toFloat(),
            centreY.toFloat(),
            radius.toFloat(),
            whitePaint
        )
    }

    override fun draw(canvas: Canvas) {
        // Clears stale pixels to transparent before the standard draw pass, which in turn calls
        // onDraw.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)
        super.draw(canvas)
    }

    /**
     * While a listener exists every event is consumed, which keeps the gesture on this view until
     * ACTION_UP; otherwise false leaves events unconsumed.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (cutoutListener != null) {
            if (event.action == MotionEvent.ACTION_UP) {
                val distanceSquared =
                    ((event.x - centreX).toDouble()).pow(2.0) + ((event.y - centreY).toDouble()).pow(
                        2.0
                    )
                // Strict test: centre (200,300), radius 40, release at (224,332) gives 576 + 1024
                // = 1600, not below 1600, so no click fires.
                if (distanceSquared < radius * radius) {
                    cutoutListener!!.onClick(v)
                }
            }
            return true
        }
        return false
    }
}
