/*
 * Carries one user search hit: id, name, premium tier, nullable avatar id and url, and
 * per-platform ids.
 */
package com.fenlerel.areax_user_domain.model.user

import com.fenlerel.areax_user_domain.model.PremiumTier

data class UserSearchResult(
    val userId: String,
    val username: String,
    val premiumTier: PremiumTier,
    val avatarId: Int?,
    val avatarUrl: String?,
    val psnId: String,
    val xbnId: String,
    val steamId: String
)
