/*
 * Scans with the shared BleManager, lists what it finds and connects the device the user taps.
 * onCreate sets up BleManager and the connect button. Each tap checks the permission flag and the
 * Bluetooth state before startScan, and a delayed click starts the first scan on its own. Scan
 * callbacks fill bleDeviceList, which DeviceListAdapter reads, and showScanning switches the views
 * between the scanning, found and nothing-found states. A new or existing connection opens the
 * one-device language choice and finishes this screen, but the GATT callback stays registered and
 * keeps reporting disconnects.
 */
package com.app.myjuno.blegatt.operation;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.myjuno.R;
import com.app.myjuno.blegatt.comm.ObserverManager;
import com.app.myjuno.controller.chat.ChooseLanguageActivity;
import com.app.myjuno.databinding.ActivityBtgattconnectBinding;
import com.app.myjuno.databinding.RowListItemDeviceBinding;
import com.app.myjuno.utils.PermissionUtils;
import com.app.myjuno.utils.Utils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.List;

/**
 * "Solo" earbud screen: scans for BLE devices and connects the one picked, then hands the connected
 * BleDevice under "key_data" to the one-device language choice and ends; the link stays open in
 * BleManager, and its later loss is told to ObserverManager. Skipping finishes with RESULT_OK and
 * "isUsingHeadset" false.
 */
public class BTGattconnectActivity extends AppCompatActivity {

    private final static String TAG = "BTGattconnectActivity";
    /**
     * Matched in onActivityResult; if the user declines to turn Bluetooth on, nothing further
     * happens until the next tap.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    private ActivityBtgattconnectBinding binding;
    private final List<BleDevice> bleDeviceList = new ArrayList<>();
    private DeviceListAdapter deviceListAdapter;
    /**
     * While true, connect taps are ignored; only a permission result with request code 1856 clears
     * it again.
     */
    private boolean isShowBlePremissionDialog = false;

    /**
     * Used by the skip button, which passes false and a null device so the caller knows no headset
     * is in use.
     */
    private void returnForResult(boolean isUsingHeadset, BleDevice bleDevice) {
        setResult(Activity.RESULT_OK, new Intent().putExtra("isUsingHeadset", isUsingHeadset).putExtra("key_data", bleDevice));
        finish();
    }

    private void chooseLanguages(BleDevice bleDevice) {
        startActivity(new Intent(this, ChooseLanguageActivity.class)
                .putExtra("type", ChooseLanguageActivity.ChooseForType.ONE_DEVICE).putExtra("key_data", bleDevice));
        // Finishing here means Back from the language screen does not return to the scanner.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBtgattconnectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Timeouts are in milliseconds: one reconnect attempt after 2000, give up connecting after
        // 20000, and 2000 for each GATT operation.
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance().enableLog(true)
                .setReConnectCount(1, 2000)
                .setConnectOverTime(20000)
                .setOperateTimeout(2000);

        deviceListAdapter = new DeviceListAdapter();
        binding.deviceListview.setAdapter(deviceListAdapter);
        binding.pulsator.start();

        // Appends " Translate" to the label already set in the layout, so "Skip" would become
        // "Skip Translate".
        binding.skipDevice.setText(String.format(binding.skipDevice.getText() + " %s", "Translate"));
        binding.skipDevice.setOnClickListener(v -> returnForResult(false, null));

        binding.txtConnect.setOnClickListener(v -> {
            if (isShowBlePremissionDialog)
                return;
            // Without the permission, the flag is set and the tap stops here; the result handler
            // below replays the tap once it arrives.
            if (!PermissionUtils.isBlePermission(BTGattconnectActivity.this)) {
                isShowBlePremissionDialog = true;
                return;
            }
            // The adapter is null on hardware without Bluetooth; that case and a disabled adapter
            // both go to the system enable request instead of scanning.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || !adapter.isEnabled()) {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            } else {
                startScan();
            }
        });

        // As on the classic screen, the first scan starts without a tap.
        new Handler().postDelayed(() -> binding.txtConnect.performClick(), 500);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Clears the flag and repeats the tap, so the permission and Bluetooth checks run again
        // with the new grant.
        if (requestCode == 1856) {
            isShowBlePremissionDialog = false;
            binding.txtConnect.performClick();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan starts only when the user agreed to enable Bluetooth.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
            startScan();
        }
    }

    /**
     * Example: with scanning false and an empty list, only txtConnect and txtnodevicefound stay
     * visible, and connectIcon is hidden in every state.
     */
    private void showScanning(boolean scanning) {
        binding.pulsator.setVisibility(scanning ? View.VISIBLE : View.INVISIBLE);
        binding.txtWlcm.setVisibility(scanning ? View.VISIBLE : View.INVISIBLE);
        binding.details.setVisibility(scanning ? View.VISIBLE : View.INVISIBLE);
        binding.txtConnect.setVisibility(scanning ? View.INVISIBLE : View.VISIBLE);
        binding.connectIcon.setVisibility(View.INVISIBLE);
        boolean found = !scanning && !bleDeviceList.isEmpty();
        binding.selectdevice.setVisibility(found ? View.VISIBLE : View.INVISIBLE);
        binding.viewList.setVisibility(found ? View.VISIBLE : View.INVISIBLE);
        binding.deviceListview.setVisibility(found ? View.VISIBLE : View.INVISIBLE);
        binding.txtnodevicefound.setVisibility(scanning || found ? View.INVISIBLE : View.VISIBLE);
    }

    private void startScan() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                if (success) {
                    // The previous results are cleared only when the new scan actually started, so
                    // a failed start leaves the old list showing.
                    bleDeviceList.clear();
                    deviceListAdapter.notifyDataSetChanged();
                    showScanning(true);
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // The list is not refreshed here; the device list stays hidden while scanning and
                // is redrawn once in onScanFinished.
                bleDeviceList.add(bleDevice);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // The scan can end after the screen has begun finishing, for example after a
                // connect tap; the views are left alone then.
                if (isFinishing())
                    return;
                deviceListAdapter.notifyDataSetChanged();
                // After the first scan, the connect button reads "retry" for the next attempt.
                binding.txtConnect.setText(R.string.retry);
                showScanning(false);
            }
        });
    }

    private void connect(final BleDevice bleDevice) {
        // The scan is stopped before connecting, so its callbacks cannot redraw the screen while a
        // connection is in progress.
        BleManager.getInstance().cancelScan();
        // A device that is already linked goes straight to the language choice with no second
        // connect.
        if (BleManager.getInstance().isConnected(bleDevice)) {
            chooseLanguages(bleDevice);
            return;
        }
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                Utils.showProgress(BTGattconnectActivity.this);
            }

            @Override
            public void onConnectFail(BleDevice device, BleException exception) {
                Utils.hideProgress();
                Log.w(TAG, "connect failed: " + exception);
                Toast.makeText(BTGattconnectActivity.this, R.string.connect_fail, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                Utils.hideProgress();
                // The connected device is passed on, and this activity finishes while BleManager
                // keeps the link open.
                chooseLanguages(device);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // Screens showing this device close themselves (see ChooseLanguageActivity).
                ObserverManager.getInstance().notifyObserver(device);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the scan is stopped; any connection made here stays open.
        BleManager.getInstance().cancelScan();
    }

    /**
     * Reads bleDeviceList directly, so it shows only what was current at the last
     * notifyDataSetChanged.
     */
    private class DeviceListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return bleDeviceList.size();
        }

        @Override
        public BleDevice getItem(int position) {
            return bleDeviceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids; the adapter does not use stable ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is re-bound instead of inflated again.
            RowListItemDeviceBinding row = convertView == null
                    ? RowListItemDeviceBinding.inflate(getLayoutInflater(), parent, false)
                    : RowListItemDeviceBinding.bind(convertView);
            final BleDevice bleDevice = getItem(position);
            String name = bleDevice.getName();
            // Falls back to the MAC address when the name is null or empty.
            row.tvName.setText(name != null && !name.isEmpty() ? name : bleDevice.getMac());
            row.txtPair.setVisibility(View.GONE);
            row.txtConnectAdapter.setVisibility(View.VISIBLE);
            row.txtConnectAdapter.setText(R.string.connect);
            // The button and the whole row both connect, and both are set again on every bind, so
            // a recycled row connects its current device.
            row.txtConnectAdapter.setOnClickListener(v -> connect(bleDevice));
            row.rvRow.setOnClickListener(v -> connect(bleDevice));
            return row.getRoot();
        }
    }
}
