/*
 * Moshi model mapping the JSON profileUsers array to a nullable users list.
 */
package com.fenlerel.core_networking.dto.response.xbn.profile

import com.squareup.moshi.Json

data class RspXbnProfile(
    @Json(name = "profileUsers")
    val users: List<RspXbnUser>?
)
