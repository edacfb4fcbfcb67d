package com.fenlerel.areax_user_domain.model.list

import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.model.user.AreaXUserTotals

/**
 * Wraps a custom list with its owner's display fields. toAreaXUser turns these into a user with
 * default totals, so the owner can be shown without another lookup.
 */
data class CommunityList(
    val list: CustomList,
    val userId: String,
    val username: String,
    val avatarId: Int?,
    val premiumTier: PremiumTier
) {
    // Builds a minimal user from the list owner's data; the remaining text fields stay empty.
    fun toAreaXUser(): AreaXUser =
        AreaXUser(
            userId,
            username,
            "",
            "",
            "",
            "",
            avatarId,
            premiumTier,
            AreaXUserTotals()
        )
}
