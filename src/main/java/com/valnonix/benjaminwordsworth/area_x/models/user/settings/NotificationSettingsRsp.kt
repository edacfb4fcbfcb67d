/*
 * Turns the notification response into stored NotificationSettings by adding the userId it lacks.
 * The wishlist interval string passes through unchanged and defaults to
 * ValueConstants.defaultNotificationDate as text.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.settings

import com.valnonix.benjaminwordsworth.area_x.constants.ValueConstants
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.NotificationSettings
import com.google.gson.annotations.SerializedName

class NotificationSettingsRsp(
    @SerializedName("id") var id: String                            = "",
    @SerializedName("showNotifications") var showNotifications: Boolean = true,
    @SerializedName("wishlist") var wishlistIntervalCsv: String     = ValueConstants.defaultNotificationDate.toString()
) {
    fun toSettings(userId: String) : NotificationSettings =
        NotificationSettings(id, showNotifications, userId, wishlistIntervalCsv)
}
