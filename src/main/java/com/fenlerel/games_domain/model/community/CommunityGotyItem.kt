/*
 * Holds one user's display details and premium tier, plus whether that user is the winner.
 */
package com.fenlerel.games_domain.model.community

import com.fenlerel.areax_user_domain.model.PremiumTier

data class CommunityGotyItem(
    val userId: String,
    val username: String,
    val avatarUrl: String?,
    val avatarIcon: Int?,
    val premiumTier: PremiumTier,
    val winner: Boolean,
)
