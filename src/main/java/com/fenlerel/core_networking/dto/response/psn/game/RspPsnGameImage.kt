/*
 * One image entry, a URL paired with its type string.
 */
package com.fenlerel.core_networking.dto.response.psn.game

import com.squareup.moshi.Json

data class RspPsnGameImage(
    @Json(name = "url") val url: String?,
    @Json(name = "type") val type: String?
)
