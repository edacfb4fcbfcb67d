/*
 * Request body that sets a new name and color on an existing user tag, with userId sent under the
 * JSON key id.
 */
package com.fenlerel.core_networking.dto.request.areax.tag

import com.squareup.moshi.Json

data class ReqUpdateUserListTag(
    @Json(name = "id")
    val userId: String,
    @Json(name = "tagId")
    val tagId: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "color")
    val color: String,
)
