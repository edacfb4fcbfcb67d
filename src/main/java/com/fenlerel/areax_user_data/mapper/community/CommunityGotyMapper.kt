/*
 * Builds one community member's game-of-the-year pick from a network response, returning null when
 * the response has no userId.
 */
package com.fenlerel.areax_user_data.mapper.community

import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.goty.CommunityGameOfTheYear
import com.fenlerel.areax_user_domain.model.goty.GameOfTheYear
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.areax.game.community.RspCommunityGoty

/**
 * Converts a network response into a [CommunityGameOfTheYear] model.
 */
fun RspCommunityGoty.toCommunityGoty() : CommunityGameOfTheYear? {
    // The same userId fills both the outer record and the nested pick. Other gaps are filled
    // instead of rejected: gameId becomes empty, year goes through orZero and runnerUp through
    // orFalse.
    return CommunityGameOfTheYear(
        userId = userId ?: return null,
        username = username.orEmpty(),
        avatarId = avatarId,
        premiumTier = PremiumTier.tier(premiumTier),
        goty = GameOfTheYear(
            gameId = gameId.orEmpty(),
            userId = userId ?: return null,
            year = year.orZero(),
            runnerUp = runnerUp.orFalse()
        )
    )
}
