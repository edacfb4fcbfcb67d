package com.fenlerel.core_networking.dto.request.areax.user.xbn_list.items

import com.squareup.moshi.Json

/**
 * Keys here are snake_case ("list_id", "user_id"), unlike the wrappers' camelCase "listId"; every
 * field is non-null and always serialized.
 */
data class ReqXbnListItem(
    @field:Json(name = "id")
    val id: String,

    @field:Json(name = "list_id")
    val listId: String,

    @field:Json(name = "user_id")
    val userId: String,

    @field:Json(name = "item_id")
    val itemId: String,

    @field:Json(name = "type")
    val type: Int,

    @field:Json(name = "icon_url")
    val iconUrl: String,

    @field:Json(name = "name")
    val name: String,

    @field:Json(name = "detail")
    val detail: String,

    @field:Json(name = "item_type")
    val itemType: Int,

    @field:Json(name = "position")
    val position: Int,
)
