package com.fenlerel.core_networking.dto.request.areax.settings

import com.squareup.moshi.Json

/* Profile section layout setting */
data class ReqUserProfileLayoutSetting(

    /* Artwork size */
    @Json(name = "l") val l: Int,

    /* Column count */
    @Json(name = "c") val c: Int
)
