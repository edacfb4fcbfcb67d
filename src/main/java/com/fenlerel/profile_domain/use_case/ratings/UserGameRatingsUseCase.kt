package com.fenlerel.profile_domain.use_case.ratings

import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository

/**
 * User game ratings use case. This use case will be used to cache a users ratings from the remote
 * if they are not already cached.
 *
 * @property repository  Game rating repository instance.
 */
class UserGameRatingsUseCase(
    private val repository: UserGameRatingRepository
) {

    /**
     * Cache the users ratings from the remote if they are not already cached.
     *
     * @param userId User id to retrieve and cache the ratings of.
     * @param cacheGames Whether to cache the games or not.
     */
    suspend operator fun invoke(userId: String, cacheGames: Boolean) =
        repository.cachedRatings(userId, cacheGames)
}
