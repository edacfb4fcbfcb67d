/*
 * Holds the sort and filter choices for a user's ratings list, read and written by Moshi under
 * snake_case JSON keys.
 */
package com.fenlerel.areax_user_data.model.settings

import com.squareup.moshi.Json

/**
 * Every field is nullable, so a key missing from the JSON reads as null; platformsCsv stays one
 * unsplit string.
 */
data class UserRatingsSortFilter(
    @Json(name = "sort")
    val sortType: Int?,
    @Json(name = "rating_type")
    val ratingType: Int?,
    @Json(name = "platforms")
    val platformsCsv: String?,
    @Json(name = "tag_filter")
    val tags: TagsSortFilter?,
)
