/*
 * Moshi response model holding one orientation's display options for a platinum list, mapped from
 * short JSON keys.
 */
package com.fenlerel.core_networking.dto.response.areax.settings

import com.squareup.moshi.Json

data class RspPlatinumsListDisplayConfig(
    @Json(name = "ty") val layoutTypeInt: Int?,
    @Json(name = "pl") val showPlatinum: Boolean?,
    @Json(name = "lo") val showLogo: Boolean?,
    @Json(name = "tr") val showIcon: Boolean?,
    @Json(name = "ed") val showEarnedDate: Boolean?,
    @Json(name = "r") val showRarity: Boolean?,
    @Json(name = "bg") val showBackground: Boolean?,
    @Json(name = "col") val numberOfColumns: Int?,
    @Json(name = "stg") val staggeredPadding: Float?,
    @Json(name = "cp_h") val horizontalPadding: Float?,
    @Json(name = "cp_v") val verticalPadding: Float?,
    @Json(name = "na") val showName: Boolean?,
)
