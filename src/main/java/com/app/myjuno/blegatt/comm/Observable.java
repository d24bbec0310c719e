/*
 * Contract for a subject that registers and removes observers and notifies them with a BleDevice.
 */
package com.app.myjuno.blegatt.comm;

import com.clj.fastble.data.BleDevice;

public interface Observable {
    public void addObserver(Observer o);
    public void deleteObserver(Observer o);
    public void notifyObserver(BleDevice bleDevice);
}
