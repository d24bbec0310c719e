/*
 * Callback through which the scanner fragment hands decoded text to its host.
 */
package com.app.myjuno.controller.qr

interface QRCodeScannerInterface 
{
    fun onRetrievedResult(barcodeResult: String)
    
}
