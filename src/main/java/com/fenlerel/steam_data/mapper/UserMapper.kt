/*
 * Turns Steam user responses into database entities or domain users, and turns entities back into
 * domain users. The two response mappers apply the same fallbacks field by field, so a change to
 * one should be mirrored in the other to keep stored and live users alike. Both return null when
 * steamid is missing.
 */
package com.fenlerel.steam_data.mapper

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.steam.user.RspSteamUser
import com.fenlerel.core_storage.entity.steam.SteamUserEntity
import com.fenlerel.steam_domain.model.SteamUser

internal fun RspSteamUser.toEntity(): SteamUserEntity? {
    return SteamUserEntity(
        steamId = this.steamid ?: return null,
        profileUrl = this.profileUrl,
        avatarFullUrl = this.avatarFullUrl,
        avatarMediumUrl = this.avatarMediumUrl,
        avatarUrl = this.avatarUrl,
        communityVisibilityState = this.communityVisibilityState.orZero(),
        lastLogoffTimestamp = this.lastLogoffTimestamp.orZero(),
        personaName = this.personaName ?: "",
        personaState = this.personaState?.toLong().orZero(),
        primaryClanId = this.primaryClanId ?: "",
        profileState = this.profileState?.toLong().orZero(),
        timeCreated = this.timeCreated.orZero()
    )
}

internal fun RspSteamUser.toUser(): SteamUser? {
    return SteamUser(
        steamId = this.steamid ?: return null,
        profileUrl = this.profileUrl,
        avatarFullUrl = this.avatarFullUrl,
        avatarMediumUrl = this.avatarMediumUrl,
        avatarUrl = this.avatarUrl,
        communityVisibilityState = this.communityVisibilityState.orZero(),
        lastLogoffTimestamp = this.lastLogoffTimestamp.orZero(),
        personaName = this.personaName ?: "",
        personaState = this.personaState?.toLong().orZero(),
        primaryClanId = this.primaryClanId ?: "",
        profileState = this.profileState?.toLong().orZero(),
        timeCreated = this.timeCreated.orZero()
    )
}

internal fun SteamUserEntity.toUser(): SteamUser {
    // The entity already holds defaulted values, so every field is copied directly with no
    // fallbacks.
    return SteamUser(
        steamId = steamId,
        profileUrl = profileUrl,
        avatarFullUrl = avatarFullUrl,
        avatarMediumUrl = avatarMediumUrl,
        avatarUrl = avatarUrl,
        communityVisibilityState = communityVisibilityState,
        lastLogoffTimestamp = lastLogoffTimestamp,
        personaName = personaName,
        personaState = personaState,
        primaryClanId = primaryClanId,
        profileState = profileState,
        timeCreated = timeCreated
    )
}
