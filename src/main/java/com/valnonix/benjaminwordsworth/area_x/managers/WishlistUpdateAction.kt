/*
 * Invoking it first reschedules wishlist notifications from the user's current wishlist and
 * notification settings, then optionally broadcasts "wishlist".
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal class WishlistUpdateAction(private val notify: Boolean) : () -> Unit {

    override fun invoke() {
        updateUINotifications()
        notifyListeners()
    }

    /**
     * This runs whatever notify is, so scheduling follows every wishlist change.
     */
    private fun updateUINotifications() {
        LoggedInUser.notificationCoordinator.scheduleWishlistNotifications(
            LoggedInUser.user.wishlist,
            LoggedInUser.settings.notificationSettings
        )
    }

    private fun notifyListeners() {
        if(notify) {
            LocalBroadcastManager.getInstance(AppContext.instance).sendBroadcast(Intent("wishlist"))
        }
    }
}
