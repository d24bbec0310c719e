/*
 * Reacts to connectivity broadcasts by checking reachability on a background thread. When the
 * check succeeds and the activity has created or joined a room, it runs the activity's repair and
 * Wi-Fi checks on the UI thread.
 */
package com.app.myjuno.controller.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.net.InetAddress
import java.net.UnknownHostException
import kotlin.concurrent.thread

/**
 * Handles when online / offline ui state
 */
class ChatActivityInternetConnectionReceiver(val activity: ChatActivity) : BroadcastReceiver() {

    /**
     * A hostname lookup that throws UnknownHostException counts as offline; the lookup blocks on
     * DNS, hence the worker thread in onReceive.
     */
    fun isInternetAvailable(): Boolean {
        return try {
            val address = InetAddress.getByName("www.google.com")
            !address.equals("")
        } catch (e: UnknownHostException) {
            false
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        thread {
            if (isInternetAvailable()) {
                activity.runOnUiThread {
                    if (activity.hasSuccessfullyCreatedOrJoined) {
                        activity.onInternetConnectionRepaired()
                        activity.checkIfConnectedToWifi(context)
                    }
                }
            } else {
                // Offline resets the activity's join host to null, off the UI thread.
                activity.webSocketHostJoin = null
            }
        }
    }
}
