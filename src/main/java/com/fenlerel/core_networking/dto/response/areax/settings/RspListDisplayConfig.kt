/*
 * Carries list display settings decoded by Moshi, mapping short JSON keys onto readable names and
 * keeping layout and size choices as raw integers or a string.
 */
package com.fenlerel.core_networking.dto.response.areax.settings

import com.squareup.moshi.Json

data class RspListDisplayConfig(
    @Json(name = "il") val iconLayoutInt: Int?,
    @Json(name = "is") val iconSizeInt: Int?,
    @Json(name = "tl") val titleLayoutInt: Int?,
    @Json(name = "tc") val titleColor: String?,
    @Json(name = "tf") val titleFocus: Boolean,

    @Json(name = "icId") val iconImageId: String?,
    @Json(name = "bgId") val backgroundImageId: String?,
    @Json(name = "bgl") val backgroundLayoutInt: Int?,
    @Json(name = "cs") val coverSizeInt: Int?,

    @Json(name = "list") val listLayoutStr: String?,
)
