/*
 * Callback contract whose single method hands implementers a BleDevice.
 */
package com.app.myjuno.blegatt.comm;

import com.clj.fastble.data.BleDevice;

public interface Observer {
    public void disConnected(BleDevice bleDevice);
}
