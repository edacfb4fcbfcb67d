/*
 * Forwards connectivity broadcasts to one listener held in the companion object, so every receiver
 * instance reports to whichever listener was set last.
 */
package com.valnonix.benjaminwordsworth.area_x.services.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Tells the registered listener whether the device is connected each time connectivity changes.
 */
class ConnectivityReceiver : BroadcastReceiver() {

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    companion object {
        /**
         * Shared by all instances; setting null stops notifications, and broadcasts that arrive
         * with no listener are ignored.
         */
        private var connectivityReceiverListener: ConnectivityReceiverListener? = null

        fun setConnectivityReceiverListener(listener: ConnectivityReceiverListener?) {
            connectivityReceiverListener = listener
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network counts as disconnected.
        val isConnected = connectivityManager.activeNetworkInfo?.isConnected == true
        connectivityReceiverListener?.onNetworkConnectionChanged(isConnected)
    }
}
