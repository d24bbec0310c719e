package com.app.myjuno;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's Bluetooth: the phone's Bluetooth service and the user's devices, over Robolectric's Bluetooth shadows
 * (which hold state but do nothing on their own). Two devices: the earbud (classic, EARBUD, answering GAIA on
 * RFCOMM) and a BLE device (BLE, with the push-to-talk service). poll(), run from the host's loop, plays what
 * Android and the devices do by themselves:
 * - the adapter turned on or off: STATE_CHANGED;
 * - discovery: STARTED, FOUND for the earbud while unpaired, FINISHED after 2 s or when the app cancels;
 * - pairing (createBond): BONDING, then BONDED after 1 s (or NONE with refusePairing); a bonded earbud connects its
 *   headset and A2DP profiles (A2DP broadcast; the A2DP proxy is offered); unpairing disconnects them;
 * - GAIA: what the app sends on the socket is read; a closed socket is dropped so the next connect gets a new
 *   one (Robolectric keeps one socket for every device);
 * - BLE: scans find the device, a GATT connect is answered with the push-to-talk service.
 * earbudButton and bleButton are the user pressing or releasing the talk button; bleLost takes the BLE device out
 * of range. Location is on (BLE scans need it).
 */
public final class HostBluetooth {

    /** A name the app's device lists take; the earbud shows it on both transports. */
    public static final String EARBUD = "W02";
    public static final String BLE = "W02";
    static final UUID PTT_SERVICE = UUID.fromString("5052494d-2dab-0241-6972-6f6861424c45");
    static final UUID PTT_CHAR = UUID.fromString("43484152-2dab-2541-6972-6f6861424c45");
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    public final BluetoothDevice earbud = adapter.getRemoteDevice("00:02:5B:00:A5:A5");
    public final BluetoothDevice ble = adapter.getRemoteDevice("00:02:5B:00:A5:A6");
    public boolean refusePairing;
    private final Context context = RuntimeEnvironment.getApplication();
    private final BluetoothGattCharacteristic ptt = new BluetoothGattCharacteristic(PTT_CHAR,
            BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    private boolean bleInRange = true;
    private boolean discovering;
    private long discoveryEnd, bondingEnd;
    private int bond, power = BluetoothAdapter.STATE_ON;
    private BluetoothSocket gaia;

    public HostBluetooth(boolean earbudBonded) {
        shadowOf(adapter).setEnabled(true);
        shadowOf(earbud).setName(EARBUD);
        shadowOf(earbud).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        shadowOf(earbud).setCreatedBond(true);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, Shadow.newInstanceOf(BluetoothA2dp.class));
        bond = earbudBonded ? BluetoothDevice.BOND_BONDED : BluetoothDevice.BOND_NONE;
        shadowOf(earbud).setBondState(bond);
        paired(earbudBonded);

        shadowOf(ble).setName(BLE);
        shadowOf(ble).setType(BluetoothDevice.DEVICE_TYPE_LE);
        BluetoothGattService service = new BluetoothGattService(PTT_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        ptt.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(ptt);
        shadowOf(ble).setGattConnectionInterceptor(gatt -> {
            if (!bleInRange) return;
            ShadowBluetoothGatt g = shadowOf(gatt);
            g.addDiscoverableService(service);
            g.allowCharacteristicNotification(ptt);
            g.notifyConnection(ble.getAddress());
        });
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(ble, null, -50, 0));
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** What the Bluetooth service and the devices do since the last call. */
    public void poll() {
        long now = SystemClock.uptimeMillis();
        if (adapter.getState() != power) {
            send(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, adapter.getState())
                    .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, power));
            power = adapter.getState();
        }
        if (adapter.isDiscovering() && !discovering) {
            discovering = true;
            discoveryEnd = now + 2000;
            send(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
            if (bond == BluetoothDevice.BOND_NONE)
                send(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, earbud)
                        .putExtra(BluetoothDevice.EXTRA_NAME, EARBUD));
        } else if (discovering && (!adapter.isDiscovering() || now >= discoveryEnd)) {
            discovering = false;
            adapter.cancelDiscovery();
            send(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        }

        int state = earbud.getBondState();
        if (bond == BluetoothDevice.BOND_NONE && state == BluetoothDevice.BOND_BONDED) {
            bondingEnd = now + 1000;
            bondState(BluetoothDevice.BOND_BONDING);
        } else if (bond == BluetoothDevice.BOND_BONDING && now >= bondingEnd) {
            bondState(refusePairing ? BluetoothDevice.BOND_NONE : BluetoothDevice.BOND_BONDED);
            paired(!refusePairing);
        } else if (bond == BluetoothDevice.BOND_BONDED && state == BluetoothDevice.BOND_NONE) {
            shadowOf(earbud).setCreatedBond(true);
            bondState(BluetoothDevice.BOND_NONE);
            paired(false);
        }

        BluetoothSocket socket = ReflectionHelpers.getStaticField(ShadowBluetoothDevice.class, "bluetoothSocket");
        if (gaia != null && !gaia.isConnected()) {
            ShadowBluetoothDevice.reset();
            gaia = null;
        } else if (gaia == null && socket != null && socket.isConnected()) {
            gaia = socket;
            InputStream fromApp = shadowOf(socket).getOutputStreamSink();
            Thread reader = new Thread(() -> {
                try {
                    while (fromApp.read() >= 0) ;
                } catch (IOException e) {
                    // the link is gone
                }
            }, "earbud GAIA");
            reader.setDaemon(true);
            reader.start();
        }
    }

    private void bondState(int state) {
        shadowOf(earbud).setBondState(state);
        send(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, earbud)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state).putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, bond));
        bond = state;
    }

    /** The bonded list and the earbud's audio profiles follow its pairing. */
    private void paired(boolean bonded) {
        Set<BluetoothDevice> bondedDevices = new HashSet<>();
        if (bonded) bondedDevices.add(earbud);
        shadowOf(adapter).setBondedDevices(bondedDevices);
        int state = bonded ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED;
        if (adapter.getProfileConnectionState(BluetoothProfile.A2DP) == state) return;
        shadowOf(adapter).setProfileConnectionState(BluetoothProfile.HEADSET, state);
        shadowOf(adapter).setProfileConnectionState(BluetoothProfile.A2DP, state);
        send(new Intent(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, earbud)
                .putExtra(BluetoothProfile.EXTRA_STATE, state)
                .putExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, bonded ? BluetoothProfile.STATE_DISCONNECTED : BluetoothProfile.STATE_CONNECTED));
    }

    private void send(Intent intent) {
        context.sendBroadcast(intent);
    }

    /** The earbud's talk button, as a GAIA event on the open link: payload 01 pressed, 02 released. */
    public void earbudButton(boolean pressed) throws IOException {
        if (gaia == null) throw new IllegalStateException("no GAIA link to the earbud");
        shadowOf(gaia).getInputStreamFeeder().write(new byte[]{(byte) 0xFF, 1, 0, 1, 0, 10, 0x40, 3, (byte) (pressed ? 1 : 2)});
    }

    /** The app's open GATT links to the BLE device that turned its talk-button notifications on. */
    private List<BluetoothGatt> notifying() {
        List<BluetoothGatt> links = new ArrayList<>();
        for (BluetoothGatt gatt : shadowOf(ble).getBluetoothGatts()) {
            ShadowBluetoothGatt g = shadowOf(gatt);
            if (g.isConnected() && !g.isClosed() && Arrays.equals(g.getLatestWrittenBytes(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE))
                links.add(gatt);
        }
        return links;
    }

    public boolean bleNotifying() {
        return !notifying().isEmpty();
    }

    /** The BLE device's talk button: a notification of 01 (pressed) or 02 (released) on each link that asked for them. */
    public void bleButton(boolean pressed) {
        for (BluetoothGatt gatt : notifying())
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, ptt, new byte[]{(byte) (pressed ? 1 : 2)});
    }

    /** For tests: runs the app and this host's part, the app's clock going 50 ms a step, until the condition holds (at most 20 s of app time). */
    public void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            poll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("the app did not get there in 20 s");
    }

    /** The BLE device goes out of range: its links drop and it answers no connect. */
    public void bleLost() {
        bleInRange = false;
        ReflectionHelpers.<Set<?>>getField(shadowOf(adapter.getBluetoothLeScanner()), "scanResults").clear();
        for (BluetoothGatt gatt : shadowOf(ble).getBluetoothGatts())
            if (shadowOf(gatt).isConnected()) shadowOf(gatt).notifyDisconnection(ble.getAddress());
    }
}
