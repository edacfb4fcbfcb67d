/*
 * Top-level Moshi settings response; the notification and display sections are each nullable, so a
 * missing section parses as null.
 */
package com.fenlerel.core_networking.dto.response.areax.settings

import com.squareup.moshi.Json

data class RspSettings(
    @Json(name = "notificationSettings") val notificationSettings: RspNotificationSettings?,
    @Json(name = "display_settings") val displaySettings: RspDisplaySettings?,
)
