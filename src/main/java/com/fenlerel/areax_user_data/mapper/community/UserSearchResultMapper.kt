/*
 * Maps a user search response to a UserSearchResult in two ways that differ only in which response
 * field supplies the user id.
 */
package com.fenlerel.areax_user_data.mapper.community

import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.user.UserSearchResult
import com.fenlerel.core_networking.dto.response.areax.user.RspUserSearchResult

/**
 * Converts a network response into a [UserSearchResult] model.
 */
fun RspUserSearchResult.toFollowing(avatarUrl: String?) : UserSearchResult? {
    // For followings the id comes from userId. A missing userId or username gives null, and
    // avatarUrl is supplied by the caller.
    return UserSearchResult(
        userId = userId ?: return null,
        username = username ?: return null,
        premiumTier = PremiumTier.tier(premiumTier),
        avatarId = avatarId,
        avatarUrl = avatarUrl,
        psnId = psnId.orEmpty(),
        xbnId = xbnId.orEmpty(),
        steamId = steamId.orEmpty()
    )
}

/**
 * Converts a network response into a [UserSearchResult] model.
 */
fun RspUserSearchResult.toFollower(avatarUrl: String?) : UserSearchResult? {
    // For followers the id comes from the response's id field instead of userId; otherwise it
    // matches toFollowing.
    return UserSearchResult(
        userId = id ?: return null,
        username = username ?: return null,
        premiumTier = PremiumTier.tier(premiumTier),
        avatarId = avatarId,
        avatarUrl = avatarUrl,
        psnId = psnId.orEmpty(),
        xbnId = xbnId.orEmpty(),
        steamId = steamId.orEmpty()
    )
}
