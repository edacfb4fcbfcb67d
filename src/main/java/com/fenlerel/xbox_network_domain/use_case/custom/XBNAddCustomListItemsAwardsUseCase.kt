/*
 * Suspends to read the cached games with emeralds from the emerald repository and returns them
 * unchanged, as award choices for custom list items.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.repository.XBNEmeraldRepository

class XBNAddCustomListItemsAwardsUseCase(
    private val emeraldRepository: XBNEmeraldRepository
) {
    suspend operator fun invoke(): List<XBNGame> {
        return emeraldRepository.cachedGamesWithEmeralds()
    }
}
