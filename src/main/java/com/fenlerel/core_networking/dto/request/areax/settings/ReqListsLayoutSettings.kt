package com.fenlerel.core_networking.dto.request.areax.settings

import com.squareup.moshi.Json

/**
 * Lists layout settings
 */
data class ReqListsLayoutSettings(

    /* Type */
    @Json(name = "t") val type: Int,

    /* Display description */
    @Json(name = "d") val displayDescription: Boolean,

    /* Display count */
    @Json(name = "c") val displayCount: Boolean,

    /* Display icon */
    @Json(name = "i") val displayIcon: Boolean,

    /* Artwork Layout */
    @Json(name = "a") val artworkLayout: Int
)
