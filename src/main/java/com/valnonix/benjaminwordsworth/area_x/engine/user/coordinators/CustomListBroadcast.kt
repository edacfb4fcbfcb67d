package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

internal object CustomListBroadcast : () -> Unit {

    override fun invoke() {
        // The cast throws ClassCastException if AppContext's instance is not a Context.
        val broadcaster = LocalBroadcastManager.getInstance(AppContext.getInstance() as Context)
        broadcaster.sendBroadcast(Intent("custom_lists"))
    }
}
