/*
 * Returns games with emeralds through the repository's cachedGamesWithEmeralds as a one-shot
 * suspend call, giving a plain list instead of XBNAwardsUseCase's LiveData stream.
 */
package com.fenlerel.xbox_network_domain.use_case.award

import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.repository.XBNEmeraldRepository

data class XBNCachedEmeraldsUseCase(
    private val xbnEmeraldRepository: XBNEmeraldRepository
) {
    suspend operator fun invoke(): List<XBNGame> {
        return xbnEmeraldRepository.cachedGamesWithEmeralds()
    }
}
