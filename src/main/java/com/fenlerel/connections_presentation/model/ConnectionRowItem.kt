/*
 * Holds the display data for one connection row: user id and name, three optional avatar sources,
 * premium tier, and id/username pairs for psn, xbn and steam.
 */
package com.fenlerel.connections_presentation.model

import com.fenlerel.areax_user_domain.model.PremiumTier

data class ConnectionRowItem(
    val id: String,
    val username: String,
    val avatarUrl: String?,
    val avatarIcon: Int?,
    val avatarId: Int?,
    val premiumTier: PremiumTier,
    val psnId: String,
    val psnUsername: String,
    val xbnId: String,
    val xbnUsername: String,
    val steamId: String,
    val steamUsername: String
)
