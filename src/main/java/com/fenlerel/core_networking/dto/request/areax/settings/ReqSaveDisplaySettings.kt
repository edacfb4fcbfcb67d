package com.fenlerel.core_networking.dto.request.areax.settings

import com.squareup.moshi.Json

/**
 * Request to save user display settings
 */
data class ReqSaveDisplaySettings (

    /* User id */
    @Json(name = "id") val userId: String,

    /* Display settings */
    @Json(name = "settings") val settings: ReqDisplaySettings
)
