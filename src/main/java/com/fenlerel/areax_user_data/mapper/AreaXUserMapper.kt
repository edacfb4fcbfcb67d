/*
 * Converts user records between the storage entities, the domain AreaXUser and the full User
 * aggregate, and builds a following-connection row. UserDataEntity and AreaXUser map field for
 * field, apart from renamed platform ids. Premium tier crosses as its value and is rebuilt with
 * PremiumTier.tier. Conversions to User either map every related game list from a UserEntity or
 * leave them all empty when starting from AreaXUser. Only AreaXUser.toUser keeps totals; both
 * entity paths start from a fresh AreaXUserTotals().
 */
package com.fenlerel.areax_user_data.mapper

import com.fenlerel.areax_user_data.mapper.psn_list.toPSNList
import com.fenlerel.areax_user_data.mapper.xbn_list.toXBNList
import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.model.user.AreaXUserTotals
import com.fenlerel.areax_user_domain.model.user.ConnectionType
import com.fenlerel.areax_user_domain.model.user.User
import com.fenlerel.core_storage.entity.community.UserConnectionEntity
import com.fenlerel.core_storage.entity.user.UserDataEntity
import com.fenlerel.core_storage.entity.user.UserEntity

/**
 * The entity has no totals, so the result gets a default AreaXUserTotals(). psnUsername lands in
 * psnUserId and the xbl fields land in the xbn fields.
 */
internal fun UserDataEntity.toUser(): AreaXUser {
    return AreaXUser(
        id = id,
        username = username,
        psnUserId = psnUsername,
        xbnXuid = xblxuid,
        xbnGamertag = xblGamertag,
        steamId = steamId,
        avatarId = avatarId,
        premiumTier = PremiumTier.tier(premiumTier),
        totals = AreaXUserTotals()
    )
}

/**
 * This reverses UserDataEntity.toUser except for totals, which the entity cannot hold and so are
 * dropped. A round trip through the entity therefore resets totals to defaults.
 */
internal fun AreaXUser.toEntity(): UserDataEntity {
    return UserDataEntity(
        id = id,
        username = username,
        psnUsername = psnUserId,
        xblxuid = xbnXuid,
        xblGamertag = xbnGamertag,
        steamId = steamId,
        avatarId = avatarId,
        premiumTier = premiumTier.value
    )
}

/**
 * Every list is left empty, so the result carries only profile fields and the existing totals.
 * Filled lists come from the UserEntity.toUser path instead.
 */
internal fun AreaXUser.toUser(): User {
    return User(
        id = id,
        username = username,
        psnUserId = psnUserId,
        xbnXuid = xbnXuid,
        xbnGamertag = xbnGamertag,
        steamId = steamId,
        avatarId = avatarId,
        premiumTier = premiumTier,
        wishlist = listOf(),
        backlog = listOf(),
        collection = listOf(),
        favourites = listOf(),
        lists = listOf(),
        ratings = listOf(),
        customGames = listOf(),
        psnLists = listOf(),
        xbnLists = listOf(),
        gameOfYears = listOf(),
        completedGames = listOf(),
        totals = totals
    )
}

/**
 * Profile fields are read from the embedded data row. Each related list is mapped element by
 * element with its own mapper. Totals are not stored and start at defaults.
 */
internal fun UserEntity.toUser(): User {
    return User(
        id = data.id,
        username = data.username,
        psnUserId = data.psnUsername,
        xbnXuid = data.xblxuid,
        xbnGamertag = data.xblGamertag,
        steamId = data.steamId,
        avatarId = data.avatarId,
        premiumTier = PremiumTier.tier(data.premiumTier),
        wishlist = wishlist.map { it.toWantedGame() },
        backlog = backlog.map { it.toBacklogGame() },
        favourites = favourites.map { it.toFavouriteGame() },
        collection = collection.map { it.toCollectedGame() },
        completedGames = completedGames.map { it.toCompletedGame() },
        lists = lists.map { it.toList() },
        ratings = ratings.map { it.toRating() },
        gameOfYears = gameOfYears.map { it.toGameOfYear() },
        customGames = customGames.map { it.toCustomGame() },
        psnLists = psnLists.map { it.toPSNList() },
        xbnLists = xbnLists.map { it.toXBNList() },
        totals = AreaXUserTotals()
    )
}

/**
 * The row is owned by ownerId and tagged with the FOLLOWING type value. A null avatarId is stored
 * as -1. Only xbnXuid goes into xbnId; the gamertag is not kept.
 */
internal fun User.toFollowingEntity(ownerId: String): UserConnectionEntity {
    return UserConnectionEntity(
        userId = id,
        ownerId = ownerId,
        avatarId = avatarId ?: -1,
        username = username,
        connectionType = ConnectionType.FOLLOWING.value,
        psnId = psnUserId,
        xbnId = xbnXuid,
        steamId = steamId,
        premiumTier = premiumTier.value
    )
}
