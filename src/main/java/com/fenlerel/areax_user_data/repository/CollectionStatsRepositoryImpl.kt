/*
 * Builds a user's collection and completion statistics from the cached collected and completed
 * game lists. It counts games per platform, platform collection, year, developer and publisher.
 * stats() loads both lists once and deduplicates them by game ID for the headline totals and the
 * company counts. It passes the lists as fetched to the platform, year and platform-collection
 * counters. Company names come from one companyRepository.companies lookup over every developer
 * and publisher ID, and the two per-list company counters share that result. The four single-list
 * methods repeat the company path for one list. Every counter fills a map of running totals and
 * turns it into a sorted list of pairs.
 */
package com.fenlerel.areax_user_data.repository

import com.fenlerel.areax_user_domain.model.collection.CollectedGameItem
import com.fenlerel.areax_user_domain.model.completed.CompletedGameItem
import com.fenlerel.areax_user_domain.model.statistics.CollectionStatTotals
import com.fenlerel.areax_user_domain.model.statistics.CollectionStats
import com.fenlerel.areax_user_domain.repository.CollectionRepository
import com.fenlerel.areax_user_domain.repository.CollectionStatsRepository
import com.fenlerel.areax_user_domain.repository.CompletedGamesRepository
import com.fenlerel.company_domain.model.Company
import com.fenlerel.company_domain.repository.CompanyRepository
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.model.game.PlatformCollection
import com.fenlerel.game_domain.util.GameReleaseDateUtil
import java.util.Calendar

/**
 * Holds no state of its own, so every call asks the three injected repositories again and the
 * results follow whatever they return at call time.
 */
internal class CollectionStatsRepositoryImpl(
    private val collectionRepository: CollectionRepository,
    private val completedGamesRepository: CompletedGamesRepository,
    private val companyRepository: CompanyRepository
): CollectionStatsRepository {

    /**
     * Both lists are fetched for Platform.ALL. The distinct lists drive the headline totals and
     * the company counts. The platform, year and platform-collection totals are computed from the
     * lists as fetched, so a game ID listed twice there is counted twice.
     */
    override suspend fun stats(userId: String): CollectionStats {
        val collection = collectionRepository.cachedCollection(userId, Platform.ALL, true)
        val completed = completedGamesRepository.cachedCompletedGames(userId, Platform.ALL, true)

        // Distinct by unique game ID
        val collectionDistinct = collection.distinctBy { it.game.id }
        // distinctBy keeps the first item for each game ID, so later duplicates, and the platforms
        // they carry, are dropped from the distinct lists.
        val completedDistinct = completed.distinctBy { it.game.id }

        // Unique games across the collection and the completed games
        var unique = collectionDistinct.size
        // Starts from the distinct collection count and adds each completed game whose ID is
        // absent from the collection. For example, collection IDs {A, B, C} and completed IDs {B,
        // D} give 3 + 1 = 4 unique games. The check scans the whole distinct collection once per
        // completed item.
        completedDistinct.forEach { completedItem ->
            if (collectionDistinct.none { it.game.id == completedItem.game.id }) {
                unique += 1
            }
        }

        // Percentage of unique games that are completed, e.g. 2 completed out of 4 unique gives 2
        // / 4 * 100 = 50f. Every completed ID is already counted in unique, so the value stays
        // between 0 and 100. The guard returns 0f when both lists are empty instead of dividing by
        // zero.
        val completionRatio = if (unique > 0) {
           ( completedDistinct.size.toFloat() / unique.toFloat() ) * 100f
        } else {
            0f
        }

        // Company stats
        val companyStats = totalGamesByCompany(collectionDistinct, completedDistinct)

        // Headline totals and company fields come from the distinct lists, while the per-platform,
        // per-year and per-platform-collection fields are built from the lists as fetched.
        return CollectionStats(
            totals = CollectionStatTotals(
                games = unique,
                completed = completedDistinct.size,
                percentage = completionRatio
            ),
            collectionPlatformTotals = collectionPlatforms(collection),
            collectionYearlyTotals = collectionYearlyTotals(collection),
            collectionDeveloperTotals = companyStats.collectionDeveloperTotals,
            collectionPublisherTotals = companyStats.collectionPublisherTotals,
            collectionPlatformCollectionTotals = collectionPlatformCollectionTotals(collection),
            completedPlatformTotals = completedPlatforms(completed),
            completedYearlyTotals = completedYearlyTotals(completed),
            completedDeveloperTotals = companyStats.completedDeveloperTotals,
            completedPublisherTotals = companyStats.completedPublisherTotals,
            completedPlatformCollectionTotals = completedPlatformCollectionTotals(completed)
        )
    }

    /**
     * Counts deduplicated collected games per developer name. Publisher IDs are included in the
     * lookup set as well, and only the developers half of the counter's result is returned.
     */
    override suspend fun developerCollectionStats(userId: String): List<Pair<String, Int>> {
        val collection = collectionRepository.cachedCollection(userId, Platform.ALL, true).distinctBy { it.game.id }
        // IDs repeat once for every game that names them, and the list is passed on as built. IDs
        // that match no Company are skipped later by the counter, so they only shorten the result.
        val companyIds = collection.flatMap { it.game.developerIds + it.game.publisherIds }

        // Ensure there are companies
        if (companyIds.isEmpty()) return emptyList()

        // Load the companies
        val companies = companyRepository.companies(companyIds, true)

        // Return the developers
        return totalCollectedGamesByCompany(
            collectedGames = collection,
            companies = companies
        ).developers
    }

    /**
     * Same path as developerCollectionStats, but returns the publishers half of the counter's
     * result.
     */
    override suspend fun publisherCollectionStats(userId: String): List<Pair<String, Int>> {
        val collection = collectionRepository.cachedCollection(userId, Platform.ALL, true).distinctBy { it.game.id }
        val companyIds = collection.flatMap { it.game.developerIds + it.game.publisherIds }

        // Ensure there are companies
        if (companyIds.isEmpty()) return emptyList()

        // Load the companies
        val companies = companyRepository.companies(companyIds, true)

        // Return the publishers
        return totalCollectedGamesByCompany(
            collectedGames = collection,
            companies = companies
        ).publishers
    }

    /**
     * Same path as developerCollectionStats, applied to deduplicated completed games, returning
     * developer totals.
     */
    override suspend fun developerCompletedStats(userId: String): List<Pair<String, Int>> {
        val completed = completedGamesRepository.cachedCompletedGames(userId, Platform.ALL, true).distinctBy { it.game.id }
        val companyIds = completed.flatMap { it.game.developerIds + it.game.publisherIds }

        // Ensure there are companies
        if (companyIds.isEmpty()) return emptyList()

        // Load the companies
        val companies = companyRepository.companies(companyIds, true)

        // Return the developers
        return totalCompletedGamesByCompany(
            completedGames = completed,
            companies = companies
        ).developers
    }

    /**
     * Publisher counterpart of developerCompletedStats, over deduplicated completed games.
     */
    override suspend fun publisherCompletedStats(userId: String): List<Pair<String, Int>> {
        val completed = completedGamesRepository.cachedCompletedGames(userId, Platform.ALL, true).distinctBy { it.game.id }
        val companyIds = completed.flatMap { it.game.developerIds + it.game.publisherIds }

        // Ensure there are companies
        if (companyIds.isEmpty()) return emptyList()

        // Load the companies
        val companies = companyRepository.companies(companyIds, true)

        // Return the publishers
        return totalCompletedGamesByCompany(
            completedGames = completed,
            companies = companies
        ).publishers
    }

    /************************************************************************************************** Private
     * Eval total collection games by collection platform
     *
     * @param collectedGames [CollectedGameItem]
     * @return [List]<[Pair]<[Platform], [Int]>>
     */
    private fun collectionPlatforms(
        collectedGames: List<CollectedGameItem>
    ): List<Pair<Platform, Int>> {
        // Counts every collected entry under its platform. mutableMapOf keeps insertion order and
        // the descending sort is stable, so platforms with equal counts stay in the order they
        // were first seen.
        val totals = mutableMapOf<Platform, Int>()
        collectedGames.forEach {
            totals[it.platform] = (totals[it.platform] ?: 0) + 1
        }

        return totals.entries.map {
            Pair(it.key, it.value)
        }.sortedByDescending {
            it.second
        }
    }

    /************************************************************************************************** Private
     * Eval total collection games by collection year
     *
     * @param collectedGames [CollectedGameItem]
     * @return [List]<[Pair]<[Long], [Long]>>
     */
    private fun collectionYearlyTotals(
        collectedGames: List<CollectedGameItem>
    ): List<Pair<Long, Long>> {
        // One Calendar, in the default time zone, is reused for every item and only turns each
        // date into its year.
        val calendar = Calendar.getInstance()
        val yearlyTotals = mutableMapOf<Int, Int>()
        // Each entry's year comes from collectedAt when it is set, otherwise from the game's
        // release date for that entry's platform. Entries with neither date are left out, so the
        // totals can sum to less than the list size. For example, an item with no collectedAt and
        // a release date in 2015 adds one to 2015.
        collectedGames.forEach { item ->
            // Unwrap the date - first the date the game was collected, second get it from the release date
            val releaseDate = item.collectedAt ?: GameReleaseDateUtil.date(item.game, item.platform, false)

            // Ensure the date isn't null
            if (releaseDate != null) {
                calendar.time = releaseDate
                val year = calendar.get(Calendar.YEAR)

                // Eval the running total
                yearlyTotals[year] = (yearlyTotals[year] ?: 0) + 1
            }
        }
        // Years and counts are widened to Long and sorted by ascending year, e.g. {2017=1, 2015=3}
        // becomes [(2015, 3), (2017, 1)].
        return yearlyTotals.map {
            Pair(
                first = it.key.toLong(),
                second = it.value.toLong()
            )
        }.sortedBy {
            it.first
        }
    }

    /************************************************************************************************** Private
     * Eval total collection games by collection console era
     *
     * @param collectedGames [CollectedGameItem]
     * @return [List]<[Pair]<[PlatformCollection], [Int]>>
     */
    private fun collectionPlatformCollectionTotals(
        collectedGames: List<CollectedGameItem>
    ): List<Pair<PlatformCollection, Int>> {
        // Entries whose platform has no platformCollection are skipped, so these counts can sum to
        // less than the number of entries. Ties keep first-seen order after the stable descending
        // sort.
        val totals = mutableMapOf<PlatformCollection, Int>()
        collectedGames.forEach {
            val collection = it.platform.platformCollection
            if (collection != null) {
                totals[collection] = (totals[collection] ?: 0) + 1
            }
        }

        return totals.entries.map {
            Pair(it.key, it.value)
        }.sortedByDescending {
            it.second
        }
    }

    /**************************************************************************************************
     * Eval total completed games by completed platform
     *
     * @param completedGames [CompletedGameItem]
     * @return [List]<[Pair]<[Platform], [Int]>>
     */
    private fun completedPlatforms(
        completedGames: List<CompletedGameItem>
    ): List<Pair<Platform, Int>> {
        // Same counting as collectionPlatforms, applied to the completed entries as fetched,
        // duplicates included.
        val totals = mutableMapOf<Platform, Int>()
        completedGames.forEach {
            totals[it.platform] = (totals[it.platform] ?: 0) + 1
        }

        return totals.entries.map {
            Pair(it.key, it.value)
        }.sortedByDescending {
            it.second
        }
    }

    /************************************************************************************************** Private
     * Eval total completed games by completed year
     *
     * @param completedGames [CompletedGameItem]
     * @return [List]<[Pair]<[Long], [Long]>>
     */
    private fun completedYearlyTotals(
        completedGames: List<CompletedGameItem>
    ): List<Pair<Long, Long>> {
        // Years come from completedAt, falling back to the release date on the entry's platform,
        // and entries with neither date are not counted. Results are sorted by ascending year,
        // like collectionYearlyTotals.
        val calendar = Calendar.getInstance()
        val yearlyTotals = mutableMapOf<Int, Int>()
        completedGames.forEach { item ->
            // Unwrap the date - first the date the game was completed, second get it from the release date
            val completedAt = item.completedAt ?: GameReleaseDateUtil.date(item.game, item.platform, false)

            // Ensure the date isn't null
            if (completedAt != null) {
                calendar.time = completedAt
                val year = calendar.get(Calendar.YEAR)

                // Eval the running total
                yearlyTotals[year] = (yearlyTotals[year] ?: 0) + 1
            }
        }
        return yearlyTotals.map {
            Pair(
                first = it.key.toLong(),
                second = it.value.toLong()
            )
        }.sortedBy {
            it.first
        }
    }

    /************************************************************************************************** Private
     * Eval total completed games by console era
     *
     * @param completedGames [CompletedGameItem]
     * @return [List]<[Pair]<[PlatformCollection], [Int]>>
     */
    private fun completedPlatformCollectionTotals(
        completedGames: List<CompletedGameItem>
    ): List<Pair<PlatformCollection, Int>> {
        // Counts completed entries per platformCollection and skips entries whose platform has
        // none.
        val totals = mutableMapOf<PlatformCollection, Int>()
        completedGames.forEach {
            val collection = it.platform.platformCollection
            if (collection != null) {
                totals[collection] = (totals[collection] ?: 0) + 1
            }
        }

        return totals.entries.map {
            Pair(it.key, it.value)
        }.sortedByDescending {
            it.second
        }
    }

    /**
     * Loads companies once for the IDs of both lists and feeds that same list to both counters, so
     * collection and completed totals rely on one lookup.
     */
    private suspend fun totalGamesByCompany(
        collectedGames: List<CollectedGameItem>,
        completedGames: List<CompletedGameItem>
    ): CompanyStats {
        // Gather the company ids
        val collectedCompanies = collectedGames.flatMap { it.game.developerIds + it.game.publisherIds }
        val completedCompanies = completedGames.flatMap { it.game.developerIds + it.game.publisherIds }

        // Combine the company ids
        val companyIds = collectedCompanies + completedCompanies
        // When neither list names any developer or publisher, it returns four empty lists without
        // calling the company repository.
        if (companyIds.isEmpty()) {
            return CompanyStats(
                collectionDeveloperTotals = emptyList(),
                collectionPublisherTotals = emptyList(),
                completedDeveloperTotals = emptyList(),
                completedPublisherTotals = emptyList(),
            )
        }

        // Load the companies
        val companies = companyRepository.companies(companyIds, true)

        // Global companies
        val collectionTypedCompanies = totalCollectedGamesByCompany(
            collectedGames = collectedGames,
            companies = companies
        )

        // Names here are resolved against the same companies list as the collection counts, so an
        // ID missing from it is dropped from both results.
        val completedTypedCompanies = totalCompletedGamesByCompany(
            completedGames = completedGames,
            companies = companies
        )

        // Return stats
        return CompanyStats(
            collectionDeveloperTotals = collectionTypedCompanies.developers,
            collectionPublisherTotals = collectionTypedCompanies.publishers,
            completedDeveloperTotals = completedTypedCompanies.developers,
            completedPublisherTotals = completedTypedCompanies.publishers
        )
    }

    /**************************************************************************************************
     * @param collectedGames [List]<[CollectedGameItem]>
     * @param companies [List]<[Company]>
     *
     * @return [CompanyStatsDouble]
     */
    private fun totalCollectedGamesByCompany(
        collectedGames: List<CollectedGameItem>,
        companies: List<Company>
    ): CompanyStatsDouble {
        // Two maps count games per developer ID and per publisher ID, adding one for each ID a
        // game lists. A company that both developed and published a game gains one in each map,
        // and a game with two developers counts for both of them.
        val typedCompanyTotals = mutableMapOf<String, Int>()
        val typedPublisherTotals = mutableMapOf<String, Int>()

        // Typed company totals
        collectedGames.forEach { collection ->
            collection.game.developerIds.forEach { id ->
                typedCompanyTotals[id] = (typedCompanyTotals[id] ?: 0) + 1
            }
            collection.game.publisherIds.forEach { id ->
                typedPublisherTotals[id] = (typedPublisherTotals[id] ?: 0) + 1
            }
        }

        // Typed company totals
        val developerTotals = mutableListOf<Pair<String, Int>>()
        // Each ID is found by a linear search of companies, and IDs with no matching Company are
        // dropped. Pairs carry the company name rather than the ID, so two companies sharing a
        // name appear as separate pairs.
        typedCompanyTotals.forEach {
            val company = companies.find { company -> company.id == it.key }
            if (company != null) {
                developerTotals.add(
                    Pair(
                        first = company.name,
                        second = it.value
                    )
                )
            }
        }

        // Typed publisher totals
        val publisherTotals = mutableListOf<Pair<String, Int>>()
        typedPublisherTotals.forEach {
            val company = companies.find { company -> company.id == it.key }
            if (company != null) {
                publisherTotals.add(
                    Pair(
                        first = company.name,
                        second = it.value
                    )
                )
            }
        }

        // Both lists are sorted by count, highest first. Equal counts keep the order in which
        // their IDs were first met while walking the games.
        return CompanyStatsDouble(
            developers = developerTotals.sortedByDescending { it.second },
            publishers = publisherTotals.sortedByDescending { it.second },
        )
    }

    /**************************************************************************************************
     * @param completedGames [List]<[CompletedGameItem]>
     * @param companies [List]<[Company]>
     *
     * @return [CompanyStatsDouble]
     */
    private fun totalCompletedGamesByCompany(
        completedGames: List<CompletedGameItem>,
        companies: List<Company>
    ): CompanyStatsDouble {
        // Counts per developer ID and per publisher ID across the completed items, adding one per
        // listed ID per game, exactly as the collected-games counter does.
        val typedCompanyTotals = mutableMapOf<String, Int>()
        val typedPublisherTotals = mutableMapOf<String, Int>()

        // Typed company totals
        completedGames.forEach { collection ->
            collection.game.developerIds.forEach { id ->
                typedCompanyTotals[id] = (typedCompanyTotals[id] ?: 0) + 1
            }
            collection.game.publisherIds.forEach { id ->
                typedPublisherTotals[id] = (typedPublisherTotals[id] ?: 0) + 1
            }
        }

        // Typed company totals
        val developerTotals = mutableListOf<Pair<String, Int>>()
        // Looks each developer ID up in companies by linear search, drops IDs with no matching
        // Company, and labels each count with the company's name.
        typedCompanyTotals.forEach {
            val company = companies.find { company -> company.id == it.key }
            if (company != null) {
                developerTotals.add(
                    Pair(
                        first = company.name,
                        second = it.value
                    )
                )
            }
        }

        // Typed publisher totals
        val publisherTotals = mutableListOf<Pair<String, Int>>()
        // Publisher IDs are resolved the same way, so publisher names missing from companies are
        // dropped here too.
        typedPublisherTotals.forEach {
            val company = companies.find { company -> company.id == it.key }
            if (company != null) {
                publisherTotals.add(
                    Pair(
                        first = company.name,
                        second = it.value
                    )
                )
            }
        }

        // Sorted by descending count, with ties kept in first-seen order, matching the output
        // order of totalCollectedGamesByCompany.
        return CompanyStatsDouble(
            developers = developerTotals.sortedByDescending { it.second },
            publishers = publisherTotals.sortedByDescending { it.second },
        )
    }

    /**
     * Data class for consolidating company stats, not actually used outside this scope
     *
     * @param collectionDeveloperTotals List<Pair<String, Int>>
     * @param collectionPublisherTotals [List]<[Pair]<[String], [Int]>>
     * @param completedDeveloperTotals [List]<[Pair]<[String], [Int]>>
     * @param completedPublisherTotals [List]<[Pair]<[String], [Int]>>
     */
    private data class CompanyStats(
        val collectionDeveloperTotals: List<Pair<String, Int>>,
        val collectionPublisherTotals: List<Pair<String, Int>>,
        val completedDeveloperTotals: List<Pair<String, Int>>,
        val completedPublisherTotals: List<Pair<String, Int>>
    )

    /**
     * Data class for consolidating company stats, not actually used outside this scope
     *
     * @param developers [List]<[Pair]<[String], [Int]>>
     * @param publishers [List]<[Pair]<[String], [Int]>>
     */
    private data class CompanyStatsDouble(
        val developers: List<Pair<String, Int>>,
        val publishers: List<Pair<String, Int>>
    )
}
