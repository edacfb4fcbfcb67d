/*
 * Turns a custom list into games. A saved-filter list ignores its items and returns the
 * repository's no-argument cachedGamesWithEmeralds result. Any other list fetches cached games by
 * item id and rebuilds them in position order.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.repository.XBNEmeraldRepository

class XBNCustomAwardsListGamesUseCase(
    private val xbnEmeraldRepository: XBNEmeraldRepository
) {
    suspend operator fun invoke(list: XBNList): List<XBNGame> {
        if (list.isSavedFilterList) {
            return xbnEmeraldRepository.cachedGamesWithEmeralds()
        } else {
            val gameIds = list.items.map { it.itemId }
            val games = xbnEmeraldRepository.cachedGamesWithEmeralds(gameIds)
            // Return the games in the list's item order, skipping items with no cached game
            val ordered = mutableListOf<XBNGame>()
            // Items at positions 3 and 1 yield game 1, then game 3. Two items with the same itemId
            // both match that game through firstOrNull, so it is added twice.
            list.items.sortedBy { it.position }.forEach { item ->
                games.firstOrNull { it.id == item.itemId }?.let { ordered.add(it) }
            }
            return ordered
        }
    }
}
