/*
 * A no-argument callback that broadcasts "favourites" within the app when invoked, provided notify
 * was true at construction; otherwise it is a no-op.
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal class FavouritesBroadcastAction(private val notify: Boolean) : () -> Unit {
    override fun invoke() {
        notifyListeners()
    }

    private fun notifyListeners() {
        if(notify) {
            LocalBroadcastManager.getInstance(AppContext.instance).sendBroadcast(Intent("favourites"))
        }
    }
}
