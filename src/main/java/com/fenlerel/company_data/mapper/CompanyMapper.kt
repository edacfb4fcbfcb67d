/*
 * Converts company data from network responses to stored entities, and from stored entities to the
 * domain model.
 */
package com.fenlerel.company_data.mapper

import com.fenlerel.company_domain.model.Company
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.areax.company.RspCompany
import com.fenlerel.core_storage.entity.company.CompanyEntity

fun RspCompany.toEntity(): CompanyEntity? {
    // The return null inside let exits toEntity itself, so a missing id or a missing name yields
    // null instead of a partial entity.
    return id?.let { id ->
        return CompanyEntity(
            id = id,
            igdbId = igdbId.orZero().toInt(),
            name = name ?: return null,
            countryCode = countryCode.orZero(),
            foundedAt = foundedAt.orZero()
        )
    }
}

/**
 * igdbId is not carried into the domain model.
 */
fun CompanyEntity.toCompany(): Company {
    return Company(
        id = id,
        name = name,
        countryCode = countryCode,
        foundedAt = foundedAt
    )
}
