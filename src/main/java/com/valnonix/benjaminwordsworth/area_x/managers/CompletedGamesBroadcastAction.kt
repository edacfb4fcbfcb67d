/*
 * A callback whose invoke posts a "completed_games" intent through LocalBroadcastManager for
 * in-process receivers, and does nothing when notify is false.
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal class CompletedGamesBroadcastAction(private val notify: Boolean) : () -> Unit {
    override fun invoke() {
        notifyListeners()
    }

    private fun notifyListeners() {
        if(notify) {
            LocalBroadcastManager.getInstance(AppContext.instance).sendBroadcast(Intent("completed_games"))
        }
    }
}
