/*
 * Builds the franchise statistics screen for a user list. On reload it computes, off the main
 * thread, two things: a map from stat type to a prepared value (one totals value and four chart
 * adapters), and an ordered list of sections that refer to those types. Both results are assigned
 * on the main thread before the caller's completion runs, so readers should use cachedValues and
 * stats only after completion. Each section holds either a heading string with no stat, or a stat
 * whose value is looked up by its type in cachedValues.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.stats.FranchiseStatsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.stats.FranchiseStatsProvider
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserStatType
import com.valnonix.benjaminwordsworth.area_x.interfaces.images.FranchiseImageCache
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.user.stats.UserStat
import com.valnonix.benjaminwordsworth.area_x.models.user.stats.UserStatSection
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FranchiseStatsViewModel(list: UserList, userCoordinator: UserCoordinator): UserListViewModel(list, userCoordinator) {

    private val statProvider = FranchiseStatsProvider()
    /**
     * Keyed by the same types the sections in stats refer to; it stays empty until the first
     * reload finishes.
     */
    var cachedValues: Map<UserStatType, Any> = emptyMap()
    var stats: List<UserStatSection> = emptyList()

    override fun reloadData(completion:() -> Unit) {

        // Captured before launching, so the background work uses the coordinator held when reload
        // was called.
        val coordinator = this.userCoordinator

        // asynchronously work out the correct stats to display
        GlobalScope.launch(Dispatchers.IO) {

            // Fetching games and building every chart adapter happen here on the IO dispatcher;
            // only the field assignment below moves to Main.
            val fetchedValues = this@FranchiseStatsViewModel.cacheStats(coordinator)

            GlobalScope.launch(Dispatchers.Main) {

                // Both fields are replaced in one main-thread block, so stats is never updated
                // without the values its sections point to.
                this@FranchiseStatsViewModel.cachedValues = fetchedValues.first
                this@FranchiseStatsViewModel.stats = fetchedValues.second

                completion()
            }
        }
    }

    /**
     * Fills values and sections side by side; each UserStat added to a section uses a type already
     * stored in values. The LinkedHashMap keeps the insertion order.
     */
    private suspend fun cacheStats(user: UserCoordinator): Pair<Map<UserStatType, Any>, List<UserStatSection>> {

        // map to store the raw values
        val values = LinkedHashMap<UserStatType, Any>()

        // list to store all the sections and their used stats
        val stats = ArrayList<UserStatSection>()

        // Used only to resolve string resources for headings and empty-chart messages.
        val context = AppContext.getInstance()

        // fetch the games
        val allGames = super.gameCache.getAllGames()

        // calculate franchise totals
        values[UserStatType.FRANCHISE_TOTALS] = statProvider.franchiseTotals(allGames, user.user)

        // calculate franchise collection chart
        values[UserStatType.FRANCHISE_COLLECTION] = FranchiseStatsAdapter(UserStatType.FRANCHISE_COLLECTION, statProvider.collectionChartData(allGames, user.user), false, 6, context.getString(R.string.franchise_stat_collection_empty), super.gameCache as FranchiseImageCache)

        // calculate franchise rating chart
        values[UserStatType.FRANCHISE_RATINGS] = FranchiseStatsAdapter(UserStatType.FRANCHISE_RATINGS, statProvider.ratingsChartData(allGames, user), false, 6, context.getString(R.string.franchise_stat_ratings_empty), super.gameCache as FranchiseImageCache)

        // calculate franchise completed games chart
        values[UserStatType.FRANCHISE_COMPLETED] = FranchiseStatsAdapter(UserStatType.FRANCHISE_COMPLETED, statProvider.completedGamesChartData(allGames, user.user), false, 6, context.getString(R.string.franchise_stat_completed_empty), super.gameCache as FranchiseImageCache)

        // calculate franchise gotys chart
        values[UserStatType.FRANCHISE_GOTYS] = FranchiseStatsAdapter(UserStatType.FRANCHISE_GOTYS, statProvider.gotyChartData(allGames, user.user), false, 6, context.getString(R.string.franchise_stat_goty_empty), super.gameCache as FranchiseImageCache)

        // franchise totals
        stats.add(UserStatSection(UserStat(UserStatType.FRANCHISE_TOTALS), "", false, null))

        // franchise collection totals
        stats.add(UserStatSection(null, context.getString(R.string.stat_franchises_collection_totals), false, null))
        // A heading-only section (null stat) comes first, followed by the section holding the
        // chart; the ratings, completed and GOTY charts repeat this pair pattern.
        stats.add(UserStatSection(UserStat(UserStatType.FRANCHISE_COLLECTION), "", false, null))

        // franchise ratings totals
        stats.add(UserStatSection(null, context.getString(R.string.stat_franchises_ratings), false, null))
        stats.add(UserStatSection(UserStat(UserStatType.FRANCHISE_RATINGS), "", false, null))

        // franchises completed games totals
        stats.add(UserStatSection(null, context.getString(R.string.stat_franchises_completed_totals), false, null))
        stats.add(UserStatSection(UserStat(UserStatType.FRANCHISE_COMPLETED), "", false, null))

        // franchises gotys totals
        stats.add(UserStatSection(null, context.getString(R.string.stat_franchises_gotys), false, null))
        stats.add(UserStatSection(UserStat(UserStatType.FRANCHISE_GOTYS), "", false, null))

        // The first element is the value map and the second is the section list; reloadData
        // unpacks them in that order.
        return Pair(values, stats)
    }
}
