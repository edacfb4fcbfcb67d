/*
 * A single reorder entry that Moshi serializes as an item id and a position.
 */
package com.fenlerel.core_networking.dto.request.areax.user.xbn_list.items

import com.squareup.moshi.Json

data class ReqReorderXbnListItem(
    @Json(name = "id")
    val id: String,

    @Json(name = "position")
    val position: Int,
)
