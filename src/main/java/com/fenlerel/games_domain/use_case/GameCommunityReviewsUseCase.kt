/*
 * Loads one page of community reviews for a game in the device's current language and maps each
 * review to a rating item with its avatar URL. Errors pass through, and a success with no list
 * yields an empty list.
 */
package com.fenlerel.games_domain.use_case

import androidx.compose.ui.text.intl.Locale
import com.fenlerel.areax_user_domain.model.user.UserImageType
import com.fenlerel.areax_user_domain.repository.GameCommunityRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.games_domain.model.community.CommunityRatingItem

class GameCommunityReviewsUseCase(
    private val repository: GameCommunityRepository,
    private val userImageRepository: UserImageRepository
) {
    suspend operator fun invoke(
        gameId: String,
        page: Int,
        pageSize: Int
    ): Result<List<CommunityRatingItem>> {
        // Locale.current.language is read on each call, so the reviews follow whatever language is
        // active when the request is made.
        val result = repository.communityReviews(gameId, page, pageSize, Locale.current.language).getOrElse { e ->
            return Result.failure(e)
        }

        // Unlike the game-of-the-year items, the avatar id is kept as it is rather than resolved
        // to an icon here.
        return Result.success(
            result.orEmpty().map { rating ->
                CommunityRatingItem(
                    rating = rating.rating,
                    userId = rating.userId,
                    username = rating.username,
                    avatarUrl = userImageRepository.imageUrl(UserImageType.AVATAR, rating.userId),
                    avatarId = rating.avatarId,
                    premiumTier = rating.premiumTier
                )
            }
        )
    }
}
