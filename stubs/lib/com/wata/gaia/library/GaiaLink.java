// Stand-in for the GAIA library's GaiaLink (com.wata.gaia.library, served by no registry): the members the app
// calls, over Android's classic Bluetooth RFCOMM socket API to the GAIA service UUID. Events reach the receive
// handler as Messages whose what is a GaiaLink.Message ordinal: CONNECTED (obj: the device address), PACKET (obj:
// a GaiaPacket), ERROR (obj: a GaiaError), DISCONNECTED.
package com.wata.gaia.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class GaiaLink {

    private static final String TAG = "GaiaLink";
    private static final UUID GAIA_UUID = UUID.fromString("00001107-D102-11E1-9B23-00025B00A5A5");
    private static GaiaLink instance;

    public enum Transport {
        BT_GAIA
    }

    public enum Message {
        PACKET, CONNECTED, ERROR, DISCONNECTED, STREAM;

        /** The Message whose ordinal is what; null for any other value. */
        public static Message valueOf(int what) {
            return what >= 0 && what < values().length ? values()[what] : null;
        }
    }

    private Handler receiveHandler;
    private BluetoothSocket socket;
    private OutputStream out;
    private boolean connecting;

    public static synchronized GaiaLink getInstance() {
        if (instance == null)
            instance = new GaiaLink();
        return instance;
    }

    public void setReceiveHandler(Handler handler) {
        receiveHandler = handler;
    }

    private void send(Message message, Object obj) {
        Handler handler = receiveHandler;
        if (handler != null)
            handler.obtainMessage(message.ordinal(), obj).sendToTarget();
    }

    public synchronized boolean isConnected() {
        return socket != null;
    }

    /** Opens the RFCOMM link on a thread of its own, which then reads packets until the link ends. */
    public synchronized void connect(final BluetoothDevice device, Transport transport) {
        if (socket != null || connecting)
            return;
        connecting = true;
        Thread thread = new Thread(() -> {
            BluetoothSocket s = null;
            InputStream in;
            try {
                s = device.createRfcommSocketToServiceRecord(GAIA_UUID);
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter != null)
                    adapter.cancelDiscovery();
                s.connect();
                in = s.getInputStream();
                synchronized (this) {
                    connecting = false;
                    socket = s;
                    out = s.getOutputStream();
                }
            } catch (IOException | SecurityException e) {
                synchronized (this) {
                    connecting = false;
                }
                close(s);
                Log.w(TAG, "connect failed: " + e);
                send(Message.ERROR, new GaiaError(GaiaError.TypeException.CONNECTION_FAILED, -1, e));
                return;
            }
            send(Message.CONNECTED, device.getAddress());
            try {
                GaiaPacket packet;
                while ((packet = GaiaPacket.read(in)) != null && isOpen(s))
                    send(Message.PACKET, packet);
            } catch (IOException e) {
                Log.d(TAG, "link ended: " + e);
            }
            end(s);
        }, "GaiaLink");
        thread.setDaemon(true);
        thread.start();
    }

    private synchronized boolean isOpen(BluetoothSocket s) {
        return socket == s;
    }

    /** Closes s; tells the handler DISCONNECTED when s was the open link. */
    private void end(BluetoothSocket s) {
        boolean wasOpen;
        synchronized (this) {
            wasOpen = s != null && socket == s;
            if (wasOpen) {
                socket = null;
                out = null;
            }
        }
        close(s);
        if (wasOpen)
            send(Message.DISCONNECTED, null);
    }

    private static void close(BluetoothSocket s) {
        if (s == null)
            return;
        try {
            s.close();
        } catch (IOException e) {
            Log.w(TAG, "close: " + e);
        }
    }

    public void disconnect() {
        BluetoothSocket s;
        synchronized (this) {
            s = socket;
        }
        end(s);
    }

    public void sendCommand(int vendorId, int commandId) {
        sendCommand(vendorId, commandId, new int[0]);
    }

    /** Each payload value is sent as one byte. */
    public void sendCommand(int vendorId, int commandId, int[] payload) {
        byte[] bytes = new byte[payload.length];
        for (int i = 0; i < payload.length; i++)
            bytes[i] = (byte) payload[i];
        byte[] frame = new GaiaPacket(vendorId, commandId, bytes).getBytes();
        try {
            OutputStream o;
            synchronized (this) {
                o = out;
            }
            if (o == null)
                throw new IOException("not connected");
            o.write(frame);
            o.flush();
        } catch (IOException e) {
            send(Message.ERROR, new GaiaError(GaiaError.TypeException.SENDING_FAILED, commandId, e));
        }
    }

    public void cancelNotification(Gaia.EventId event) {
        sendCommand(Gaia.VENDOR_CSR, Gaia.COMMAND_CANCEL_NOTIFICATION, new int[]{event.getValue()});
    }
}
