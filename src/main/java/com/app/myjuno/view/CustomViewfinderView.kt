package com.app.myjuno.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import com.journeyapps.barcodescanner.ViewfinderView

class CustomViewfinderView(context: Context, attrs: AttributeSet) : ViewfinderView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        // Recomputes the framing rect and preview size first. If either is still null, nothing is drawn.
        refreshSizes()
        if (framingRect == null || previewSize == null) {
            return
        }
        val frame = framingRect!!
        val width = canvas.width
        val height = canvas.height

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.color = if (resultBitmap != null) resultColor else maskColor
        // Four bands cover the canvas outside frame: above, left, right and below. The +1 leaves
        // frame's right and bottom pixel rows undimmed.
        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            frame.top.toFloat(),
            paint
        )
        canvas.drawRect(
            0f,
            frame.top.toFloat(),
            frame.left.toFloat(),
            frame.bottom + 1f,
            paint
        )
        canvas.drawRect(
            frame.right + 1f,
            frame.top.toFloat(),
            width.toFloat(),
            frame.bottom + 1f,
            paint
        )
        canvas.drawRect(
            0f,
            frame.bottom + 1f,
            width.toFloat(),
            height.toFloat(),
            paint
        )

        if (resultBitmap != null) {
            // Draw the semi-transparent result bitmap over the framing rect
            paint.alpha = 160
            canvas.drawBitmap(resultBitmap, null, frame, paint)
        }
    }
}
