/*
 * Holds one user's identity, per-platform account ids, optional avatar id and aggregate totals;
 * only premiumTier can be reassigned after construction.
 */
package com.fenlerel.areax_user_domain.model.user

import com.fenlerel.areax_user_domain.model.PremiumTier

data class AreaXUser(
    val id: String,
    val username: String,
    val psnUserId: String,
    val xbnXuid: String,
    val xbnGamertag: String,
    val steamId: String,
    val avatarId: Int?,
    var premiumTier: PremiumTier,
    val totals: AreaXUserTotals
)
