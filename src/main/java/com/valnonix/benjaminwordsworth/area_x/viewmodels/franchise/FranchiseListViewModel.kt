/*
 * Backs a list of franchise statistics for one stat type. getTitle picks a localized heading for
 * that type. reloadData loads all games on the IO dispatcher and asks the stats provider for
 * franchise and number pairs for the stat type. It then switches to the main dispatcher to store
 * them in franchises and call the handler, so callers should read franchises after the handler
 * runs.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.franchise

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.stats.FranchiseStatsProvider
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserStatType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise
import com.valnonix.benjaminwordsworth.area_x.storage.repos.GameRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FranchiseListViewModel(val statType: UserStatType, user: UserCoordinator) : BaseViewModel(user) {
    private val statProvider = FranchiseStatsProvider()
    val gameCache = GameRepo()

    /**
     * Latest result as franchise and Int pairs; stays empty until a reload yields data.
     */
    var franchises: List<Pair<Franchise, Int>> = emptyList()

    /**
     * Stat types other than the four franchise ones get an empty title.
     */
    fun getTitle(): String {
        return when (statType) {
            UserStatType.FRANCHISE_COLLECTION -> AppContext.instance.getString(R.string.stat_franchises_collection_totals)
            UserStatType.FRANCHISE_RATINGS -> AppContext.instance.getString(R.string.stat_franchises_ratings)
            UserStatType.FRANCHISE_COMPLETED -> AppContext.instance.getString(R.string.stat_franchises_completed_totals)
            UserStatType.FRANCHISE_GOTYS -> AppContext.instance.getString(R.string.stat_franchises_gotys)
            else -> ""
        }
    }

    fun reloadData(handler: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val games = gameCache.getAllGames()
            // Other stat types give null, which leaves the stored list unchanged.
            val franchises = when (statType) {
                UserStatType.FRANCHISE_COLLECTION -> statProvider.collectionChartData(games, userCoordinator.user)
                // Ratings get the whole coordinator rather than just its user.
                UserStatType.FRANCHISE_RATINGS -> statProvider.ratingsChartData(games, userCoordinator)
                UserStatType.FRANCHISE_COMPLETED -> statProvider.completedGamesChartData(games, userCoordinator.user)
                UserStatType.FRANCHISE_GOTYS -> statProvider.gotyChartData(games, userCoordinator.user)
                else -> null
            }
            // The handler runs on the main dispatcher even when nothing was stored.
            GlobalScope.launch(Dispatchers.Main) {
                franchises?.let {
                    this@FranchiseListViewModel.franchises = it
                }
                handler()
            }
        }
    }
}
