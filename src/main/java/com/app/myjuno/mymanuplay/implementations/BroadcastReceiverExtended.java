/*
 * Maps adapter state broadcasts to two listener calls. It never unregisters itself, so whatever
 * registers it must also unregister it.
 */
package com.app.myjuno.mymanuplay.implementations;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives BluetoothAdapter.ACTION_STATE_CHANGED and tells the listener when the adapter has turned
 * on or off. The transitional states are ignored.
 */
public class BroadcastReceiverExtended extends BroadcastReceiver {

    private final BroadcastReceiverListener mListener;

    public BroadcastReceiverExtended(BroadcastReceiverListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action check makes it ignore any other broadcast its filter lets through.
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            // A missing state extra yields ERROR, which matches neither branch, so no listener
            // call happens.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_ON) {
                mListener.onBluetoothEnabled();
            } else if (state == BluetoothAdapter.STATE_OFF) {
                mListener.onBluetoothDisabled();
            }
        }
    }

    public interface BroadcastReceiverListener {
        void onBluetoothEnabled();

        void onBluetoothDisabled();
    }
}
