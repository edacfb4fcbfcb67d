/*
 * Moshi request body for a paged query, with page and pageSize passed through as given and userId
 * written under the key id.
 */
package com.fenlerel.core_networking.dto.request.areax.user.psn_list.items

import com.squareup.moshi.Json

data class ReqAllPsnListItems(
    @Json(name = "id")
    val userId: String,
    @Json(name = "page")
    val page: Int,
    @Json(name = "pageSize")
    val pageSize: Int
)
