/*
 * Moshi-parsed franchise entry with nullable string id and name.
 */
package com.fenlerel.core_networking.dto.response.areax.franchise

import com.squareup.moshi.Json

data class RspFranchise(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
)
