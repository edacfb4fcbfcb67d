/*
 * Declares suspending calls that fetch companies for a list of ids, with a cache flag, and update
 * missing company ids.
 */
package com.fenlerel.company_domain.repository

import com.fenlerel.company_domain.model.Company

interface CompanyRepository {
    suspend fun companies(ids: List<String>, cache: Boolean): List<Company>
    suspend fun updateMissingCompanies(companyIds: List<String>)
}
