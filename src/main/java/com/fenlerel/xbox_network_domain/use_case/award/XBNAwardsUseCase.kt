/*
 * Wraps the emerald repository's live stream of games that have emeralds, adding no filtering or
 * sorting of its own.
 */
package com.fenlerel.xbox_network_domain.use_case.award

import androidx.lifecycle.LiveData
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.repository.XBNEmeraldRepository

data class XBNAwardsUseCase(
    private val emeraldRepository: XBNEmeraldRepository
) {
    operator fun invoke(): LiveData<List<XBNGame>> {
        return emeraldRepository.gamesWithEmeraldsLive()
    }
}
