/*
 * Holds one Steam player record as Gson reads it from JSON, with each field bound to its JSON key
 * by SerializedName. Callers get the largest avatar through the ProfileAvatar property. They
 * convert the record to the storage model with toUser, which turns absent text fields into empty
 * strings.
 */
package com.valnonix.benjaminwordsworth.area_x.models.steam

import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.interfaces.ProfileAvatar
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser as User

data class SteamUser (
    @field:SerializedName("steamid") val steamid: String,
    @field:SerializedName("communityvisibilitystate") val communityVisibilityState: Long?,
    @field:SerializedName("profilestate") val profileState: Int?,
    @field:SerializedName("personaname") val personaName: String?,
    @field:SerializedName("lastlogoff") val lastLogoffTimestamp: Double?,
    @field:SerializedName("profileurl") val profileUrl: String?,
    @field:SerializedName("avatar") val avatarUrl: String?,
    @field:SerializedName("avatarmedium") val avatarMediumUrl: String?,
    @field:SerializedName("avatarfull") val avatarFullUrl: String?,
    @field:SerializedName("personastate") val personaState: Int?,
    @field:SerializedName("primaryclanid") val primaryClanId: String?,
    @field:SerializedName("timecreated") val timeCreated: Double?,
    @field:SerializedName("realname") val realName: String?
) : ProfileAvatar, Serializable {

    /**
     * Picks only the full-size avatar, so this is null whenever the JSON had no avatarfull key,
     * with no fallback to the smaller sizes.
     */
    override val mainProfileAvatarUrl: String?
            get() = avatarFullUrl

    /**
     * The arguments are positional, so their order must follow the storage constructor. The Int
     * states are widened with toLong, and a missing personaname or primaryclanid becomes an empty
     * string.
     */
    fun toUser(): User
            = User(
                steamid,
                profileUrl,
                avatarFullUrl,
                avatarMediumUrl,
                avatarUrl,
                communityVisibilityState.orZero(),
                lastLogoffTimestamp.orZero(),
                personaName ?: "",
                personaState.orZero().toLong(),
                primaryClanId ?: "",
                profileState.orZero().toLong(),
                timeCreated.orZero())
}
