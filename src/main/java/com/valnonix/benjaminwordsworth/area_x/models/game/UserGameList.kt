/*
 * Combines a stored user list with its owner's avatar id, premium tier and username.
 */
package com.valnonix.benjaminwordsworth.area_x.models.game

import com.valnonix.benjaminwordsworth.area_x.enums.user.PremiumTier
import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

data class UserGameList constructor(
    val list: UserList,
    val avatarId: Int,
    val premiumTier: PremiumTier,
    val username: String)
{
    /**
     * getList is converted with toList using userId, or an empty string when it is null. A missing
     * avatar_id becomes zero, proTierInt is resolved by PremiumTier.type, and a null username
     * becomes empty.
     */
    constructor(list: UserGameListRsp):
        this(
            list.getList().toList(list.userId ?: ""),
            list.avatar_id.orZero(),
            PremiumTier.type(list.proTierInt),
            list.username.orEmpty())
}
