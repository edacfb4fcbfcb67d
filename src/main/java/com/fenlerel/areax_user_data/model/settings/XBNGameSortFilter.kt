/*
 * Moshi maps this game sort-and-filter setting's JSON keys, such as "operator" and
 * "gamerscoreTotal", onto differently named properties, and every field is nullable.
 */
package com.fenlerel.areax_user_data.model.settings

import com.squareup.moshi.Json

data class XBNGameSortFilter(
    @Json(name = "sort")
    val sortType: Int?,
    @Json(name = "operator")
    val percentOperator: Int?,
    @Json(name = "percent")
    val percentComplete: Int?,
    @Json(name = "gamerscoreTotalOperator")
    val gamerscoreOperator: Int?,
    @Json(name = "gamerscoreTotal")
    val gamerscoreComplete: Int?,
    @Json(name = "tags")
    val tags: TagsSortFilter?
)
