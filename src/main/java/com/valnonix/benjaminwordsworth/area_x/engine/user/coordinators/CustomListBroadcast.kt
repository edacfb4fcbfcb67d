/*
 * No-argument callback that sends an Intent with action "custom_lists", with no extras, through
 * the app-wide LocalBroadcastManager, so only receivers in this process get it.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

internal object CustomListBroadcast : () -> Unit {

    override fun invoke() {
        val broadcaster = LocalBroadcastManager.getInstance(AppContext.getInstance())
        broadcaster.sendBroadcast(Intent("custom_lists"))
    }
}
