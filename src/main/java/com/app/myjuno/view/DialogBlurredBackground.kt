/*
 * Shows a blurred snapshot of the hosting activity's window under a translucent dark layer, with a
 * clear circular hole outlined in white. Each constructor sets up the two paints and posts
 * setupBlurBackground, which captures the decor view, crops off the status bar offset and blurs
 * the rest into backgroundBitmap for onDraw. setCutOutCircle places the hole, and onTouch reports
 * a release inside it to the cutout listener.
 */
package com.app.myjuno.view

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

import com.app.myjuno.controller.BaseActivity
import com.commit451.nativestackblur.NativeStackBlur
import kotlin.math.pow

class DialogBlurredBackground : View, View.OnTouchListener {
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
        // CLEAR transfer mode makes shapes drawn with this paint erase pixels instead of colouring
        // them.
        transparentPaint.xfermode =
            PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        whitePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        whitePaint.color = Color.WHITE
        whitePaint.strokeWidth = 2f
        whitePaint.style = Paint.Style.STROKE
        setOnTouchListener(this)
        // Posting runs the capture later on the UI thread's message queue, not inside the
        // constructor; the cast throws ClassCastException unless the context is a BaseActivity.
        post{
            setupBlurBackground(this@DialogBlurredBackground.context as BaseActivity)
        }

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

        this.post {
            setupBlurBackground(this@DialogBlurredBackground.context as BaseActivity)
        }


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
        this.post {

            setupBlurBackground(this@DialogBlurredBackground.context as BaseActivity)
        }
    }

    private fun setupBlurBackground(activity: BaseActivity) {

        val rectangle = Rect()
        val window = activity.window
        window.decorView.getWindowVisibleDisplayFrame(rectangle)

        // abs keeps the offset non-negative whichever top is larger; e.g. a content top of 63
        // against a frame top of 0 gives 63.
        statusBarHeight =
            Math.abs(window.findViewById<View>(Window.ID_ANDROID_CONTENT).top - rectangle.top)
                .toFloat()
        window.decorView.isDrawingCacheEnabled = true
        window.decorView.buildDrawingCache(true)
        val bitmap = window.decorView.getDrawingCache(true)
        if (bitmap != null) {
            // Copies everything below the offset: a 1080x1920 capture with an offset of 63 becomes
            // a 1080x1857 bitmap starting at row 63.
            val b =
                Bitmap.createBitmap(bitmap, 0, statusBarHeight.toInt(), bitmap.width,
                    bitmap.height - statusBarHeight.toInt()
                )
            object : Thread() {
                override fun run() {
                    super.run()// clear drawing cache
                    bitmap.recycle()
                }
            }.start()
            window.decorView.isDrawingCacheEnabled = false

            // Radius 20 sets the blur strength; the result is what onDraw paints at the view
            // origin.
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
     * Coordinates are in this view's pixels; with a radius of 0 no hole shows and no touch passes
     * the strict distance test.
     */
    fun setCutOutCircle(centreX: Int, centreY: Int, radius: Int) {
        this.centreX = centreX
        this.centreY = centreY
        this.radius = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (backgroundBitmap != null)
            canvas.drawBitmap(backgroundBitmap!!, 0f, 0f, null)
        // Order matters: the dim layer covers the blur, the circle is then erased through both,
        // and the outline comes last so the erase does not remove it.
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
        // Wipes the canvas to fully transparent before the normal draw pass calls onDraw.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)
        super.draw(canvas)
    }

    /**
     * Consuming every event while a listener is set keeps the gesture on this view so ACTION_UP
     * arrives; otherwise events are left unconsumed.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (cutoutListener != null) {
            if (event.action == MotionEvent.ACTION_UP) {
                val distanceSquared =
                    ((event.x - centreX).toDouble()).pow(2.0) + ((event.y - centreY).toDouble()).pow(
                        2.0
                    )
                // Strict comparison: with centre (100,100) and radius 50, a release at (130,140)
                // gives 900 + 1600 = 2500, which is not below 2500, so no click.
                if (distanceSquared < radius * radius) {
                    cutoutListener!!.onClick(v)
                }
            }
            return true
        }
        return false
    }
}
