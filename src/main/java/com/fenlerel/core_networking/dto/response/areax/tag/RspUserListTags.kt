/*
 * Moshi response with a tags list and a separate top-level links list; either one may be null.
 */
package com.fenlerel.core_networking.dto.response.areax.tag

import com.squareup.moshi.Json

data class RspUserListTags(
    @Json(name = "tags") val tags: List<RspListTag>?,
    @Json(name = "links") val links: List<RspListTagLink>?,
)
