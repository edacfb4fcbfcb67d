/*
 * Moshi response model for notification settings; every field is nullable and mutable, and JSON
 * key "wishlist" fills wishlistIntervalCsv.
 */
package com.fenlerel.core_networking.dto.response.areax.settings

import com.squareup.moshi.Json

data class RspNotificationSettings(
    @Json(name = "id")
    var id: String?,
    @Json(name = "showNotifications")
    var showNotifications: Boolean?,
    @Json(name = "wishlist")
    var wishlistIntervalCsv: String?,
)
