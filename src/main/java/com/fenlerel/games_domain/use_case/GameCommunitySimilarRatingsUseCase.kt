/*
 * Fetches one page of a game's community ratings for a given rating value and turns each entry
 * into a CommunityRatingItem, with an avatar URL added from the user image repository.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.model.user.UserImageType
import com.fenlerel.areax_user_domain.repository.GameCommunityRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.games_domain.model.community.CommunityRatingItem

class GameCommunitySimilarRatingsUseCase(
    private val repository: GameCommunityRepository,
    private val userImageRepository: UserImageRepository,
) {
    suspend operator fun invoke(
        gameId: String,
        page: Int,
        pageSize: Int,
        rating: Int,
    ): Result<List<CommunityRatingItem>> {
        // A null success payload becomes an empty list through orEmpty. Each rating triggers one
        // imageUrl call for its avatar, while the other fields are copied as they are. A failure
        // is passed on with its original throwable.
        return repository.communityRatings(
            gameId = gameId,
            page = page,
            pageSize = pageSize,
            rating = rating,
        ).fold(
            onSuccess = {
                Result.success(it.orEmpty().map { rating ->
                    CommunityRatingItem(
                        rating = rating.rating,
                        userId = rating.userId,
                        username = rating.username,
                        avatarUrl = userImageRepository.imageUrl(UserImageType.AVATAR, rating.userId),
                        avatarId = rating.avatarId,
                        premiumTier = rating.premiumTier,
                    )
                })
            },
            onFailure = {
                Result.failure(it)
            },
        )
    }
}
