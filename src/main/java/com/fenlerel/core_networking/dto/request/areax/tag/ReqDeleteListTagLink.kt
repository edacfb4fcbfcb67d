/*
 * Request body for deleting one tag link; Moshi writes linkId under the key tagId.
 */
package com.fenlerel.core_networking.dto.request.areax.tag

import com.squareup.moshi.Json

data class ReqDeleteListTagLink(
    @Json(name = "id")
    val userId: String,
    @Json(name = "tagId")
    val linkId: String
)
