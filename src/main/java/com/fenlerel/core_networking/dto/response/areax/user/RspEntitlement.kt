/*
 * Moshi model of one entitlement, renaming the key entitlement_id to id and the key object to
 * objectStr.
 */
package com.fenlerel.core_networking.dto.response.areax.user

import com.squareup.moshi.Json

data class RspEntitlement(
    @Json(name = "entitlement_id") val id: String?,
    @Json(name = "object") val objectStr: String?
)
