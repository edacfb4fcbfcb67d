/*
 * Plain value type with a string id, a name, a numeric country code and a Long foundedAt.
 */
package com.fenlerel.company_domain.model

data class Company(
    val id: String,
    val name: String,
    val countryCode: Int,
    val foundedAt: Long,
)
