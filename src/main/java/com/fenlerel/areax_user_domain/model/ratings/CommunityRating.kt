/*
 * Pairs a user's game rating with that user's display profile.
 */
package com.fenlerel.areax_user_domain.model.ratings

import com.fenlerel.areax_user_domain.model.PremiumTier

/**
 * Equality, as a data class, compares all five fields.
 */
data class CommunityRating(
    val rating: UserGameRating,
    val userId: String,
    val username: String,
    val avatarId: Int?,
    val premiumTier: PremiumTier,
)
