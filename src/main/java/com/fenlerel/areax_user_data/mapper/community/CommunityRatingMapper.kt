/*
 * Wraps a community member's rating response in a UserGameRating together with the author's
 * username, avatar and premium tier.
 */
package com.fenlerel.areax_user_data.mapper.community

import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.ratings.CommunityRating
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.areax.game.community.RspCommunityRating
import com.fenlerel.game_domain.model.game.GameRatingType

/**
 * Converts a network response into a [CommunityRating] model.
 */
fun RspCommunityRating.toCommunityRating() : CommunityRating? {
    // Requires different fields from toUserGameRating: ratingId, userId and rating must be present
    // or the result is null, while a missing gameId only becomes an empty string. The author's
    // userId is the same value used inside the rating.
    return CommunityRating(
        rating = UserGameRating(
            id = ratingId ?: return null,
            userId = userId ?: return null,
            gameId = gameId.orEmpty(),
            ratingType = GameRatingType.type(ratingTypeInt),
            rating = rating ?: return null,
            createdAt = createdAt,
            updatedAt = updatedAt,
            reviewTitle = reviewTitle,
            reviewBody = reviewBody,
            reviewSummary = reviewSummary,
            likeCounter = likeCounter.orZero()
        ),
        userId = userId.orEmpty(),
        username = username.orEmpty(),
        avatarId = avatarId,
        premiumTier = PremiumTier.tier(premiumTier)
    )
}
