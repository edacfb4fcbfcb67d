/*
 * Moshi reads a stat's capitalised DisplayName key into one nullable string.
 */
package com.fenlerel.core_networking.dto.response.xbn.achievement

import com.squareup.moshi.Json

data class RspXbnGameUserStatProperties(
    @Json(name = "DisplayName")
    val displayName: String?,
)
