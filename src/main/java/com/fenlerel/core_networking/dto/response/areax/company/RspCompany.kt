/*
 * Holds company data parsed by Moshi; every field is nullable, with countryCode an Int and
 * foundedAt a Long.
 */
package com.fenlerel.core_networking.dto.response.areax.company

import com.squareup.moshi.Json

data class RspCompany(
    @Json(name = "id")
    val id: String?,
    @Json(name = "igdbId")
    val igdbId: Long?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "countryCode")
    val countryCode: Int?,
    @Json(name = "foundedAt")
    val foundedAt: Long?
)
