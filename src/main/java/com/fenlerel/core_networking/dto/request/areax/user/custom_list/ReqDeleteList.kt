/*
 * Moshi request body with the user id, sent as "id", and the target listId.
 */
package com.fenlerel.core_networking.dto.request.areax.user.custom_list

import com.squareup.moshi.Json

data class ReqDeleteList(

    @Json(name = "id")
    val userId: String,

    @Json(name = "listId")
    val listId: String
)
