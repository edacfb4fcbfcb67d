/*
 * Holds one franchise link from a news entry as decoded by Moshi; every field is nullable, so a
 * missing key yields null.
 */
package com.fenlerel.core_networking.dto.response.areax.news

import com.squareup.moshi.Json

data class RspNewsFranchiseLink(
    @Json(name = "id")
    val id: String?,
    @Json(name = "newsId")
    val newsId: String?,
    @Json(name = "franchiseId")
    val franchiseId: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "newsTitle")
    val newsTitle: String?
)
