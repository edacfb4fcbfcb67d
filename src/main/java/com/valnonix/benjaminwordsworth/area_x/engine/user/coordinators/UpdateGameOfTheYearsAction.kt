/*
 * Sends a process-local broadcast with action "goty" through the app context each time it is
 * invoked, notifying any registered receivers.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

internal object UpdateGameOfTheYearsAction : () -> Unit {

    override operator fun invoke() {

        LocalBroadcastManager
            .getInstance(AppContext.getInstance())
            .sendBroadcast(Intent("goty"))
    }
}
