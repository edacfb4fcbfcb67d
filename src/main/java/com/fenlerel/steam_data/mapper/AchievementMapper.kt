/*
 * Converts Steam achievement network responses into domain models. Missing text becomes an empty
 * string and missing numbers become zero through orZero. The schema and user-stats mappers each
 * build their achievement lists with mapNotNull and call the per-item toAchievement overloads
 * below.
 */
package com.fenlerel.steam_data.mapper

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.steam.achievement.RspSteamAchievement
import com.fenlerel.core_networking.dto.response.steam.achievement.RspSteamGameSchemaParent
import com.fenlerel.core_networking.dto.response.steam.achievement.RspSteamGameUserAchievement
import com.fenlerel.core_networking.dto.response.steam.achievement.RspSteamUserGameStats
import com.fenlerel.steam_domain.model.achievement.SteamAchievement
import com.fenlerel.steam_domain.model.achievement.SteamGameSchema
import com.fenlerel.steam_domain.model.achievement.SteamGameUserAchievement
import com.fenlerel.steam_domain.model.achievement.SteamUserGameStats

internal fun RspSteamGameSchemaParent.toSchema(): SteamGameSchema {
    return SteamGameSchema(
        name = schema?.gameName ?: "",
        version = schema?.gameVersion.orZero(),
        achievements = schema?.availableGameStats?.achievements?.mapNotNull { it.toAchievement() }
            ?: emptyList()
    )
}

internal fun RspSteamAchievement.toAchievement(): SteamAchievement? {
    // A null name makes this return null, which is what lets the caller's mapNotNull remove that
    // achievement.
    val name = this.name ?: return null
    return SteamAchievement(
        name = name,
        defaultValue = this.defaultValue.orZero(),
        displayName = this.displayName ?: "",
        hidden = this.hidden,
        description = this.description ?: "",
        iconUrl = this.iconUrl ?: "",
        iconGrayUrl = this.iconGrayUrl ?: ""
    )
}

/**
 * steamId is filled from the response's steamId field.
 */
internal fun RspSteamUserGameStats.toUserStats(): SteamUserGameStats {
    return SteamUserGameStats(
        steamId = this.steamId ?: "",
        gameName = this.gameName ?: "",
        achievements = this.achievements?.mapNotNull { it.toAchievement() } ?: emptyList()
    )
}

internal fun RspSteamGameUserAchievement.toAchievement(): SteamGameUserAchievement {
    return SteamGameUserAchievement(
        apiName = this.apiName ?: "",
        achieved = this.isAchieved()
    )
}
