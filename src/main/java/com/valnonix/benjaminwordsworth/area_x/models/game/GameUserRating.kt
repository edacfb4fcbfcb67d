/*
 * Pairs a stored user rating with the avatar, premium tier and username of the user who wrote it.
 */
package com.valnonix.benjaminwordsworth.area_x.models.game

import com.valnonix.benjaminwordsworth.area_x.enums.user.PremiumTier
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating

data class GameUserRating(
    val rating: UserRating,
    val avatarId: Int,
    val premiumTier: PremiumTier,
    val username: String
) {
    /**
     * One GameUserRatingRsp feeds both UserRating and the user fields; a missing avatar becomes
     * -1, a missing username an empty string, and the raw tier number goes through
     * PremiumTier.type.
     */
    constructor(rating: GameUserRatingRsp) : this(
        rating = UserRating(rating = rating),
        avatarId = rating.avatar_id ?: -1,
        premiumTier = PremiumTier.type(value = rating.proTierInt),
        username = rating.username ?: ""
    )
}
