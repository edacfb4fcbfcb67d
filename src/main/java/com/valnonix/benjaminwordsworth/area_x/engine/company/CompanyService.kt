/*
 * Fills the company cache for a set of games by asking the cache which company ids are missing,
 * fetching them with a CompanyFetcher and inserting the results. The isFetching flag lets only one
 * run proceed at a time, and it is cleared on every path, including when no ids are missing.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.company

import com.valnonix.benjaminwordsworth.area_x.storage.models.company.Company
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.repos.company.CompanyRepo

import java.util.concurrent.atomic.AtomicBoolean

class CompanyService(
    private val cache: CompanyRepo,
) {
    internal val fetchers = mutableListOf<CompanyFetcher>()

    internal val isFetching = AtomicBoolean(false)

    fun fetchAndCacheCompanies(games: List<Game>, deleteMissing: Boolean) {
        if (isFetching.get())
            return
        isFetching.set(true)
        cache.missingCompanyIds(games) { companyIds ->
            if (companyIds.isNotEmpty()) {
                val fetcher = CompanyFetcher(companyIds)
                fetchers.add(fetcher)
                fetcher.fetch { companies ->
                    val removeGames = deleteMissing && companies.size == companyIds.size
                    cacheCompanies(companies, removeGames, games)
                    fetchers.remove(fetcher)
                    isFetching.set(false)
                }
            } else {
                isFetching.set(false)
            }
        }
    }

    internal fun cacheCompanies(companies: List<Company>, removeGames: Boolean, games: List<Game>) {
        val listToRemove = if (removeGames)
            games
        else
            listOf()
        cache.insertCompanies(companies, listToRemove)
    }

}
