package com.app.myjuno.controller;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.myjuno.R;
import com.app.myjuno.controller.group.ChatXMPPActivity;
import com.app.myjuno.controller.qr.QRCodeScannerFragment;
import com.app.myjuno.controller.qr.QRCodeScannerInterface;

/**
 * Scans a group QR code and opens the group chat with the scanned text as "qrresponse". The
 * scanner decodes continuously, so only the first result is used.
 */
public class QRCodeScannerActivity extends AppCompatActivity implements QRCodeScannerInterface {
    private boolean resultHandled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, QRCodeScannerFragment.Companion.create())
                    .commit();
        }
    }

    @Override
    public void onRetrievedResult(String barcodeResult) {
        if (resultHandled)
            return;
        resultHandled = true;
        startActivity(new Intent(this, ChatXMPPActivity.class).putExtra("qrresponse", barcodeResult));
        finish();
    }
}
