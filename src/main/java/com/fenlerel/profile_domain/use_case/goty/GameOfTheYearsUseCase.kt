/*
 * Forwards a user id and the cacheGames flag unchanged to the repository's cached game-of-the-year
 * lookup, returning whatever it yields.
 */
package com.fenlerel.profile_domain.use_case.goty

import com.fenlerel.areax_user_domain.repository.GameOfTheYearRepository

class GameOfTheYearsUseCase(
    private val repository: GameOfTheYearRepository
) {
    suspend operator fun invoke(
        userId: String,
        cacheGames: Boolean
    ) = repository.cachedGameOfTheYears(
        userId,
        cacheGames
    )
}
