/*
 * Asks the platinum repository for a game's platinum number; a null result passes through
 * unchanged to the caller.
 */
package com.fenlerel.playstation_network_domain.use_case.share

import com.fenlerel.psn_domain.repository.PSNPlatinumRepository

class PSNSharePlatinumNumberUseCase(
    private val platinumRepository: PSNPlatinumRepository
) {
    suspend operator fun invoke(gameId: String): Int? {
        return platinumRepository.platinumNumber(gameId)
    }
}
