/*
 * Converts stored user connections to search-result models and back. The entity adds the owner it
 * belongs to and a connection type, which the model does not hold.
 */
package com.fenlerel.areax_user_data.mapper.community

import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.user.UserSearchResult
import com.fenlerel.core_storage.entity.community.UserConnectionEntity

/**
 * Converts a [UserConnectionEntity] entity to [UserSearchResult] model.
 */
fun UserConnectionEntity.toUser(avatarUrl: String?) : UserSearchResult {
    // avatarUrl is not stored in the entity, so the caller resolves and passes it. Null console
    // ids become empty strings.
    return UserSearchResult(
        userId = userId,
        username = username,
        premiumTier = PremiumTier.tier(premiumTier),
        avatarId = avatarId,
        avatarUrl = avatarUrl,
        psnId = psnId.orEmpty(),
        xbnId = xbnId.orEmpty(),
        steamId = steamId.orEmpty()
    )
}

/**
 * Converts a [UserSearchResult] model to [UserConnectionEntity] entity.
 */
fun UserSearchResult.toEntity(
    ownerId: String,
    connectionType: Int
): UserConnectionEntity {
    // A null avatarId is stored as -1. toUser passes the stored value straight back, so it reads
    // back as -1 rather than null.
    return UserConnectionEntity(
        userId = userId,
        ownerId = ownerId,
        avatarId = avatarId ?: -1,
        username = username,
        connectionType = connectionType,
        psnId = psnId,
        xbnId = xbnId,
        steamId = steamId,
        premiumTier = premiumTier.value
    )
}
