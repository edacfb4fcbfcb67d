package com.fenlerel.core_networking.dto.response.areax.settings

import com.squareup.moshi.Json

data class RspListDisplayConfig(
    @field:Json(name = "il") val iconLayoutInt: Int?,
    @field:Json(name = "is") val iconSizeInt: Int?,
    @field:Json(name = "tl") val titleLayoutInt: Int?,
    @field:Json(name = "tc") val titleColor: String?,
    @field:Json(name = "tf") val titleFocus: Boolean,

    @field:Json(name = "icId") val iconImageId: String?,
    @field:Json(name = "bgId") val backgroundImageId: String?,
    @field:Json(name = "bgl") val backgroundLayoutInt: Int?,
    @field:Json(name = "cs") val coverSizeInt: Int?,

    @field:Json(name = "list") val listLayoutStr: String?,
)
