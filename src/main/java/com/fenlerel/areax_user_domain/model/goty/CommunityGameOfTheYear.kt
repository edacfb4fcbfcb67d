/*
 * Pairs a game-of-the-year pick with its author's username, premium tier and nullable avatar id.
 */
package com.fenlerel.areax_user_domain.model.goty

import com.fenlerel.areax_user_domain.model.PremiumTier

data class CommunityGameOfTheYear(
    val userId: String,
    val username: String,
    val avatarId: Int?,
    val premiumTier: PremiumTier,
    val goty: GameOfTheYear
)
