/*
 * A single-method interface, so a lambda can implement it, for scheduling wishlist notifications.
 */
package com.fenlerel.profile_domain.util.wishlist

fun interface WishlistNotificationScheduler {
    fun scheduleWishlistNotifications()
}
