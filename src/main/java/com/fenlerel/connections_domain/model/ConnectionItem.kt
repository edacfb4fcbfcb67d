/*
 * Flat record of one connected user, with optional avatar id, premium tier, and non-null PSN, XBN
 * and Steam ids and usernames.
 */
package com.fenlerel.connections_domain.model

import com.fenlerel.areax_user_domain.model.PremiumTier

data class ConnectionItem(
    val id: String,
    val username: String,
    val avatarId: Int?,
    val premiumTier: PremiumTier,
    val psnId: String,
    val psnUsername: String,
    val xbnId: String,
    val xbnUsername: String,
    val steamId: String,
    val steamUsername: String
)
