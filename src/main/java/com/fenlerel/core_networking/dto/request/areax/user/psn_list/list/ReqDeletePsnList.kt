/*
 * Delete request that names a list by listId, with the user's id written under JSON key id.
 */
package com.fenlerel.core_networking.dto.request.areax.user.psn_list.list

import com.squareup.moshi.Json

data class ReqDeletePsnList(
    @Json(name = "id") val userId: String,
    @Json(name = "listId") val listId: String
)
