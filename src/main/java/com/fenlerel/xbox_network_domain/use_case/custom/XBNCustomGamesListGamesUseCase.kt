/*
 * Resolves a custom list into cached games: saved-filter lists yield all cached games, others only
 * their items' games, ordered by position.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.repository.XBNGameRepository

class XBNCustomGamesListGamesUseCase(
    private val xbnGameRepository: XBNGameRepository
) {

    suspend operator fun invoke(list: XBNList): List<XBNGame> {
        if (list.isSavedFilterList) {
            return xbnGameRepository.cachedGames()
        }

        val cachedGames = xbnGameRepository.cachedGames(list.items.map { it.itemId })

        // Items without a cached game are dropped; each lookup scans the fetched list.
        return list.items.sortedBy { it.position }.mapNotNull { listItem ->
            cachedGames.firstOrNull { it.id == listItem.itemId }
        }
    }
}
