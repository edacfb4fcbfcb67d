package com.fenlerel.core_networking.dto.request.areax.user.custom_list

import com.squareup.moshi.Json

/**
 * Pairs the user, keyed as "id", with the list to delete.
 */
data class ReqDeleteList(

    @field:Json(name = "id")
    val userId: String,

    @field:Json(name = "listId")
    val listId: String
)
