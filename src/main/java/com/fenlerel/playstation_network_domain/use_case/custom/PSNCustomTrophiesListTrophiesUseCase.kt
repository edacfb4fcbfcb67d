/*
 * Resolves a custom list's trophies by passing each item's game id and trophy id, in the list's
 * item order, to the trophy repository's cached lookup.
 */
package com.fenlerel.playstation_network_domain.use_case.custom

import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.psn_domain.model.trophy.PSNTrophyData
import com.fenlerel.psn_domain.repository.PSNTrophyRepository

class PSNCustomTrophiesListTrophiesUseCase(private val trophiesRepository: PSNTrophyRepository) {
    suspend operator fun invoke(list: PSNList): List<PSNTrophyData> {
        return trophiesRepository.cachedTrophies(
            list.items.map { it.gameId to it.trophyId }
        )
    }
}
