/*
 * Suspends to read the game repository's cached games and returns them unchanged, as game choices
 * for adding custom list items.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.repository.XBNGameRepository

class XBNAddCustomListItemsGamesUseCase(
    private val repository: XBNGameRepository
) {
    suspend operator fun invoke(): List<XBNGame> {
        return repository.cachedGames()
    }
}
