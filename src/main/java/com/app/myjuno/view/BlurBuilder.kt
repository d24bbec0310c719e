package com.app.myjuno.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.commit451.nativestackblur.NativeStackBlur

/**
 * Blurred snapshot of a view, used as a dialog background. The snapshot is scaled down first, which
 * both speeds up the blur and widens it.
 */
object BlurBuilder {
    private const val BITMAP_SCALE = 0.4f
    private const val BLUR_RADIUS = 20

    @JvmStatic
    fun blur(view: View): Bitmap {
        val snapshot = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(snapshot))
        val width = Math.round(snapshot.width * BITMAP_SCALE).coerceAtLeast(1)
        val height = Math.round(snapshot.height * BITMAP_SCALE).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(snapshot, width, height, false)
        return NativeStackBlur.process(small, BLUR_RADIUS)
    }
}
