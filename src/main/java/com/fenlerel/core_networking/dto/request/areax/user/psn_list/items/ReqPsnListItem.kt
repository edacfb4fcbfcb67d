package com.fenlerel.core_networking.dto.request.areax.user.psn_list.items

import com.squareup.moshi.Json

/**
 * Keys here are snake_case, unlike the camelCase keys in ReqPsnList; renaming a Kotlin property
 * leaves its wire name unchanged.
 */
data class ReqPsnListItem(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "list_id") val listId: String,
    @field:Json(name = "user_id") val userId: String,
    @field:Json(name = "item_id") val itemId: String,
    @field:Json(name = "type") val type: Int,
    @field:Json(name = "icon_url") val iconUrl: String,
    @field:Json(name = "name") val name: String,
    @field:Json(name = "detail") val detail: String,
    @field:Json(name = "item_type") val itemType: Int,
    @field:Json(name = "position") val position: Int
)
