/*
 * Only the static register() creates an instance, because the constructor is private. The receiver
 * keeps the application context, so the same context registers it and, in onReceive, unregisters
 * it.
 */
package com.app.myjuno.mymanuplay.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Waits, once, for the adapter to finish turning on (or to fail) after an enable request, then
 * unregisters itself and tells the callback.
 */
public class BluetoothBroadcastReceiver extends BroadcastReceiver {

    private final Context mContext;
    private final Callback mCallback;

    private BluetoothBroadcastReceiver(Context context, Callback callback) {
        mContext = context;
        mCallback = callback;
    }

    public static void register(Context context, Callback callback) {
        Context appContext = context.getApplicationContext();
        appContext.registerReceiver(new BluetoothBroadcastReceiver(appContext, callback),
                new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the state extra yields ERROR and so ends the wait as a failure.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        // TURNING_ON, TURNING_OFF and STATE_OFF match neither branch, so the receiver stays
        // registered until the next change.
        if (state == BluetoothAdapter.STATE_ON) {
            // Unregistering before the callback stops a later state change from calling the
            // callback a second time.
            mContext.unregisterReceiver(this);
            mCallback.onBluetoothConnected();
        } else if (state == BluetoothAdapter.ERROR) {
            mContext.unregisterReceiver(this);
            mCallback.onBluetoothError();
        }
    }

    public interface Callback {
        void onBluetoothConnected();

        void onBluetoothError();
    }
}
