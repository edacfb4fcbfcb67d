package com.fenlerel.core_networking.dto.request.areax.settings

import com.squareup.moshi.Json

/**
 * Request to save individual user setting
 */
data class ReqSaveListDisplaySettings(

    /* User id */
    @Json(name = "id") val userId: String,

    /* User settings ID */
    @Json(name = "settingsId") val settingsId: String?,

    /* Settings Key */
    @Json(name = "updatedItem") val settingKey: String,

    /* Settings Value */
    @Json(name = "updatedValue") val settingValue: String
)
