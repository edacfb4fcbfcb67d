/*
 * Keeps the user's platinum games in the chosen sort order. reloadData replaces the list from the
 * trophy repo and re-sorts it, while updateSortType re-sorts the current list and saves the choice
 * to local settings. Both assign a newly sorted list to trophies rather than reordering the
 * existing list in place.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.psn

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophySortType
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNPlatinumGameData
import com.valnonix.benjaminwordsworth.area_x.storage.repos.psn.PSNTrophyRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PSNPlatinumsViewModel(user: UserCoordinator, currentSortType: PSNTrophySortType
) : BaseViewModel(user) {
    var currentSortType: PSNTrophySortType
    private val trophyCache: PSNTrophyRepo
    var trophies: List<PSNPlatinumGameData>

    init {
        trophyCache = PSNTrophyRepo()
        this.currentSortType = currentSortType
        trophies = listOf()
    }

    fun reloadData(handler: () -> Unit) {
        trophyCache.platinumGames { updatedGames ->
            GlobalScope.launch(Dispatchers.Main) {
                trophies = updatedGames
                sortTrophies()
                handler()
            }
        }
    }

    fun updateSortType(newSortType: PSNTrophySortType) {
        // Choosing the current type again neither re-sorts the list nor saves the settings.
        if (newSortType == currentSortType) {
            return
        }
        currentSortType = newSortType
        sortTrophies()
        var localSettings = userCoordinator.localSettings
        localSettings.psnPlatinumsSortInt = newSortType.value
        userCoordinator.saveLocalSettings(localSettings)
    }

    /**
     * Null keys sort first in ascending orders and last in descending ones. For example, rates
     * 5.0, null and 12.0 give null, 5.0, 12.0 for RARITY and 12.0, 5.0, null for COMMON. Any other
     * sort type keeps the loaded order.
     */
    private fun sortTrophies() {
        when (currentSortType) {
            PSNTrophySortType.RARITY -> {
                trophies = trophies.sortedBy {it.userTrophy?.earnedRate}
            }
            PSNTrophySortType.COMMON -> {
                trophies = trophies.sortedByDescending {it.userTrophy?.earnedRate}
            }
            PSNTrophySortType.EARNED_FIRST -> {
                trophies = trophies.sortedBy {it.userTrophy?.dateEarned}
            }
            PSNTrophySortType.EARNED_RECENT -> {
                trophies = trophies.sortedByDescending {it.userTrophy?.dateEarned}
            }
            PSNTrophySortType.ALPHABETICAL -> {
                trophies = trophies.sortedBy {it.trophy?.trophyDetail}
            }
            else -> {}
        }
    }
}
