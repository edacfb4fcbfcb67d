/*
 * Turns a custom list into cached games: every cached game for a saved filter list, otherwise the
 * list's own items in position order.
 */
package com.fenlerel.playstation_network_domain.use_case.custom

import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.repository.PSNGameRepository

class PSNCustomGamesListGamesUseCase(
    private val psnGameRepository: PSNGameRepository,
) {
    suspend operator fun invoke(list: PSNList): List<PSNGame> {
        // A saved filter list covers all cached games rather than explicit items
        if (list.isSavedFilterList) {
            return psnGameRepository.cachedGames()
        }

        val ids = list.items.map { it.itemId }
        val games = psnGameRepository.cachedGames(ids)

        // Items without a matching cached game are dropped, and a repeated item id yields that
        // game twice.
        return list.items
            .sortedBy { it.position }
            .mapNotNull { item ->
                games.firstOrNull { it.id == item.itemId }
            }
    }
}
