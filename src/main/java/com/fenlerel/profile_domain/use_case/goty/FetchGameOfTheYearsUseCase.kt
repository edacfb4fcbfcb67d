/*
 * Returns a user's game-of-the-year items, reusing those the passed user repository holds and
 * otherwise fetching them by its user id, then caching them back into it.
 */
package com.fenlerel.profile_domain.use_case.goty

import com.fenlerel.areax_user_domain.model.goty.GameOfTheYearItem
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.areax_user_domain.repository.GameOfTheYearRepository

class FetchGameOfTheYearsUseCase(
    private val repository: GameOfTheYearRepository
) {
    suspend operator fun invoke(
        userRepository: ExternalUserRepository,
    ): Result<List<GameOfTheYearItem>> {
        // Items already held by the user repository are returned without fetching
        if (userRepository.gameOfTheYearItems().isNotEmpty()) {
            return Result.success(userRepository.gameOfTheYearItems())
        }

        // An empty held list also lands here, and failures pass through uncached.
        return repository.fetchGameOfTheYearItems(
            userRepository.userId()
        ).fold(
            onSuccess = {
                userRepository.cacheGameOfTheYears(
                    items = it
                )

                Result.success(it)
            },
            onFailure = {
                Result.failure(it)
            }
        )
    }
}
