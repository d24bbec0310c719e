/*
 * onCreate fetches the Bluetooth adapter and builds the state receiver. onResume registers that
 * receiver and points the GaiaLink at the subclass's handler, and onPause unregisters the
 * receiver. A call to onBluetoothDisabled starts the enable check. That check either asks the user
 * to turn Bluetooth on or calls onBluetoothEnabled straight away.
 */
package com.app.myjuno.mymanuplay;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.app.myjuno.mymanuplay.implementations.BroadcastReceiverExtended;
import com.wata.gaia.library.GaiaLink;

/**
 * Common base activity holding the Bluetooth adapter, the Bluetooth state
 * receiver and the GAIA link.
 */
public abstract class ModelActivity extends AppCompatActivity implements BroadcastReceiverExtended.BroadcastReceiverListener {

    private static final int REQUEST_ENABLE_BT = 1;
    public static final boolean DEBUG = true;
    BluetoothAdapter mBtAdapter;
    private BroadcastReceiver mBroadcastReceiver;
    public GaiaLink mGaiaLink;

    /**
     * Fetched on every onResume, so a subclass may return a different Handler each time.
     */
    protected abstract Handler getGaiaHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                // A cancelled or failed enable request triggers no callback here.
                if (resultCode == RESULT_OK) {
                    onBluetoothEnabled();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Empty by default. Subclasses override it to react once Bluetooth is on, whether it was
     * already on or was just enabled through the dialog.
     */
    @Override
    public void onBluetoothEnabled() {
    }

    @Override
    public void onBluetoothDisabled() {
        checkEnableBt();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Register to receive Bluetooth state changes.
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered in onResume and unregistered in onPause, keeping the pair balanced.
        // Unregistering a receiver that is not registered throws IllegalArgumentException.
        registerReceiver(mBroadcastReceiver, filter);
        // set up GAIA Link
        mGaiaLink = GaiaLink.getInstance();
        // Set again on each resume, so GAIA messages go to this activity's handler whenever it
        // returns to the foreground.
        mGaiaLink.setReceiveHandler(getGaiaHandler());
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mBroadcastReceiver);
    }

    private void init() {
        // BT
        final BluetoothManager btMgr = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        // getAdapter returns null on devices without Bluetooth, and checkEnableBt treats that the
        // same as a disabled adapter.
        mBtAdapter = btMgr.getAdapter();
        mBroadcastReceiver = new BroadcastReceiverExtended(this);
    }

    private void checkEnableBt() {
        // When the adapter is already on, the system dialog is skipped. Otherwise the outcome
        // returns through onActivityResult under REQUEST_ENABLE_BT.
        if (mBtAdapter == null || !mBtAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        } else {
            onBluetoothEnabled();
        }
    }

}
