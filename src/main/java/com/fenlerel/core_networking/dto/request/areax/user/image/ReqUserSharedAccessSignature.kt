/*
 * Moshi request body in which userId is written as id and writePermission as write.
 */
package com.fenlerel.core_networking.dto.request.areax.user.image

import com.squareup.moshi.Json

data class ReqUserSharedAccessSignature(
    @Json(name = "id")
    val userId: String,
    @Json(name = "write")
    val writePermission: Boolean
)
