package com.fenlerel.core_networking.dto.request.areax.settings

import com.fenlerel.core_networking.dto.response.areax.settings.RspNotificationSettings
import com.squareup.moshi.Json

/**
 * Request to save user notification settings
 */
data class ReqSaveNotificationSettings(

    /* User id */
    @Json(name = "id") val userId: String,

    /* Notification settings */
    @Json(name = "settings") val settings: RspNotificationSettings
)
