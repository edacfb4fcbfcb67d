/*
 * Notification preferences for one user. The on/off flag and the wishlist intervals can be changed
 * in place.
 */
package com.fenlerel.areax_user_domain.model.settings

data class NotificationSettings(
    val id: String,
    var showNotifications: Boolean,
    val userId: String,
    var wishlistIntervals: List<Double>,
){
    companion object {
        /**
         * Builds settings for the given user with notifications on and a single wishlist interval.
         */
        fun default(userId: String): NotificationSettings {
            return NotificationSettings(
                id = "",
                showNotifications = true,
                userId = userId,
                wishlistIntervals = listOf(-43200.0)
            )
        }
    }
}
