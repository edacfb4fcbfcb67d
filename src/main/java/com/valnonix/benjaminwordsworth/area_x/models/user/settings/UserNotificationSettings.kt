/*
 * Converts notification settings between a Gson-annotated model, the storage NotificationSettings
 * type and a plain map. Wishlist intervals stay one comma-separated string and are parsed to
 * doubles only when requested.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.settings

import com.valnonix.benjaminwordsworth.area_x.constants.ValueConstants
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.NotificationSettings
import com.google.gson.annotations.SerializedName

data class UserNotificationSettings(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("showNotifications")
    var showNotifications: Boolean = true,

    @SerializedName("wishlist")
    var wishlistIntervalCsv: String = ValueConstants.defaultNotificationDate.toString()
) {

    /**
     * Arguments are positional, so their order must match the NotificationSettings constructor;
     * userId fills the third slot.
     */
    fun toSettings(userId: String): NotificationSettings {
        return NotificationSettings(
            id,
            showNotifications,
            userId,
            wishlistIntervalCsv
        )
    }

    fun getWishlistIntervals(): List<Double> {
        if (wishlistIntervalCsv.isNotEmpty())
            return wishlistIntervalCsv
                .split(",")
                .map {
                    it.trim().toDouble()
                }
        else
            return emptyList()
    }

    fun json(): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()

        // An empty id leaves the key out of the map instead of storing a blank value.
        if (id.isNotEmpty()) {
            hashMap["id"] = id
        }

        hashMap["showNotifications"] = showNotifications
        hashMap["wishlist"] = wishlistIntervalCsv

        return hashMap
    }

}
