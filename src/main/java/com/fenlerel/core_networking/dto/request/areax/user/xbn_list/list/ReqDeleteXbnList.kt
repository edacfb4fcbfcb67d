/*
 * Moshi request body naming a list to delete, with the user id sent under "id".
 */
package com.fenlerel.core_networking.dto.request.areax.user.xbn_list.list

import com.squareup.moshi.Json

data class ReqDeleteXbnList(
    @Json(name = "id")
    val userId: String,
    @Json(name = "listId")
    val listId: String,
)
