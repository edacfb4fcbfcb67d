/*
 * Bundles fetching company statistics with turning them into ranked rows.
 */
package com.fenlerel.profile_domain.use_case.statistics

data class CompanyStatsUseCases(
    val stats: CompanyStatsUseCase,
    val sortStats: SortCompanyStatsUseCase
)
