/*
 * Moshi maps a stat group's capitalised display keys to nullable strings.
 */
package com.fenlerel.core_networking.dto.response.xbn.achievement

import com.squareup.moshi.Json

/**
 * Ordinal and SortOrder stay text, so compared as strings "10" sorts before "9".
 */
data class RspXbnGameUserStatGroupProperties(
    @Json(name = "Ordinal")
    val ordinal: String?,
    @Json(name = "SortOrder")
    val sortOrder: String?,
    @Json(name = "DisplayName")
    val displayName: String?,
    @Json(name = "DisplayFormat")
    val displayFormat: String?,
    @Json(name = "DisplaySemantic")
    val displaySemantic: String?,
)
