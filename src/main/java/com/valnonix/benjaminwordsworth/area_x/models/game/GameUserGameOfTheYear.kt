/*
 * Pairs a stored game-of-the-year entry with the avatar, premium tier and username of the user
 * behind it.
 */
package com.valnonix.benjaminwordsworth.area_x.models.game

import com.valnonix.benjaminwordsworth.area_x.enums.user.PremiumTier
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.GameOfTheYear

data class GameUserGameOfTheYear(
    val goty: GameOfTheYear,
    val avatarId: Int,
    val premiumTier: PremiumTier,
    val username: String
) {
    /**
     * The same response feeds both the stored entry and the user fields; a missing avatar becomes
     * -1 and a missing username an empty string.
     */
    constructor(rsp: GameUserGameOfTheYearRsp) : this(
        goty = GameOfTheYear(rsp = rsp),
        avatarId = rsp.avatar_id ?: -1,
        premiumTier = PremiumTier.type(value = rsp.proTierInt),
        username = rsp.username ?: ""
    )
}
