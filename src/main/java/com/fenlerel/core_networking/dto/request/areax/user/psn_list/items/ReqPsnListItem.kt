/*
 * Describes one list entry as a Moshi request body; its JSON keys are snake_case, such as list_id
 * and icon_url, unlike the camelCase keys used by the list-level requests.
 */
package com.fenlerel.core_networking.dto.request.areax.user.psn_list.items

import com.squareup.moshi.Json

data class ReqPsnListItem(
    @Json(name = "id") val id: String,
    @Json(name = "list_id") val listId: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "item_id") val itemId: String,
    @Json(name = "type") val type: Int,
    @Json(name = "icon_url") val iconUrl: String,
    @Json(name = "name") val name: String,
    @Json(name = "detail") val detail: String,
    @Json(name = "item_type") val itemType: Int,
    @Json(name = "position") val position: Int
)
