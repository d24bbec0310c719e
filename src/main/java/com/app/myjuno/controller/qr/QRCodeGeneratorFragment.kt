/*
 * Fragment that draws the string stored under the "code" argument as a QR code image sized to the
 * screen. create puts the string into the arguments, and onCreateView reads it back when it builds
 * the view. Without that argument the image stays empty and bmp is never set, so reading bmp then
 * throws UninitializedPropertyAccessException.
 */
package com.app.myjuno.controller.qr

import android.app.Fragment
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.myjuno.R
import com.app.myjuno.databinding.ActivityQrcodeGeneratorBinding
import net.glxn.qrgen.android.QRCode

class QRCodeGeneratorFragment : Fragment() {

    private lateinit var binding: ActivityQrcodeGeneratorBinding
    lateinit var bmp: Bitmap

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.activity_qrcode_generator,container,false)

        // Render the code passed in the arguments
        val arguments = arguments
        if (arguments != null && arguments.containsKey("code")) {
            // The bitmap takes the display's pixel size, so a 1080 by 1920 screen yields a 1080 by
            // 1920 QR bitmap.
            val display = activity.windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            bmp = QRCode.from(arguments.getString("code")).withSize(size.x, size.y).bitmap()
            binding.code.setImageBitmap(bmp)
            
        }
        
        return binding.root
    }

    companion object {
        /**
         * The only path shown that supplies the "code" argument the view needs to draw anything.
         */
        fun create(code: String): QRCodeGeneratorFragment {
            val fragment = QRCodeGeneratorFragment()
            val arguments = Bundle()
            arguments.putString("code", code)
            fragment.arguments = arguments
            return fragment
        }
    }
}
