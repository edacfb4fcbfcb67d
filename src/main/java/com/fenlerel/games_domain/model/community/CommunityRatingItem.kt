package com.fenlerel.games_domain.model.community

import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.model.user.AreaXUserTotals

data class CommunityRatingItem(
    val rating: UserGameRating,
    val userId: String,
    val username: String,
    val avatarUrl: String?,
    val avatarId: Int?,
    val premiumTier: PremiumTier,
) {
    /**
     * Builds a display-only user: the connected service ids are empty strings, and this item's
     * avatarUrl is not carried over.
     */
    fun toAreaXUser() = AreaXUser(
        id = userId,
        username = username,
        psnUserId = "",
        xbnXuid = "",
        xbnGamertag = "",
        steamId = "",
        avatarId = avatarId,
        premiumTier = premiumTier,
        totals = AreaXUserTotals()
    )
}
