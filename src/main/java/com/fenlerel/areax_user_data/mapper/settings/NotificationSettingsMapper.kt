/*
 * Converts notification settings between the response DTO, the domain model, the database entity
 * and the save request. Wishlist intervals are a list of doubles in the domain and a
 * comma-separated string everywhere else. Reading the string drops any part that is not a number,
 * and writing joins the values with commas. The save request reuses the response DTO as its
 * payload.
 */
package com.fenlerel.areax_user_data.mapper.settings

import com.fenlerel.areax_user_domain.model.settings.NotificationSettings
import com.fenlerel.core_domain.domain.extensions.orTrue
import com.fenlerel.core_networking.dto.request.areax.settings.ReqSaveNotificationSettings
import com.fenlerel.core_networking.dto.response.areax.settings.RspNotificationSettings
import com.fenlerel.core_storage.entity.settings.NotificationSettingsEntity

/**
 * A missing id becomes "" and a missing showNotifications becomes true. For example, "1.5,x,2"
 * gives [1.5, 2.0], and a null CSV gives an empty list.
 */
fun RspNotificationSettings.toNotificationSettings(userId: String): NotificationSettings {
    return NotificationSettings(
        id = this.id.orEmpty(),
        userId = userId,
        showNotifications = this.showNotifications.orTrue(),
        wishlistIntervals = this.wishlistIntervalCsv?.split(",")?.mapNotNull { it.toDoubleOrNull() } ?: listOf(),
    )
}

/**
 * The join uses Double's toString, so [1.5, 2.0] is stored as "1.5,2.0"; an empty list is stored
 * as "".
 */
fun NotificationSettings.toEntity(): NotificationSettingsEntity {
    return NotificationSettingsEntity(
        id = this.id,
        userId = this.userId,
        showNotifications = this.showNotifications,
        wishlistIntervalsCsv = this.wishlistIntervals.joinToString(separator = ","),
    )
}

fun NotificationSettingsEntity.toNotificationSettings(): NotificationSettings {
    return NotificationSettings(
        id = this.id,
        userId = this.userId,
        showNotifications = this.showNotifications,
        wishlistIntervals = this.wishlistIntervalsCsv.split(",").mapNotNull { it.toDoubleOrNull() }
    )
}

/**
 * userId comes from the parameter. The settings are wrapped in the response DTO type as the
 * request body.
 */
fun NotificationSettings.toRequest(userId: String): ReqSaveNotificationSettings {
    return ReqSaveNotificationSettings(
        userId = userId,
        settings = RspNotificationSettings(
            id = this.id,
            showNotifications = this.showNotifications,
            wishlistIntervalCsv = this.wishlistIntervals.joinToString(separator = ",")
        )
    )
}
