package com.fenlerel.core_networking.dto.response.psn.game

import com.squareup.moshi.Json

/**
 * An image with no url or type key decodes with null in that field.
 */
data class RspPsnGameImage(
    @field:Json(name = "url") val url: String?,
    @field:Json(name = "type") val type: String?
)
