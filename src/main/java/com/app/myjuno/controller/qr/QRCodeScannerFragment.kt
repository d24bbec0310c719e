/*
 * Fragment that runs a continuous camera barcode scanner and forwards each decoded result as text
 * to its host. The host is captured in onAttach only if it implements QRCodeScannerInterface, and
 * it is dropped in onDetach. onCreateView applies camera settings before decoding starts. onResume
 * and onPause start and stop the camera with the fragment's lifecycle.
 */
package com.app.myjuno.controller.qr

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.myjuno.R
import com.app.myjuno.databinding.ActivityQrcodeScannerBinding
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CameraPreview
import com.journeyapps.barcodescanner.camera.CameraSettings

class QRCodeScannerFragment : Fragment(),
                              BarcodeCallback {

    private lateinit var binding: ActivityQrcodeScannerBinding

    private var qrCodeScannerInterface : QRCodeScannerInterface? = null

    /**
     * Passes the result's toString text. A null result becomes the text "null", and the result is
     * discarded when no listening host is attached.
     */
    override fun barcodeResult(result: BarcodeResult?) {
        qrCodeScannerInterface?.onRetrievedResult(result.toString())
    }

    override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {
        
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Both attach overloads store the host, so either callback path works. The as? cast leaves
        // the listener null when the host does not implement the interface.
        qrCodeScannerInterface = activity as? QRCodeScannerInterface
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        qrCodeScannerInterface = context as? QRCodeScannerInterface
    }

    override fun onDetach() {
        super.onDetach()
        qrCodeScannerInterface = null
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_qrcode_scanner,container,false)

        // Camera settings must be set on the surface before decodeContinuous starts using it.
        initialise()

        binding.zxingViewfinderView.setCameraPreview(binding.zxingBarcodeSurface as CameraPreview)

        binding.zxingBarcodeSurface.decodeContinuous(this)
        binding.zxingBarcodeSurface.framingRect

        // Consumes every touch so it does not reach views underneath the scanner.
        binding.root.setOnTouchListener(View.OnTouchListener { _, _ -> true })

        return binding.root
    }

    fun initialise() {
        val settings = CameraSettings()
        val arguments = arguments
        // A camera id is applied only when present and zero or more. create supplies an empty
        // bundle, so the surface then uses its default camera.
        if (arguments != null && arguments.containsKey("SCAN_CAMERA_ID")) {
            val cameraId = arguments.getInt("SCAN_CAMERA_ID", -1)
            if (cameraId >= 0) {
                settings.requestedCameraId = cameraId
            }
        }

        binding.zxingBarcodeSurface.cameraSettings = settings
    }

    override fun onResume() {
        super.onResume()
        // Reopens the camera each time the fragment becomes visible, and onPause releases it.
        binding.zxingBarcodeSurface.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.zxingBarcodeSurface.pause()
    }

    companion object {
        fun create(): QRCodeScannerFragment {
            val fragment = QRCodeScannerFragment()
            val arguments = Bundle()
            fragment.arguments = arguments
            return fragment
        }
    }
}
