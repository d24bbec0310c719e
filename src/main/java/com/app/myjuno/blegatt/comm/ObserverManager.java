package com.app.myjuno.blegatt.comm;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * The one Observable of the app: screens that depend on a BLE device register here and hear when it
 * disconnects.
 */
public class ObserverManager implements Observable {

    private static final ObserverManager instance = new ObserverManager();
    private final List<Observer> observers = new ArrayList<>();

    public static ObserverManager getInstance() {
        return instance;
    }

    @Override
    public void addObserver(Observer o) {
        observers.add(o);
    }

    @Override
    public void deleteObserver(Observer o) {
        observers.remove(o);
    }

    @Override
    public void notifyObserver(BleDevice bleDevice) {
        // A copy, since an observer may delete itself (e.g. by finishing) while being told.
        for (Observer o : new ArrayList<>(observers)) {
            o.disConnected(bleDevice);
        }
    }
}
