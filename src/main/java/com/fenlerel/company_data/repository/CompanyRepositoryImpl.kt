/*
 * Syncs the local company table with a wanted list of ids and serves companies by id. Ids not
 * stored are fetched from the API in batches of 100 and mapped through toEntity. A batch that
 * throws, fails or returns an empty body is skipped silently, so callers may get fewer companies
 * than requested.
 */
package com.fenlerel.company_data.repository

import com.fenlerel.company_data.mapper.toCompany
import com.fenlerel.company_data.mapper.toEntity
import com.fenlerel.company_domain.model.Company
import com.fenlerel.company_domain.repository.CompanyRepository
import com.fenlerel.core_networking.dto.request.areax.company.ReqCompanies
import com.fenlerel.core_networking.endpoints.areax.CompanyApi
import com.fenlerel.core_storage.dao.company.CompanyDao

internal class CompanyRepositoryImpl(
    private val dao: CompanyDao,
    private val companyApi: CompanyApi
) : CompanyRepository {

    override suspend fun updateMissingCompanies(companyIds: List<String>) {
        val localIds = dao.companyIds()

        // Only ids absent locally are fetched, so stored rows are never refreshed here.
        val companyIdsToUpdate = companyIds.filterNot { it in localIds }
        // Stored ids missing from the given list are removed, so an empty list deletes every
        // stored company.
        val companyIdsToDelete = localIds.filterNot { it in companyIds }

        // For example, 250 ids become batches of 100, 100 and 50.
        companyIdsToUpdate.chunked(100).forEach { chunkedIds ->
            if (chunkedIds.isNotEmpty()) {
                try {
                    val response = companyApi.companiesWithIds(ReqCompanies(chunkedIds))
                    val companies = response.body()?.mapNotNull {
                        it.toEntity()
                    }
                    if (response.isSuccessful && !companies.isNullOrEmpty()) {
                        dao.insertCompanies(companies)
                    }
                } catch (e: Exception) {}
            }
        }

        // Deletion runs after all fetches, even if some batches failed.
        if (companyIdsToDelete.isNotEmpty()) {
            dao.deleteCompaniesWithIds(companyIdsToDelete)
        }
    }

    override suspend fun companies(ids: List<String>, cache: Boolean): List<Company> {
        val storedCompanies = dao.allCompanies().map { it.toCompany() }
        // Stored matches come first in the result, followed by fetched companies in batch order.
        val list = storedCompanies.filter { it.id in ids }
            .toMutableList()

        val storedCompanyIds = storedCompanies.map { it.id }
        // For example, ids [a, b, b] with only a stored fetch [b] once.
        val idChunks = ids.filterNot { it in storedCompanyIds }
            .distinct().chunked(100)

        // When everything is stored, no network call is made.
        if (idChunks.isEmpty()) {
            return list
        }

        idChunks.forEach { chunkedIds ->
            if (chunkedIds.isNotEmpty()) {
                try {
                    val response = companyApi.companiesWithIds(ReqCompanies(chunkedIds))
                    val companies = response.body()?.mapNotNull {
                        it.toEntity()
                    }
                    if (response.isSuccessful && !companies.isNullOrEmpty()) {
                        list.addAll(companies.map { it.toCompany() })
                        // Fetched companies are returned either way; cache only decides whether
                        // they are persisted.
                        if (cache) {
                            dao.insertCompanies(companies)
                        }
                    }
                } catch (e: Exception) {}
            }
        }

        return list
    }

}
