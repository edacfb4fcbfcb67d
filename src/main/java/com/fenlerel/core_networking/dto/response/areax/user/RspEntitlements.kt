/*
 * Moshi model that reads the "items" array into a nullable list of entitlements.
 */
package com.fenlerel.core_networking.dto.response.areax.user

import com.squareup.moshi.Json

data class RspEntitlements(
    @Json(name = "items") val entitlements: List<RspEntitlement>?
)
