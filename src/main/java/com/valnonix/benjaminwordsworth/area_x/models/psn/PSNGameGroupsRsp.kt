/*
 * Holds one title's trophy-group response parsed by Gson and turns it into storage models tied to
 * a game id the caller passes in. toGameGroups builds the title header, and toGroups builds the
 * groups; neither depends on the other.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameGroups
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyGroup
import com.google.gson.annotations.SerializedName

data class PSNGameGroupsRsp(
    @SerializedName("trophyTitleName")
    val name: String?,
    @SerializedName("trophyTitleDetail")
    val detail: String?,
    @SerializedName("trophyTitleIconUrl")
    val iconUrl: String?,
    @SerializedName("trophyTitlePlatform")
    val platform: String?,
    @SerializedName("trophyGroups")
    val groups: List<PSNTrophyGroupRsp>?
) {
    /**
     * Null fields become empty strings, so the stored header never holds null text.
     */
    fun toGameGroups(gameId: String): PSNGameGroups {
        return PSNGameGroups(
            gameId,
            name ?: "",
            detail ?: "",
            iconUrl ?: "",
            platform ?: ""
        )
    }

    /**
     * A missing trophyGroups array gives an empty list, not null.
     */
    fun toGroups(gameId: String): List<PSNTrophyGroup> {
        return groups?.map { it.toTrophyGroup(gameId) } ?: listOf()
    }
}
