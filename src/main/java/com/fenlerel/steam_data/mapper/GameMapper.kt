/*
 * Maps Steam game responses into stored entities, and stored entities into domain games. The
 * response step rejects games that lack an id or a name. The entity step copies every field
 * unchanged.
 */
package com.fenlerel.steam_data.mapper

import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.steam.game.RspSteamGame
import com.fenlerel.core_storage.entity.steam.SteamGameEntity
import com.fenlerel.steam_domain.model.SteamGame

internal fun SteamGameEntity.toGame(): SteamGame {
    return SteamGame(
        appId = appId,
        hasCommunityVisibleStats = hasCommunityVisibleStats,
        iconUrl = iconUrl,
        logoUrl = logoUrl,
        name = name,
        playtimeTotal = playtimeTotal,
        playtimeTwoWeeks = playtimeTwoWeeks
    )
}

internal fun RspSteamGame.toEntity(): SteamGameEntity? {
    return SteamGameEntity(
        appId = appId ?: return null,
        hasCommunityVisibleStats = hasCommunityStatsVisible.orFalse(),
        iconUrl = imageIconUrl,
        logoUrl = imageLogoUrl,
        name = name ?: return null,
        playtimeTotal = playtimeForever.orZero(),
        playtimeTwoWeeks = playTimeTwoWeeks.orZero()
    )
}
