/*
 * When cacheSteamUser reports back, sends an in-app local broadcast with the action steam_avatar.
 * The Boolean is ignored, so the broadcast goes out either way.
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** (Boolean) -> Unit callback used by LoggedInUser.cacheSteamUser(). */
internal object SteamAvatarBroadcaster : (Boolean) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") updated: Boolean) {
        LocalBroadcastManager.getInstance(AppContext.instance)
            .sendBroadcast(Intent("steam_avatar"))
    }
}
