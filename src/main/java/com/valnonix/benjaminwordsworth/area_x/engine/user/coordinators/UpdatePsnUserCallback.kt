/*
 * Sends a process-local "psn_avatar" broadcast through the app context on every call, whether
 * profileChanged is true or false.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

internal object UpdatePsnUserCallback : (Boolean) -> Unit {

    override operator fun invoke(profileChanged: Boolean) {

        // Send psn avatar update
        LocalBroadcastManager
                .getInstance(AppContext.getInstance())
                .sendBroadcast(Intent("psn_avatar"))
    }
}
