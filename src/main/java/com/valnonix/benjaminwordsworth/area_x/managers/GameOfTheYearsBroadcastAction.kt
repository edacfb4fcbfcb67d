/*
 * Invoking it sends a local "goty" intent through LocalBroadcastManager so in-process listeners
 * can react, and does nothing when notify is false.
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal class GameOfTheYearsBroadcastAction(private val notify: Boolean) : () -> Unit {
    override fun invoke() {
        notifyListeners()
    }

    private fun notifyListeners() {
        if(notify) {
            LocalBroadcastManager.getInstance(AppContext.instance).sendBroadcast(Intent("goty"))
        }
    }
}
