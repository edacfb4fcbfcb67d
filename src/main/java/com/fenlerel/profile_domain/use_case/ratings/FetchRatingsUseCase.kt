package com.fenlerel.profile_domain.use_case.ratings

import com.fenlerel.areax_user_domain.model.ratings.UserGameRatingItem
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository

/**
 * Fetch all general user ratings use case. This use case will be used to fetch the ratings of a
 * user.
 *
 * @property repository Game rating repository instance.
 */
class FetchRatingsUseCase(
    private val repository: UserGameRatingRepository
) {

    /**
     * Fetch all the ratings of the user.
     *
     * @param userRepository Repository instance to fetch the user ratings from.
     * @return [Result] with the result of the ratings.
     */
    suspend operator fun invoke(userRepository: ExternalUserRepository): Result<List<UserGameRatingItem>> {

        // Return the cached ratings if the user already had them cached.
        if (userRepository.ratingGameItems().isNotEmpty()){
            return Result.success(userRepository.ratingGameItems())
        }

        // Fetch all the ratings from the remote source, cache the ratings, then return them.
        val ratings = repository.fetchRatingItems(userId = userRepository.userId())
        // A failed fetch is passed on unchanged and nothing is cached, so the next call tries the
        // remote again.
        ratings.exceptionOrNull()?.let { return Result.failure(it) }
        val items = ratings.getOrThrow()

        // A user with no ratings is never seen as cached by the check above, so every call fetches
        // again.
        userRepository.cacheRatings(items)
        return Result.success(items)
    }
}
