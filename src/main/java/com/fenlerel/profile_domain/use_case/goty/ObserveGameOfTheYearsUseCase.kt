/*
 * Hands back the repository's LiveData of game-of-the-year items for a user id, so callers observe
 * the list instead of requesting it once; nothing is fetched or transformed here.
 */
package com.fenlerel.profile_domain.use_case.goty

import androidx.lifecycle.LiveData

import com.fenlerel.areax_user_domain.model.goty.GameOfTheYearItem
import com.fenlerel.areax_user_domain.repository.GameOfTheYearRepository

class ObserveGameOfTheYearsUseCase(
    private val repository: GameOfTheYearRepository
) {
    operator fun invoke(
        userId: String,
    ): LiveData<List<GameOfTheYearItem>> {
        return repository.gameOfTheYearsLive(
            userId = userId
        )
    }
}
