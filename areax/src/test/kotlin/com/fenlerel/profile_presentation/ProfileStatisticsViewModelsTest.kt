/*
 * Tests the statistics view models and repositories for the device user. storeLists seeds the same
 * game, company, collection, completion and rating data before each test. The game cache is
 * overwritten so each game carries a developer and franchise, and the expected counts follow from
 * those fields. Most tests build a view model from ProfileViewModelScopedModule or
 * ProfileDomainActivityModule use cases with the support's loggedIn fake, then wait for isLoading
 * to clear. One test calls the repository directly.
 */
package com.fenlerel.profile_presentation

import com.fenlerel.areax_user_data.di.AreaXUserDataModule
import com.fenlerel.areax_user_data.mapper.toEntity
import com.fenlerel.areax_user_domain.model.collection.CollectedGame
import com.fenlerel.areax_user_domain.model.completed.CompletedGame
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.model.statistics.CollectionStatTotals
import com.fenlerel.areax_user_domain.model.statistics.FranchiseStatsTotals
import com.fenlerel.areax_user_domain.model.statistics.RatingStatsTotals
import com.fenlerel.company_data.di.CompanyDataModule
import com.fenlerel.core_storage.entity.company.CompanyEntity
import com.fenlerel.game_domain.model.franchise.Franchise
import com.fenlerel.game_domain.model.game.GameRatingType
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.playstation_network_presentation.idleUntil
import com.fenlerel.profile_domain.di.ProfileDomainActivityModule
import com.fenlerel.profile_domain.di.ProfileViewModelScopedModule
import com.fenlerel.profile_domain.model.statistics.FranchiseStatsType
import com.fenlerel.profile_domain.model.statistics.GamesByCompanyType
import com.fenlerel.profile_presentation.statistics.collection.CollectionStatsViewModel
import com.fenlerel.profile_presentation.statistics.company.CompanyStatsViewModel
import com.fenlerel.profile_presentation.statistics.franchise.FranchiseStatsViewModel
import com.fenlerel.profile_presentation.statistics.franchise_list.FranchiseListStatsViewModel
import com.fenlerel.profile_presentation.statistics.ratings.RatingStatsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The statistics screens, each computed from the device user's stored lists. */
@RunWith(RobolectricTestRunner::class)
class ProfileStatisticsViewModelsTest : ProfileTestSupport() {
    /**
     * The repositories are built over the support's database and API. collectionStats combines
     * collection, completed and companies, so it must be declared after them.
     */
    private val collection = AreaXUserDataModule.provideCollectionRepository(db, api, games)
    private val completed = AreaXUserDataModule.provideCompletedGameRepository(db, api, games)
    private val ratings = AreaXUserDataModule.provideUserGameRatingRepository(db, api, games)
    private val companies = CompanyDataModule.providesCompanyRepository(db, api)
    private val collectionStats = AreaXUserDataModule.provideCollectionStatsRepository(collection, completed, companies)

    /** g-1001 and g-1003 collected, g-1003 and g-1004 completed; each game has a franchise and a developer. */
    private fun storeLists() = runBlocking {
        // Maps each game to its developer company. The franchise id and name are derived from it
        // too, e.g. g-1004 gets developer c2, franchise "f-c2" and name "Saga c2".
        val owners = mapOf("g-1001" to "c1", "g-1003" to "c1", "g-1004" to "c2")
        // The fetched games are rewritten and cached again, so the statistics see these developers
        // and franchises instead of whatever the server returned. getValue cannot throw here,
        // because the fetched ids come from owners.keys.
        games.cacheGames(games.fetchGames(owners.keys.toList()).map {
            it.copy(developerIds = listOf(owners.getValue(it.id)), franchiseId = "f-${owners[it.id]}",
                franchises = listOf(Franchise("f-${owners[it.id]}", "Saga ${owners[it.id]}", it.id)))
        })
        // Stores the two developer companies, so the statistics can show names rather than ids.
        db.companyDao.insertCompanies(listOf(CompanyEntity("c1", 1, "Tidewater Studio", 0, 0), CompanyEntity("c2", 2, "Northwind", 0, 0)))
        db.collectedGameDao.insert(CollectedGame("g-1001", "u1", Platform.PS5, "c1", Date()).toEntity())
        db.collectedGameDao.insert(CollectedGame("g-1003", "u1", Platform.PS4, "c2", Date()).toEntity())
        // g-1003 is both collected and completed. The tests below rely on that overlap.
        db.completedGameDao.insert(CompletedGame("g-1003", "u1", Platform.PS4, "d1", Date(), 0).toEntity())
        db.completedGameDao.insert(CompletedGame("g-1004", "u1", Platform.PS5, "d2", Date(), 0).toEntity())
        // One MAIN rating per game: 60, 90 and 71.
        listOf("g-1001" to 60, "g-1003" to 90, "g-1004" to 71).forEach { (game, value) ->
            db.userRatingDao.insert(UserGameRating("r-$game", "u1", game, GameRatingType.MAIN, value, null, null, null, null, null, 0).toEntity())
        }
    }

    @Test
    fun collectionStatsCountEachGameOnce() {
        storeLists()
        val viewModel = CollectionStatsViewModel(ProfileViewModelScopedModule.provideCollectionStatsUseCases(collectionStats, loggedIn))
        idleUntil { !viewModel.state.isLoading }
        // Expects 3 games, 2 completed and a ratio of 2/3 × 100 ≈ 66.7. That holds only if g-1003,
        // which is both collected and completed, is counted once among g-1001, g-1003 and g-1004.
        assertEquals(CollectionStatTotals(3, 2, 2f / 3f * 100f), viewModel.state.totals)
        // The collected games are on PS5 and PS4, giving two platforms.
        assertEquals(2, viewModel.state.collectionPlatforms.size)
        // g-1003's collected row names "c2", yet both collected games are expected under Tidewater
        // Studio. This matches the developerIds cached in storeLists, where both games map to c1.
        assertEquals(listOf("Tidewater Studio" to 2), viewModel.state.collectionDevelopers)
    }

    @Test
    fun ratingStatsTakeTheMainRatings() {
        storeLists()
        val viewModel = RatingStatsViewModel(ProfileViewModelScopedModule.provideRatingStatsUseCases(
            AreaXUserDataModule.provideRatingStatsRepository(collection, ratings, companies), loggedIn
        ))
        idleUntil { !viewModel.state.isLoading }
        // Three MAIN ratings: 60, 90 and 71. Their mean is 221 / 3 ≈ 73.67, expected as 74. The
        // highest is 90 and the lowest is 60.
        assertEquals(RatingStatsTotals(3, 74, 90, 60), viewModel.state.totals)
    }

    @Test
    fun ratingStatsOfAUserTakeThatUsersCollection() = runBlocking {
        storeLists()
        // The loggedIn fake answers "user" with this object, so this gives the device user a
        // g-1001 collected on PS5.
        user.collection = listOf(CollectedGame("g-1001", "u1", Platform.PS5, "c1", Date()))
        // u2 has the same game on PS4 and rates it 80.
        db.collectedGameDao.insert(CollectedGame("g-1001", "u2", Platform.PS4, "c3", Date()).toEntity())
        db.userRatingDao.insert(UserGameRating("r-u2", "u2", "g-1001", GameRatingType.MAIN, 80, null, null, null, null, null, 0).toEntity())

        val stats = AreaXUserDataModule.provideRatingStatsRepository(collection, ratings, companies).stats("u2")

        // Only PS4 at 80 is expected. The stats for "u2" follow u2's own collected platform, not
        // the device user's PS5 copy.
        assertEquals(listOf(Platform.PS4 to 80f), stats.platformAverages)
    }

    @Test
    fun franchiseStatsGroupTheListsByFranchise() {
        storeLists()
        val franchises = AreaXUserDataModule.provideFranchiseStatsRepository(
            collection, completed, AreaXUserDataModule.provideGotyRepository(db, api, games), ratings
        )
        val viewModel = FranchiseStatsViewModel(ProfileViewModelScopedModule.provideFranchiseStatsUseCases(franchises, loggedIn), imageApi)
        idleUntil { !viewModel.state.isLoading }
        assertEquals(FranchiseStatsTotals(1, 2, 0), viewModel.state.totals)
        // Both collected games, g-1001 and g-1003, are in franchise f-c1, so "Saga c1" counts 2.
        assertEquals(listOf("Saga c1" to 2), viewModel.state.gamesPerFranchise.map { it.name to it.value })

        val ratingsList = FranchiseListStatsViewModel(
            ProfileDomainActivityModule.provideFranchiseListStatsUseCases(franchises, loggedIn, imageApi), FranchiseStatsType.COMPLETED
        )
        idleUntil { !ratingsList.state.isLoading }
        // One completed game per franchise, compared as a set so order does not matter.
        assertEquals(setOf("Saga c1" to 1, "Saga c2" to 1), ratingsList.state.items.map { it.name to it.value }.toSet())
    }

    @Test
    fun companyStatsCountCompletedGamesByDeveloper() {
        storeLists()
        val viewModel = CompanyStatsViewModel(
            ProfileDomainActivityModule.provideCompanyStatsUseCases(
                collectionStats, AreaXUserDataModule.provideRatingStatsRepository(collection, ratings, companies), loggedIn
            ),
            GamesByCompanyType.DEVELOPER_COMPLETED
        )
        idleUntil { !viewModel.state.isLoading }
        // The completed games are g-1003 (developer c1) and g-1004 (developer c2), so each company
        // counts one. The "d1" and "d2" values on the completed rows are not what gets counted.
        assertEquals(setOf("Tidewater Studio" to 1, "Northwind" to 1), viewModel.state.items.map { it.name to it.value }.toSet())
    }
}
