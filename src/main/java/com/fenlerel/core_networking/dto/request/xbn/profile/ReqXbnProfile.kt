/*
 * Serialized by Moshi with claims under JSON key "settings", plus userIds.
 */
package com.fenlerel.core_networking.dto.request.xbn.profile

import com.squareup.moshi.Json

data class ReqXbnProfile(
    @Json(name = "settings")
    val claims: List<String>,
    @Json(name = "userIds")
    val userIds: List<Long>
)
