/*
 * Moshi request body that carries tag IDs to link to an item and link IDs to remove from it.
 */
package com.fenlerel.core_networking.dto.request.areax.tag

import com.squareup.moshi.Json

/**
 * Moshi writes userId under the JSON key id.
 */
data class ReqCreateListTagLink(
    @Json(name = "id")
    val userId: String,
    @Json(name = "tagIdsToCreate")
    val tagIdsToCreate: List<String>,
    @Json(name = "linkIdsToDelete")
    val linkIdsToDelete: List<String>,
    @Json(name = "itemId")
    val itemId : String,
    @Json(name = "itemType")
    val itemType: Int,
    @Json(name = "itemParentId")
    val itemParentId: String,
)
