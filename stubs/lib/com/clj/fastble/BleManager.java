// Stand-in for FastBle's BleManager (com.clj.fastble, served by no registry): the members the app calls, over
// Android's BLE API (BluetoothAdapter, BluetoothLeScanner, BluetoothGatt). Callbacks run on the main thread.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {

    private static final String TAG = "FastBle";
    private static final long SCAN_TIME_OUT = 10000;
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static BleManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();
    private Application context;
    private BluetoothAdapter adapter;
    private boolean log;
    private int reConnectCount;
    private long reConnectInterval;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;

    private ScanCallback scanCallback;
    private BleScanCallback bleScanCallback;
    private final List<BleDevice> scanResults = new ArrayList<>();
    private final Runnable scanTimeout = this::cancelScan;

    public static synchronized BleManager getInstance() {
        if (instance == null)
            instance = new BleManager();
        return instance;
    }

    public void init(Application app) {
        context = app;
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager != null ? manager.getAdapter() : null;
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    /** A failed connect is tried again count times, interval ms apart. */
    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    public BleManager setOperateTimeout(int time) {
        operateTimeout = time;
        return this;
    }

    private void log(String msg) {
        if (log)
            Log.d(TAG, msg);
    }

    private boolean isBlueEnable() {
        return adapter != null && adapter.isEnabled();
    }

    // region scan

    /** Scans for SCAN_TIME_OUT ms or until cancelScan(), then hands on every device found. */
    public void scan(BleScanCallback callback) {
        BluetoothLeScanner scanner = isBlueEnable() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null || scanCallback != null) {
            log("scan: Bluetooth not enabled or a scan is running");
            callback.onScanStarted(false);
            return;
        }
        bleScanCallback = callback;
        scanResults.clear();
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                handler.post(() -> onFound(this, new BleDevice(result.getDevice())));
            }

            @Override
            public void onScanFailed(int errorCode) {
                log("scan failed: " + errorCode);
                handler.post(() -> { if (scanCallback == this) cancelScan(); });
            }
        };
        callback.onScanStarted(true);
        scanner.startScan(scanCallback);
        handler.postDelayed(scanTimeout, SCAN_TIME_OUT);
    }

    private void onFound(ScanCallback from, BleDevice device) {
        if (from != scanCallback)
            return;
        bleScanCallback.onLeScan(device);
        if (from != scanCallback)
            return;
        for (BleDevice d : scanResults)
            if (d.getMac().equals(device.getMac()))
                return;
        scanResults.add(device);
        bleScanCallback.onScanning(device);
    }

    public void cancelScan() {
        if (scanCallback == null)
            return;
        handler.removeCallbacks(scanTimeout);
        BluetoothLeScanner scanner = isBlueEnable() ? adapter.getBluetoothLeScanner() : null;
        if (scanner != null)
            scanner.stopScan(scanCallback);
        BleScanCallback callback = bleScanCallback;
        List<BleDevice> found = new ArrayList<>(scanResults);
        scanCallback = null;
        bleScanCallback = null;
        callback.onScanFinished(found);
    }

    // endregion

    // region connection

    /** One GATT link to a device, with its connect callback and its notify callbacks by characteristic. */
    private class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        final Map<String, Runnable> notifyTimeouts = new HashMap<>();
        BluetoothGatt gatt;
        boolean connected;
        int retries;
        final Runnable connectTimeout = () -> connectFailed(new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        void connect() {
            gatt = device.getDevice().connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
            handler.postDelayed(connectTimeout, connectOverTime);
        }

        /** Closes a link that never got ready; tries again while retries are left. */
        void connectFailed(BleException e) {
            handler.removeCallbacks(connectTimeout);
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
                gatt = null;
            }
            if (retries++ < reConnectCount) {
                log("connect failed, retry " + retries + ": " + e);
                handler.postDelayed(() -> { if (connections.get(device.getKey()) == this) connect(); }, reConnectInterval);
            } else {
                connections.remove(device.getKey());
                callback.onConnectFail(device, e);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (g != gatt)
                    return;
                if (newState == BluetoothProfile.STATE_CONNECTED && !connected) {
                    if (!g.discoverServices())
                        connectFailed(new BleException(BleException.ERROR_CODE_OTHER, "GATT discover services exception occurred!"));
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (connected) {
                        connections.remove(device.getKey());
                        g.close();
                        gatt = null;
                        // Always false here, which FastBle also reports for a link dropped by the
                        // device or stack; FastBle reports true after the app's own
                        // disconnect(BleDevice) call, a call this stub lacks.
                        callback.onDisConnected(false, device, g, status);
                    } else {
                        connectFailed(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (g != gatt || connected)
                    return;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    handler.removeCallbacks(connectTimeout);
                    connected = true;
                    callback.onConnectSuccess(device, g, status);
                } else {
                    connectFailed(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            final String key = descriptor.getCharacteristic().getUuid().toString().toLowerCase();
            handler.post(() -> {
                Runnable timeout = notifyTimeouts.remove(key);
                BleNotifyCallback notifyCallback = notifyCallbacks.get(key);
                if (timeout == null || notifyCallback == null)
                    return;
                handler.removeCallbacks(timeout);
                if (status == BluetoothGatt.GATT_SUCCESS)
                    notifyCallback.onNotifySuccess();
                else
                    notifyCallback.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            // API 33+: the value comes apart from the characteristic; callers also read it from there.
            characteristic.setValue(value);
            changed(characteristic, value);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            changed(characteristic, characteristic.getValue());
        }

        private void changed(BluetoothGattCharacteristic characteristic, byte[] value) {
            final String key = characteristic.getUuid().toString().toLowerCase();
            handler.post(() -> {
                BleNotifyCallback notifyCallback = notifyCallbacks.get(key);
                if (notifyCallback != null)
                    notifyCallback.onCharacteristicChanged(value);
            });
        }

        /** Drops the link without a disconnect callback. */
        void destroy() {
            handler.removeCallbacks(connectTimeout);
            for (Runnable timeout : notifyTimeouts.values())
                handler.removeCallbacks(timeout);
            notifyTimeouts.clear();
            notifyCallbacks.clear();
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
                gatt = null;
            }
            connected = false;
        }
    }

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback bleGattCallback) {
        if (!isBlueEnable() || bleDevice == null || bleDevice.getDevice() == null) {
            // FastBle's BleManager reports a null device or null BluetoothDevice with its own "Not
            // Found Device Exception Occurred!" failure, while this stub gives the "Bluetooth not
            // enable!" failure for that case too.
            bleGattCallback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!"));
            return null;
        }
        Connection old = connections.remove(bleDevice.getKey());
        if (old != null)
            old.destroy();
        Connection connection = new Connection(bleDevice, bleGattCallback);
        connections.put(bleDevice.getKey(), connection);
        bleGattCallback.onStartConnect();
        connection.connect();
        return connection.gatt;
    }

    private Connection connected(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getKey());
        return connection != null && connection.connected ? connection : null;
    }

    public boolean isConnected(BleDevice bleDevice) {
        return connected(bleDevice) != null;
    }

    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        Connection connection = connected(bleDevice);
        return connection != null ? connection.gatt : null;
    }

    /** Enables notifications of a characteristic: locally, then through its client configuration descriptor. */
    public void notify(BleDevice bleDevice, String uuid_service, String uuid_notify, BleNotifyCallback callback) {
        Connection connection = connected(bleDevice);
        if (connection == null) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
            return;
        }
        BluetoothGattService service = connection.gatt.getService(UUID.fromString(uuid_service));
        BluetoothGattCharacteristic characteristic = service != null ? service.getCharacteristic(UUID.fromString(uuid_notify)) : null;
        if (characteristic == null) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!"));
            return;
        }
        final String key = uuid_notify.toLowerCase();
        connection.notifyCallbacks.put(key, callback);
        if (!connection.gatt.setCharacteristicNotification(characteristic, true)) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt setCharacteristicNotification fail"));
            return;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor == null) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "descriptor equals null"));
            return;
        }
        Runnable timeout = new Runnable() {
            @Override
            public void run() {
                if (connection.notifyTimeouts.remove(key, this))
                    callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
            }
        };
        Runnable previous = connection.notifyTimeouts.put(key, timeout);
        if (previous != null)
            handler.removeCallbacks(previous);
        handler.postDelayed(timeout, operateTimeout);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!connection.gatt.writeDescriptor(descriptor)) {
            handler.removeCallbacks(timeout);
            connection.notifyTimeouts.remove(key);
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt writeDescriptor fail"));
        }
    }

    public void clearCharacterCallback(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getKey());
        if (connection != null)
            connection.notifyCallbacks.clear();
    }

    public void disconnectAllDevice() {
        for (Connection connection : connections.values())
            connection.destroy();
        connections.clear();
    }

    public void destroy() {
        cancelScan();
        disconnectAllDevice();
        handler.removeCallbacksAndMessages(null);
    }

    // endregion
}
