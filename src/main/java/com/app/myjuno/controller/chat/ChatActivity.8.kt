package com.app.myjuno.controller.chat

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.app.myjuno.blegatt.comm.Observer
import com.app.myjuno.bluetooth.GaiaHandler
import com.app.myjuno.controller.BaseActivity
import com.app.myjuno.controller.qr.QRCodeScannerInterface
import com.app.myjuno.databinding.ChatBinding
import com.app.myjuno.model.Chatroom
import com.app.myjuno.model.Language
import com.app.myjuno.utils.PermissionUtils
import com.app.myjuno.utils.PrimitiveUtils
import com.clj.fastble.data.BleDevice
import com.wata.gaia.library.Gaia
import com.wata.gaia.library.GaiaError
import com.wata.gaia.library.GaiaLink
import com.wata.gaia.library.GaiaPacket

class ChatActivity : BaseActivity(), QRCodeScannerInterface,GaiaHandler.GaiaListener,
    Observer  {
    private lateinit var binding: ChatBinding
    private var isGoingThroughPlaylist = false
    private var chatroom : Chatroom? = null

    // region BLE
    private var bluetoothDevice: BluetoothDevice? = null
    private lateinit var bluetoothAdapter: BluetoothAdapter
    private lateinit var gaiaLink: GaiaLink
    private var isDeviceButtonPressed = false
    var bluetoothGattService: BluetoothGattService? = null
    var characteristic: BluetoothGattCharacteristic? = null
    private var isHeadsetPTTPressed = false
    private enum class ChatType { HOST, JOIN, ONE_DEVICE }
    private lateinit var lang: Language
    private var soloLang: Language? = null
    private lateinit var chatMessagesToAdd: MutableList<Pair<Chatroom.ChatroomUser?, String>>
    private lateinit var playlist: MutableList<Pair<Language?, String>>
    private var bleDevices: BleDevice? = null
    private var isShowBlePremissionDialog = false

    val bleDevice: BleDevice?
        get() = bleDevices

    private fun soloChatTranslation(text: String, userParticipantId: Int) {
        val user = chatroom?.getChatroomUserByParticipantId(userParticipantId)
        // The host's speech is queued for playback in soloLang and everyone else's in lang.
        // soloLang must already be set, or the !! throws.
        val lang1 = if (userParticipantId == USER.HOST.userNumber) {
            getFormattedLocale(lang.locale)
            getFormattedLocale(soloLang!!.locale)
            Log.d("Clik_AUDIO", "soloLang." + soloLang!!.locale)
            soloLang!!
        } else {
            getFormattedLocale(soloLang!!.locale)
            getFormattedLocale(lang.locale)

            Log.d("Clik_AUDIO", "lang." + lang.locale)
            lang
        }
        Log.d("Clik_AUDIO", "Translated1.")
        chatMessagesToAdd.add(Pair(user, text))
        playlist.add(Pair(lang1, text))

        runOnUiThread {
            addQueuedMessagesToChatAdapter()

            // Starts playback only when the playlist is idle, so a message arriving mid-playback
            // does not start a second run.
            if (!isGoingThroughPlaylist) {
                playNext()
            }
        }
    }

    private fun isBluetoothHeadsetConnected(): Boolean {
        // Without permission the adapter is never queried; the dialog flag is set and false
        // returned.
        return if (PermissionUtils.isBlePermission(this))
            bluetoothAdapter.isEnabled
                    && bluetoothAdapter?.getProfileConnectionState(BluetoothProfile.HEADSET) ==
                BluetoothProfile.STATE_CONNECTED
        else {
            isShowBlePremissionDialog = true
            false
        }
    }

    private fun findPairedClikDevice() {
        val pairedDevices: Set<BluetoothDevice> = bluetoothAdapter.bondedDevices
        val list = ArrayList<BluetoothDevice>()
        for (one in pairedDevices) {
            // 12 is BluetoothDevice.BOND_BONDED. The name match is case-sensitive.
            if (one.bondState == 12) {
                if (one.name.contains("CLIK")) {
                    list.add(one)
                }
            }
        }

        // The last match wins. If nothing matches, bluetoothDevice keeps its previous value.
        for (one in list) {
            bluetoothDevice = one
        }
    }

    private fun showClikEarbudIconOnFlag(flag: Boolean, caller: String) {
        Log.e("From showClikEarbudIconOnFlag ", caller)
        // Exactly one of the two language icons is visible at any time.
        if (flag) {
            binding.lang1WithClikEarbud.visibility = View.VISIBLE
            binding.lang1Img.visibility = View.GONE
        } else {
            binding.lang1Img.visibility = View.VISIBLE
            binding.lang1WithClikEarbud.visibility = View.GONE
        }
    }

    fun setupGAIA() {
        showClikEarbudIconOnFlag(false, "setupGAIA")
        if (bluetoothDevice == null) {
            if (PermissionUtils.isBlePermission(this))
                findPairedClikDevice()
            else isShowBlePremissionDialog = true
        }
        gaiaLink = GaiaLink.getInstance()
        // The handler is set before connecting so the connect callback reaches this activity.
        gaiaLink!!.setReceiveHandler(
            GaiaHandler.getGaiaHandler(
                this
            )
        )
        if (!gaiaLink.isConnected) {
            if (bluetoothDevice != null) {
                gaiaLink.connect(bluetoothDevice, GaiaLink.Transport.BT_GAIA)
            }
        } else registerClikPTT()
    }

    private fun closeGAIA() {
        if (gaiaLink.isConnected)
            // The notification is cancelled only over a live link; disconnect runs either way.
            gaiaLink.cancelNotification(Gaia.EventId.USER_ACTION)

        gaiaLink.disconnect()
        // Cleared so the next setupGAIA looks through the bonded devices again.
        bluetoothDevice = null
    }
    private fun registerClikPTT() {
        if (PermissionUtils.isBlePermission(this)) {
            if (gaiaLink.isConnected) {
                showClikEarbudIconOnFlag(true, "registerClikPTT")
                sendGaiaPacket(768) // 03 00
            } else if (bluetoothDevice != null)
                gaiaLink.connect(bluetoothDevice, GaiaLink.Transport.BT_GAIA)
        } else isShowBlePremissionDialog = true
    }

    private fun sendGaiaPacket(command: Int) {
        Log.d("Clik_GAIA", "sendGaiaPacket1")
        gaiaLink.sendCommand(10, command)
    }

    private fun sendGaiaPacket(command: Int, payload: Int) {
        Log.d("Clik_GAIA", "sendGaiaPacket2")
        // The single payload value is sent as a one-element array.
        gaiaLink.sendCommand(10, command, intArrayOf(payload))
    }

    override fun handlePacket(packet: GaiaPacket) {
        val hex = PrimitiveUtils.bytesToHex(packet.payload)
        Log.d("Clik_GAIA", "hexCode" + hex)
        when {
            // Payloads whose hex ends in "00" or "01" count as a press and only an exact "02"
            // counts as a release; comparisons ignore case. Events are ignored while
            // isDeviceButtonPressed is set.
            hex.endsWith("00", true) || hex.endsWith("01", true) ||
                    hex.equals("0200", true) -> {
                if (!isDeviceButtonPressed) {
                    isHeadsetPTTPressed = true
                    actionPttButtonPressed(true)
                }
            }

            hex.equals("02", true) -> {
                if (!isDeviceButtonPressed) {
                    isHeadsetPTTPressed = false
                    actionPttButtonReleased(true)
                }
            }
        }
    }

    override fun handleError(error: GaiaError) {
        when (error.type) {
            GaiaError.TypeException.CONNECTION_FAILED -> {
                // Tears the link down only when a headset profile is connected and the bonded
                // device found is a CLIK one.
                if (isBluetoothHeadsetConnected()) {
                    findPairedClikDevice()
                    if (bluetoothDevice?.name?.contains("CLIK") == true)
                        (this).onGAIADisconnected()
                }
            }

            GaiaError.TypeException.SENDING_FAILED -> {
                if (error.command > 0) {
                    val message = "Send command " + error.command + " failed"
                }
            }

            else -> {
            }
        }
    }

    override fun onGAIAConnected() {
        this.registerClikPTT()
    }

    override fun onGAIADisconnected() {
        this.closeGAIA()
    }

    override fun disConnected(device: BleDevice) {
        TODO("Not yet implemented")
    }

    // endregion

    inner class PushToTalkTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            println("PushToTalkTouchListener...")
            // Screen touches are ignored while the headset button is held, so the two inputs never
            // start or stop the same recording.
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (!isHeadsetPTTPressed)
                    onPttButtonPressed(v)
            } else if (event.action == MotionEvent.ACTION_UP) {
                if (!isHeadsetPTTPressed)
                    onPttButtonReleased(v)
            }
            // Returning true consumes ACTION_DOWN, which is what makes this view receive the
            // matching ACTION_UP.
            return true
        }
    }

    companion object {
        lateinit var kSpeechAuthorizationKey: String
            private set

        fun startAsHost(context: Context, lang: Language) {
            context.startActivity(
                Intent(context, ChatActivity::class.java)
                    .putExtra("chat_type", ChatType.HOST)
                    .putExtra("lang", lang)
            )
        }

        fun startAsJoin(context: Context, lang: Language) {
            context.startActivity(
                Intent(context, ChatActivity::class.java)
                    .putExtra("chat_type", ChatType.JOIN)
                    .putExtra("lang", lang)
            )
        }

        fun startAsOneDevice(
            context: Context,
            locale1: Language,
            locale2: Language,
            bleDevices: BleDevice?
        ) {
            // Only the one-device chat carries a second language ("lang_2") and the BLE device
            // ("key_data").
            context.startActivity(
                Intent(context, ChatActivity::class.java)
                    .putExtra("chat_type", ChatType.ONE_DEVICE)
                    .putExtra("lang", locale1)
                    .putExtra("key_data", bleDevices)
                    .putExtra("lang_2", locale2)
            )
        }
    }

    /**
     * HOST is compared against participant ids in soloChatTranslation.
     */
    private enum class USER(val userNumber: Int) {
        HOST(-1), GUEST(0)
    }
}
