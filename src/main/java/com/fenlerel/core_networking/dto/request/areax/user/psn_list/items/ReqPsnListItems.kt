/*
 * Identifies one list of a user; the userId property is written under the JSON key id.
 */
package com.fenlerel.core_networking.dto.request.areax.user.psn_list.items

import com.squareup.moshi.Json

data class ReqPsnListItems(
    @Json(name = "id") val userId: String,
    @Json(name = "listId") val listId: String
)
