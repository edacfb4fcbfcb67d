/*
 * Request body for deleting one user tag, identified by userId and tagId.
 */
package com.fenlerel.core_networking.dto.request.areax.tag

import com.squareup.moshi.Json

data class ReqDeleteUserListTag(
    @Json(name = "id")
    val userId: String,
    @Json(name = "tagId")
    val tagId: String,
)
