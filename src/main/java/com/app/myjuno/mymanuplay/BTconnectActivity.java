/*
 * Drives a screen that finds, pairs and connects a Bluetooth headset, then finishes with a result
 * saying whether a headset is in use. A tap on the connect button, or the automatic click 500 ms
 * after creation, either returns at once when a headset and the GAIA link are both up, or fills a
 * device list from bonded devices or a discovery scan. Discovery results arrive through mReceiver,
 * which collects found devices into mDeviceList and, when the scan ends, copies them into
 * bluetoothDeviceArrayList, the list the inner adapter draws from. Tapping a row pairs or unpairs
 * the device. Tapping its connect button names the A2DP target in HTC_MEDIA, asks for an A2DP
 * proxy, and opens or closes the GAIA link to the device; a GAIA connection finishes the activity.
 */
package com.app.myjuno.mymanuplay;

import android.app.Activity;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.bluetooth.GaiaHandler;
import com.app.myjuno.controller.CreateGroupUserSelectActivity;
import com.app.myjuno.controller.QRCodeScannerActivity;
import com.app.myjuno.controller.dialog.BluetoothErrorDialog;
import com.app.myjuno.controller.setting.Language_Activity;
import com.app.myjuno.mymanuplay.bluetooth.BluetoothA2DPRequester;
import com.app.myjuno.mymanuplay.bluetooth.BluetoothBroadcastReceiver;
import com.app.myjuno.utils.PermissionUtils;
import com.app.myjuno.utils.Utils;
import com.melrotia.mymanu.login.persist.UserStore;
import com.wata.gaia.library.GaiaError;
import com.wata.gaia.library.GaiaLink;
import com.wata.gaia.library.GaiaPacket;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class BTconnectActivity extends ModelActivity implements BluetoothBroadcastReceiver.Callback, BluetoothA2DPRequester.Callback, View.OnClickListener, GaiaHandler.GaiaListener{

    /**
     * Tag for every log call here; DEBUG, true as declared, gates the reflection and lookup logs.
     */
    private final static String TAG = "BluetoothActivity";
    private final static boolean DEBUG = true;
    /**
     * Devices gathered from bonded sets and discovery; ACTION_FOUND can add the same device twice,
     * and the scan-finished step removes those repeats.
     */
    private ArrayList<BluetoothDevice> mDeviceList = new ArrayList<>();
    /**
     * mBluetoothAdapter drives permission checks and scanning, while mAdapterConnect is set only
     * before an A2DP request and is the adapter the proxy lookup searches.
     */
    private BluetoothAdapter mBluetoothAdapter, mAdapterConnect;
    private TextView tvConnect, selectdevice, txt_detail, txtnodevicefound, txt_welcome,continueToTranslate;
    private PulsatorLayout mPulsator;
    private RecyclerView listDevice;
    private ImageView img_connect,ic_drawer;
    private Intent intent;
    /**
     * Static and mutable: the name the A2DP proxy code looks for among bonded devices, overwritten
     * by a tapped row's name or by DeviceName when a bond completes.
     */
    private static String HTC_MEDIA = "corseca";
    private DeviceListAdapter deviceListAdapter;
    /**
     * _device and DeviceName are recorded by pairDevice so the bond-state broadcast can connect
     * that device once bonding finishes.
     */
    private BluetoothDevice _device;
    private String DeviceName;
    private View view;
    /**
     * Backing list of the inner adapter, which reads it for both item count and binding;
     * setMoreItem replaces it and a new scan resets it to empty.
     */
    private ArrayList<BluetoothDevice> bluetoothDeviceArrayList;
    private BluetoothDevice mDevice;
    /**
     * mTransport and mDevice are the two inputs that connectDevice hands to the GAIA link.
     */
    private GaiaLink.Transport mTransport;
    private DeviceListAdapter mAdapter;
    /**
     * The second code is the one used when asking the user to turn Bluetooth on.
     */
    private final int PERMISSION_LOCATION_REQUEST_CODE = 1500;
    private final int PERMISSION_REQUEST_CODE = 1000;
    /**
     * Launch mode read from the intent extra "type": null, "group" or "event" decide where the
     * skip button leads.
     */
    private String type = "";
    UserStore userStore;
    /**
     * Once true, the connect button and the resume-time check do nothing; only the permission
     * result with request code 1856 sets it back to false.
     */
    boolean isShowBlePremissionDialog = false;


    /**
     * Reports the outcome to the caller under the "isUsingHeadset" extra and closes the screen;
     * every path that ends this screen with RESULT_OK goes through here.
     */
    private void returnForResult(boolean isUsingHeadset) {
        setResult(Activity.RESULT_OK, new Intent().putExtra("isUsingHeadset", isUsingHeadset));
        finish();
    }

    /**
     * Sets up views, shows the scanning layout if a scan is already running, and 500 ms later
     * simulates a tap on the connect button so a search or connection starts without user input.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_btconnect);

        Utils.showProgress(this);
        initialize();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Without BLE permission nothing is scanned; the flag below blocks the connect button so
        // the delayed click becomes a no-op.
        if (PermissionUtils.isBlePermission(BTconnectActivity.this)) {
            if (mBluetoothAdapter.isEnabled()) {
                if (mBluetoothAdapter.isDiscovering()) {
                    img_connect.setVisibility(View.INVISIBLE);
                    listDevice.setVisibility(View.INVISIBLE);
                    mPulsator.setVisibility(View.VISIBLE);
                    txt_welcome.setVisibility(View.VISIBLE);
                    txt_detail.setVisibility(View.VISIBLE);
                    selectdevice.setVisibility(View.INVISIBLE);
                    txtnodevicefound.setVisibility(View.INVISIBLE);
                    view.setVisibility(View.INVISIBLE);
                    tvConnect.setText(R.string.connect);
                    tvConnect.setVisibility(View.INVISIBLE);
                    mDeviceList = new ArrayList<>();
                }
            }
        } else {
            isShowBlePremissionDialog = true;
        }

        // Connect button logic, in order: permission, adapter enabled, headset connected, GAIA
        // link state, then whether a scan is already running.
        tvConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A pending permission dialog blocks all Bluetooth work from this button.
                if( !isShowBlePremissionDialog) {
                if (PermissionUtils.isBlePermission(BTconnectActivity.this)) {
                    if (mBluetoothAdapter.isEnabled()) {

                        // A connected headset plus a live GAIA link means nothing more to do, so
                        // the screen returns true at once.
                        if (com.app.myjuno.mymanuplay.util.Utils.isBluetoothHeadsetConnected()) {
                            if (mGaiaLink.isConnected()) {
                                returnForResult(true);
                            } else {
                                // While a scan runs, the tap acts as a cancel; the
                                // discovery-finished broadcast then shows what was found.
                                if (mBluetoothAdapter.isDiscovering()) {
                                    mBluetoothAdapter.cancelDiscovery();
                                } else {
                                    // Bonded devices are merged in, skipping any already in
                                    // mDeviceList, so a repeat tap does not add them again.
                                    Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
                                    if (pairedDevices.size() > 0) {
                                        for (BluetoothDevice bluetoothDevice : pairedDevices) {
                                            if (!mDeviceList.contains(bluetoothDevice))
                                                mDeviceList.add(bluetoothDevice);
                                        }
                                    }

                                    // With known devices, the list is built and shown at once
                                    // without a new scan.
                                    if (mDeviceList != null && mDeviceList.size() > 0) {
                                        mPulsator.start();
                                        tvConnect.setVisibility(View.INVISIBLE);
                                        img_connect.setVisibility(View.INVISIBLE);
                                        mPulsator.setVisibility(View.VISIBLE);
                                        view.setVisibility(View.VISIBLE);
                                        listDevice.setVisibility(View.VISIBLE);

                                        deviceListAdapter = new DeviceListAdapter(BTconnectActivity.this);
                                        deviceListAdapter.setMoreItem(mDeviceList);
                                        listDevice.setAdapter(deviceListAdapter);
                                        txtnodevicefound.setVisibility(View.INVISIBLE);
                                    } else {
                                        // No known devices: a scan is started and the adapter's
                                        // list is emptied so stale rows clear until the scan ends.
                                        mBluetoothAdapter.startDiscovery();
                                        bluetoothDeviceArrayList = new ArrayList<>();
                                        if (deviceListAdapter != null)
                                            deviceListAdapter.notifyDataSetChanged();

                                    }
                                }

                            }
                        } else {
                            // With no headset connected, the tap only toggles discovery: cancel a
                            // running scan or start a new one with an empty list.
                            if (mBluetoothAdapter.isDiscovering()) {
                                mBluetoothAdapter.cancelDiscovery();
                            } else {
                                mBluetoothAdapter.startDiscovery();
                                bluetoothDeviceArrayList = new ArrayList<>();
                                if (deviceListAdapter != null)
                                    deviceListAdapter.notifyDataSetChanged();

                            }

                        }
                    } else {
                        // Bluetooth is off, so the system is asked to enable it; the STATE_ON
                        // broadcast then starts a scan.
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, PERMISSION_REQUEST_CODE);
                    }
                } else {
                    isShowBlePremissionDialog = true;
                }
                }
            }
        });


        // The 500 ms delay lets the progress indicator show before the automatic click runs the
        // connect logic.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.hideProgress();
                tvConnect.performClick();
            }
        }, 500);
    }

    /**
     * Only request code 1856 clears the flag that blocks the connect button; other codes pass
     * through to the superclass alone.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1856) {
            isShowBlePremissionDialog = false;
        }
    }

    /**
     * Opens the system details page for this app by building a package: URI from its own package
     * name.
     */
    private void showAppSettings( ) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);

    }

    /**
     * Reads the launch type, binds views, starts the pulse animation and wires the skip button; it
     * must run before onCreate touches any of these views.
     */
    private void initialize() {
        userStore = new UserStore();
        type = getIntent().getStringExtra("type");
        tvConnect = (TextView) findViewById(R.id.txtConnect);
        mPulsator = (PulsatorLayout) findViewById(R.id.pulsator);
        listDevice = (RecyclerView) findViewById(R.id.deviceListview);
        img_connect = (ImageView) findViewById(R.id.connectIcon);
        selectdevice = (TextView) findViewById(R.id.selectdevice);
        txt_detail = (TextView) findViewById(R.id.details);
        txt_welcome = (TextView) findViewById(R.id.txt_wlcm);
        view = (View) findViewById(R.id.viewList);
        txtnodevicefound = (TextView) findViewById(R.id.txtnodevicefound);
        mPulsator.start();
        mAdapter = new DeviceListAdapter(this);
        // The list starts empty here, so the first tap's bonded-device merge begins from nothing.
        mDeviceList = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        listDevice.setLayoutManager(mLayoutManager);
        listDevice.setItemAnimator(new DefaultItemAnimator());



        continueToTranslate =  findViewById(R.id.skip_device);
        // Appends " Translate" to whatever text the layout gives the skip button.
        continueToTranslate.setText(String.format(continueToTranslate.getText() + " %s", "Translate"));

        continueToTranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no type, the screen simply returns false, meaning no headset is used.
                if( type == null){
                    returnForResult(false);
                }else if( type.equals("group")) {
                    if (userStore.getUser().getLanguage_code() == null) {
                        startActivity(new Intent(BTconnectActivity.this, Language_Activity.class).putExtra("type",type));

                    } else
                        startActivity(new Intent(BTconnectActivity.this, CreateGroupUserSelectActivity.class).putExtra("createGroup",true));

                }else if( type.equals("event")){
                    // Event flow also needs BLE permission; without it the flag is set and nothing
                    // is launched.
                    if (PermissionUtils.isBlePermission(BTconnectActivity.this)) {
                        if (userStore.getUser().getLanguage_code() == null) {
                            startActivity(new Intent(BTconnectActivity.this, Language_Activity.class).putExtra("type", type));

                        } else
                            startActivity(new Intent(BTconnectActivity.this, QRCodeScannerActivity.class));
                    } else {
                        isShowBlePremissionDialog = true;
                    }
                }
            }
        });


    }

    /**
     * Called by BluetoothBroadcastReceiver when enabling the adapter fails; logs and shows the
     * error dialog.
     */
    @Override
    public void onBluetoothError() {
        Log.e(TAG, "There was an error enabling the bluetooth Adapter.");
        new BluetoothErrorDialog().start(this);
    }

    /**
     * Called once the adapter reports it is on; asks BluetoothA2DPRequester for an A2DP proxy on
     * mAdapterConnect, which arrives in onA2DPProxyReceived.
     */
    @Override
    public void onBluetoothConnected() {
        BluetoothA2DPRequester requester = new BluetoothA2DPRequester(this);
        requester.request(this, mAdapterConnect);
    }

    /**
     * Connects the proxy to the bonded device named HTC_MEDIA; if either the method or the device
     * is missing, nothing is attempted.
     */
    @Override
    public void onA2DPProxyReceived(BluetoothA2dp proxy) {
        // Get the reflection connect method that is needed to connect our A2DP Proxy.
        Method connect = getConnectMethod();

        // Search through the bonded devices list for the device with the selected name.
        BluetoothDevice bluetoothDevice = findBondedDeviceByName(mAdapterConnect, HTC_MEDIA);

        if (connect != null && bluetoothDevice != null) {
            try {
                // The method is not public API, so access is forced before invoking; failures are
                // only logged when DEBUG is set.
                connect.setAccessible(true);
                connect.invoke(proxy, bluetoothDevice);
            } catch (InvocationTargetException ite) {
                if (DEBUG)
                    Log.e(TAG, "Unable to invoke connect(BluetoothDevice) method on proxy. " + ite.toString());
            } catch (IllegalAccessException iae) {
                if (DEBUG) Log.e(TAG, "Illegal Access! " + iae.toString());
            }
        }

    }

    /**
     * Looks up BluetoothA2dp.connect(BluetoothDevice) by reflection; returns null when the
     * platform lacks it, which the caller treats as "skip".
     */
    private Method getConnectMethod() {
        Method method = null;
        try {
            method = BluetoothA2dp.class.getDeclaredMethod("connect", BluetoothDevice.class);
        } catch (NoSuchMethodException nsme) {
            if (DEBUG)
                Log.e(TAG, "Unable to find connect(BluetoothDevice) method in BluetoothA2dp proxy.");
        }
        return method;
    }

    /**
     * Returns the first bonded device whose name equals name ignoring case, or null if none does
     * or name is null.
     */
    private static BluetoothDevice findBondedDeviceByName(BluetoothAdapter bluetoothAdapter, String name) {
        Set<BluetoothDevice> bondedDevices = getBondedDevices(bluetoothAdapter);
        for (BluetoothDevice bluetoothDevice : bondedDevices) {
            // Devices with a null name, the literal text "null" or an empty name are skipped; the
            // name match itself sits inside the DEBUG check, which is true as declared.
            if (bluetoothDevice != null && bluetoothDevice.getName() != null &&
                    !bluetoothDevice.getName().equals("null") && !bluetoothDevice.getName().equals("")) {
                if (DEBUG) {
                    if (name != null && name.equalsIgnoreCase(bluetoothDevice.getName())) {
                        Log.v(TAG, String.format("Found device with name %s and address %s.", bluetoothDevice.getName(), bluetoothDevice.getAddress()));
                        return bluetoothDevice;
                    }
                }
            }
        }
        if (DEBUG) Log.w(TAG, String.format("Unable to find device with name %s.", name));
        return null;
    }


    /**
     * Turns a null bonded set into an empty one so callers can loop without a null check.
     */
    private static Set<BluetoothDevice> getBondedDevices(BluetoothAdapter bluetoothAdapter) {
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        return bondedDevices == null ? new HashSet<BluetoothDevice>() : bondedDevices;
    }


    /**
     * Shared listener for the list rows: the connect button connects the device in its tag, the
     * row itself pairs or unpairs that device.
     */
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.txtConnectAdapter:
                if (!com.app.myjuno.mymanuplay.util.Utils.isBluetoothHeadsetConnected()) {

                    // Without a connected headset, an A2DP connection is requested first and the
                    // GAIA link is opened 5 s later.
                    this.mAdapterConnect = BluetoothAdapter.getDefaultAdapter();

                    // The A2DP proxy looks up its target by HTC_MEDIA, so it is replaced by the
                    // name of the tapped row's device.
                    HTC_MEDIA = ((BluetoothDevice) v.getTag()).getName();

                    // When the adapter is already on, the A2DP request runs now; the 5 s delay
                    // before toggling GAIA gives the audio connection time to come up.
                    if (this.mAdapterConnect.isEnabled()) {
                        onBluetoothConnected();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                mTransport = GaiaLink.Transport.BT_GAIA;
                                mDevice = (BluetoothDevice) v.getTag();
                                if (mGaiaLink.isConnected()) {
                                    disconnectDevice();
                                } else {
                                    connectDevice();
                                }

                                // Do something after 5s = 5000ms
                            }
                        }, 5000);
                    }


                    // enable() is called either way; if it fails the method returns before
                    // registering for adapter events, otherwise BluetoothBroadcastReceiver will
                    // call back onBluetoothConnected or onBluetoothError.
                    if (!this.mAdapterConnect.enable()) {
                        if (DEBUG)
                            Log.e(TAG, "Unable to enable bluetooth. Is Airplane Mode enabled?");
                        return;
                    } else
                        BluetoothBroadcastReceiver.register(this, this);


                } else {
                    // A headset is already connected, so only the GAIA link is toggled: disconnect
                    // if open, connect otherwise.
                    mTransport = GaiaLink.Transport.BT_GAIA;
                    mDevice = (BluetoothDevice) v.getTag();
                    if (mGaiaLink.isConnected()) {
                        disconnectDevice();
                    } else {
                        connectDevice();
                    }
                }
                break;

            // The row's tag holds its device; a bonded device is unpaired and any other state,
            // including bonding, starts pairing.
            case R.id.rv_row:
                BluetoothDevice device = (BluetoothDevice) v.getTag();
                if (device.getBondState() == BluetoothDevice.BOND_BONDED) {

                    unpairDevice(device);
                } else {

                    pairDevice(device);
                }
                break;


        }
    }

    /**
     * Starts bonding through the hidden createBond method found by reflection; any failure is
     * printed and leaves state unchanged.
     */
    private void pairDevice(BluetoothDevice device) {
        try {
            Method method = device.getClass().getMethod("createBond", (Class[]) null);
            method.invoke(device, (Object[]) null);
            // Remembered so the BONDING to BONDED broadcast knows which device and name to connect
            // once pairing ends.
            _device = device;
            DeviceName = device.getName();
            deviceListAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the bond through reflection and refreshes the list; the BOND_NONE broadcast
     * refreshes it again.
     */
    private void unpairDevice(BluetoothDevice device) {
        try {
            Method method = device.getClass().getMethod("removeBond", (Class[]) null);
            method.invoke(device, (Object[]) null);
            deviceListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds bluetoothDeviceArrayList to rows showing a name, a pair/unpair label and a connect
     * button, and can start a connection automatically for one matching device.
     */
    public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.Holder> {
        private Context context;
        private Holder mHolder;
        private boolean deviceConnected;
        private boolean autoConnectDone;

        /**
         * Headset state is sampled once here, so the connect buttons reflect the state when the
         * adapter was built, not when a row is drawn.
         */
        private DeviceListAdapter(Context context) {
            this.context = context;
            deviceConnected = com.app.myjuno.mymanuplay.util.Utils.isBluetoothHeadsetConnected();
        }

        /**
         * Reads the activity's list, which setMoreItem must have filled before the adapter is
         * attached.
         */
        @Override
        public int getItemCount() {
            return bluetoothDeviceArrayList.size();
        }

        /**
         * Copies the given devices into a fresh list, so later changes to mDeviceList do not reach
         * the adapter until a new copy is made.
         */
        public void setMoreItem(ArrayList<BluetoothDevice> bluetoothDeviceArrayList) {
            BTconnectActivity.this.bluetoothDeviceArrayList = new ArrayList<>();

            BTconnectActivity.this.bluetoothDeviceArrayList.addAll(bluetoothDeviceArrayList);
        }

        /**
         * Each row shows the device name, or its address when the name is null or empty, plus a
         * label for its bond state.
         */
        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            mHolder = holder;
            final BluetoothDevice device = bluetoothDeviceArrayList.get(position);
            if (device != null) {
                if (device.getName() != null && !device.getName().equalsIgnoreCase("")) {
                    mHolder.tvname.setText(device.getName());
                } else {
                    mHolder.tvname.setText(device.getAddress());
                }
                // A bonded device offers "unpair"; its connect button appears only if a headset
                // was connected when the adapter was created.
                if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    mHolder.tvstatus.setText(getString(R.string.unpair));
                    if (deviceConnected) {
                        mHolder.txtConnect.setVisibility(View.VISIBLE);
                        // Only when a headset is connected, and only for a bonded row whose name
                        // matches one of these names ignoring case. Binding the row fires the
                        // connect click itself, once per adapter.
                        if (device.getName() != null && (device.getName().equalsIgnoreCase("W02") || device.getName().equalsIgnoreCase("Mymanu") || device.getName().equalsIgnoreCase("MymanuCLIK") || device.getName().equalsIgnoreCase("Mymanu CLIK") || device.getName().equalsIgnoreCase("Mymanu CLICK SBLE") || device.getName().equalsIgnoreCase("MymanuCLICKSBLE") || device.getName().equalsIgnoreCase("Mymanu CLIK S") || device.getName().equalsIgnoreCase(" Mymanu CLIK S "))) {
                            mHolder.txtConnect.setTag(device);
                            mHolder.txtConnect.setOnClickListener((View.OnClickListener) this.context);
                            // The click toggles the GAIA link, so it only fires while the link is
                            // down.
                            if (!autoConnectDone && !mGaiaLink.isConnected()) {
                                autoConnectDone = true;
                                mHolder.txtConnect.performClick();
                            }
                        }
                    } else {
                        mHolder.txtConnect.setVisibility(View.GONE);
                    }

                } else if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
                    mHolder.tvstatus.setText(R.string.pairing);
                    mHolder.txtConnect.setVisibility(View.GONE);


                } else {
                    mHolder.tvstatus.setText(getString(R.string.pair));
                    mHolder.txtConnect.setVisibility(View.GONE);
                }
            }

            // Every row, even one whose device is null, gets its device as tag and the activity as
            // listener; the cast holds because the adapter is always built with this activity.
            mHolder.relativeLayout.setTag(device);
            mHolder.relativeLayout.setOnClickListener((View.OnClickListener) this.context);
            mHolder.txtConnect.setTag(device);
            mHolder.txtConnect.setOnClickListener((View.OnClickListener) this.context);
        }

        /**
         * Inflates without a parent, so the row's root layout params are not applied from the
         * RecyclerView.
         */
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_list_item_device, null);
            return new Holder(v);
        }

        /**
         * Ids are plain positions, so they shift whenever the list changes.
         */
        public long getItemId(int position) {
            return position;
        }

        /**
         * Caches the name, status and connect views and the clickable row container for one list
         * row.
         */
        public class Holder extends RecyclerView.ViewHolder {
            private TextView tvname, tvstatus, txtConnect;
            private RelativeLayout relativeLayout;

            public Holder(View itemView) {
                super(itemView);
                this.tvname = (TextView) itemView.findViewById(R.id.tv_name);
                this.tvstatus = (TextView) itemView.findViewById(R.id.txtPair);
                this.txtConnect = (TextView) itemView.findViewById(R.id.txtConnectAdapter);
                this.relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rv_row);
            }
        }
    }


    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Handles adapter state, scan start, found devices, scan end and bond changes; the UI
        // toggles below switch between the scanning and result layouts.
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e(TAG, "mReceiver");
            // When Bluetooth turns on, for example after the enable request, a scan starts right
            // away with the pulse showing.
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {

                    mBluetoothAdapter.startDiscovery();

                    img_connect.setVisibility(View.INVISIBLE);
                    listDevice.setVisibility(View.INVISIBLE);
                    mPulsator.setVisibility(View.VISIBLE);
                    txt_welcome.setVisibility(View.VISIBLE);
                    txt_detail.setVisibility(View.VISIBLE);
                    selectdevice.setVisibility(View.INVISIBLE);
                    txtnodevicefound.setVisibility(View.INVISIBLE);
                    view.setVisibility(View.INVISIBLE);
                    tvConnect.setVisibility(View.VISIBLE);
                    tvConnect.setText(R.string.connect);



                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {

                // Scan started: show the pulse, hide the list and start a fresh mDeviceList for
                // ACTION_FOUND to fill.
                img_connect.setVisibility(View.INVISIBLE);
                listDevice.setVisibility(View.INVISIBLE);
                mPulsator.setVisibility(View.VISIBLE);
                txt_welcome.setVisibility(View.VISIBLE);
                txt_detail.setVisibility(View.VISIBLE);
                selectdevice.setVisibility(View.INVISIBLE);
                txtnodevicefound.setVisibility(View.INVISIBLE);
                view.setVisibility(View.INVISIBLE);
                tvConnect.setText(R.string.connect);
                tvConnect.setVisibility(View.INVISIBLE);
                mDeviceList = new ArrayList<>();
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {

                // Scan ended: the button now reads retry, the pulse stops and the skip button is
                // hidden.
                selectdevice.setVisibility(View.VISIBLE);
                img_connect.setVisibility(View.INVISIBLE);
                tvConnect.setVisibility(View.VISIBLE);
                mPulsator.setVisibility(View.INVISIBLE);
                tvConnect.setText(getString(R.string.retry));
                txt_welcome.setVisibility(View.INVISIBLE);
                txt_detail.setVisibility(View.INVISIBLE);
                continueToTranslate.setVisibility(View.INVISIBLE);
                // Passing through a HashSet removes repeated finds, e.g. three broadcasts for one
                // device leave one entry; list order is not kept.
                Set<BluetoothDevice> hashSet = new HashSet();
                hashSet.addAll(mDeviceList);
                mDeviceList.clear();
                mDeviceList.addAll(hashSet);

                // Bonded devices not seen in the scan are added so paired but out-of-range devices
                // still appear.
                Set<BluetoothDevice> pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
                if (pairedDevices.size() > 0) {

                    for (BluetoothDevice bluetoothDevice : pairedDevices) {
                        if (!mDeviceList.contains(bluetoothDevice)) {
                            mDeviceList.add(bluetoothDevice);
                        }
                    }
                }


                // A new adapter is built each time, which also resets its one-time automatic
                // connect.
                if (mDeviceList != null && mDeviceList.size() > 0) {

                    view.setVisibility(View.VISIBLE);
                    listDevice.setVisibility(View.VISIBLE);
                    deviceListAdapter = new DeviceListAdapter(BTconnectActivity.this);
                    deviceListAdapter.setMoreItem(mDeviceList);
                    listDevice.setAdapter(deviceListAdapter);
                    txtnodevicefound.setVisibility(View.INVISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                    listDevice.setVisibility(View.INVISIBLE);
                    txtnodevicefound.setVisibility(View.VISIBLE);
                }



            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {



                // Each found device is appended as it arrives; repeats are removed when discovery
                // finishes.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                mDeviceList.add(device);
                Log.d(TAG, "========device=========" + device.getName());
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {


                // Missing extras read as BluetoothDevice.ERROR, which matches no case below and
                // only refreshes the list.
                final int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);

                final int prevState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR);

                // A bond that just completed from bonding triggers the same A2DP-plus-GAIA connect
                // as tapping connect, aimed at the device pairDevice recorded.
                if (state == BluetoothDevice.BOND_BONDED && prevState == BluetoothDevice.BOND_BONDING) {
                    BTconnectActivity.this.mAdapterConnect = BluetoothAdapter.getDefaultAdapter();

                    // DeviceName is the name stored by pairDevice, so it is null when no pairing
                    // was started from this screen.
                    HTC_MEDIA = DeviceName;

                    // Unlike the tap path, GAIA is toggled here at once, without the 5 s wait
                    // after the A2DP request.
                    if (BTconnectActivity.this.mAdapterConnect.isEnabled()) {
                        onBluetoothConnected();
                        mTransport = GaiaLink.Transport.BT_GAIA;
                        mDevice = _device;

                        if (mGaiaLink.isConnected()) {
                            disconnectDevice();
                        } else {
                            connectDevice();
                        }

                    }


                    // Registers for adapter callbacks only when enable() succeeds; a failure is
                    // just logged.
                    if (!BTconnectActivity.this.mAdapterConnect.enable()) {
                        if (DEBUG)
                            Log.e(TAG, "Unable to enable bluetooth. Is Airplane Mode enabled?");
                    } else
                        BluetoothBroadcastReceiver.register(BTconnectActivity.this, BTconnectActivity.this);

                } else if (state == BluetoothDevice.BOND_NONE && prevState == BluetoothDevice.BOND_BONDED) {

                    if (deviceListAdapter != null)
                        deviceListAdapter.notifyDataSetChanged();

                }
                // Every bond change ends with a refresh so row labels follow the new state.
                if (deviceListAdapter != null)
                    deviceListAdapter.notifyDataSetChanged();
            }


        }
    };

    /**
     * Registers mReceiver for bond changes and for the adapter and discovery actions, then returns
     * true at once if a headset and GAIA link are already up, unless the permission flag is set.
     */
    @Override
    protected void onResume() {
        super.onResume();

        registerReceiver(mReceiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
        final IntentFilter theFilter = new IntentFilter();
        theFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        theFilter.addAction(BluetoothDevice.ACTION_FOUND);
        theFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        theFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(this.mReceiver, theFilter);


        if( ! isShowBlePremissionDialog ) {
            if (PermissionUtils.isBlePermission(this)) {
                if (mBluetoothAdapter.isEnabled()) {
                    if (com.app.myjuno.mymanuplay.util.Utils.isBluetoothHeadsetConnected()) {
                        if (mGaiaLink.isConnected()) {
                            returnForResult(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops the broadcasts while paused, so scan results arriving then are not added to the list.
     */
    @Override
    public void onPause() {
        unregisterReceiver(mReceiver);
        super.onPause();
    }

    /**
     * Supplies the handler through which GAIA events reach this listener.
     */
    @Override
    public Handler getGaiaHandler() {
        Log.d(TAG, "getGaiaHandler: CALLED");
        return GaiaHandler.getGaiaHandler(this);
    }

    /**
     * A GAIA connection ends the flow: the caller is told a headset is in use.
     */
    @Override
    public void onGAIAConnected() {
        returnForResult(true);
    }

    @Override
    public void onGAIADisconnected() {
    }

    /**
     * Only SENDING_FAILED is reported; the command number is shown when positive, e.g. command 5
     * gives "Send command 5 failed", otherwise the message has no number.
     */
    @Override
    public void handleError(GaiaError error) {
        switch (error.getType()) {
            case SENDING_FAILED:
                String msg = (error.getCommand() > 0) ?
                        "Send command " + error.getCommand() + " failed" : "Send command failed";
                Log.w(TAG, msg + ": " + error.getStringException());
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void handlePacket(GaiaPacket gaiaPacket) {

    }

    /**
     * Opens the GAIA link to mDevice over mTransport, so both must be set first, as each caller
     * here does.
     */
    private void connectDevice() {
        Log.d(TAG, "connectDevice: CALLED");
        mGaiaLink.connect(mDevice, mTransport);
    }

    private void disconnectDevice() {
        mGaiaLink.disconnect();
    }
}
