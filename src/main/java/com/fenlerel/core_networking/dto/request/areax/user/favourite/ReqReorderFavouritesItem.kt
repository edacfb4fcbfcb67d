/*
 * One reorder entry, pairing an id with an integer position in the JSON.
 */
package com.fenlerel.core_networking.dto.request.areax.user.favourite

import com.squareup.moshi.Json

data class ReqReorderFavouritesItem(
    @Json(name = "id")
    val id: String,
    @Json(name = "position")
    val position: Int,
)
