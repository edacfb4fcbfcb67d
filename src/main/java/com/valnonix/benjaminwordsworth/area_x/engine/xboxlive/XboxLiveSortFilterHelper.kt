/*
 * Orders a list of Xbox Live games by the chosen key and then keeps only games whose names contain
 * the search term, ignoring case; filtering runs after sorting, so the result keeps the sorted
 * order.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.xboxlive

import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XboxLiveGameSortType
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame

/**
 * Handles the sorting and filtering of Xbox Live games
 */
class XboxLiveSortFilterHelper {
    fun sortGames(games: List<XBLGame>, sortType: XboxLiveGameSortType, searchTerm: String): List<XBLGame> {
        val sortedGames = when (sortType) {
            // Games without user data count as 0, so they sink to the bottom of this descending
            // order.
            XboxLiveGameSortType.GAMERSCORE -> games.sortedByDescending { it.userData?.currentGamerScore ?: 0 }
            XboxLiveGameSortType.TOTAL_ACHIEVEMENTS -> games.sortedByDescending { it.userData?.currentAchievements ?: 0 }
            XboxLiveGameSortType.PERCENT_COMPLETE -> games.sortedByDescending { it.userData?.progress ?: 0 }
            XboxLiveGameSortType.ALPHABETICAL -> games.sortedBy { it.name.lowercase() }
            // A null last-played date ranks lowest, so those games come last.
            XboxLiveGameSortType.DATE_PLAYED -> games.sortedByDescending { it.userData?.dateLastPlayed }
            else -> emptyList()
        }

        if (searchTerm.isEmpty()) {
            return sortedGames
        }

        // Both sides are lowercased, so a term "HALO" matches a game named "Halo 3".
        return sortedGames.filter {
            it.name.lowercase().contains(searchTerm.lowercase())
        }
    }
}
