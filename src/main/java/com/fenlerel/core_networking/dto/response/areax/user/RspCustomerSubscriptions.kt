/*
 * Moshi response whose only field maps the snake_case key active_entitlements to entitlements.
 */
package com.fenlerel.core_networking.dto.response.areax.user

import com.squareup.moshi.Json

data class RspCustomerSubscriptions(
    @Json(name = "active_entitlements") val entitlements: RspEntitlements?
)
