/*
 * Maps a user's progress response for one game into a stored summary and per-group records, each
 * keyed by the game id the caller passes in.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameUserGroups
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyUserGroup
import com.google.gson.annotations.SerializedName

data class PSNGameUserGroupsRsp(
    @SerializedName("hiddenFlag")
    val hidden: Boolean = false,
    @SerializedName("progress")
    val progress: Int = 0,
    @SerializedName("earnedTrophies")
    val earnedTrophies: PSNTrophyTotals? = null,
    @SerializedName("trophyGroups")
    val groups: List<PSNTrophyUserGroupRsp> = emptyList()
) {
    /**
     * Earned counts are copied per type; with no earnedTrophies object all four are 0.
     */
    fun toUserGroups(gameId: String) = PSNGameUserGroups(
        gameId = gameId,
        hidden = hidden,
        progress = progress,
        bronze = earnedTrophies?.bronze ?: 0,
        silver = earnedTrophies?.silver ?: 0,
        gold = earnedTrophies?.gold ?: 0,
        platinum = earnedTrophies?.platinum ?: 0
    )

    /**
     * Each group converts itself, and an empty list yields no records.
     */
    fun userGroups(gameId: String): List<PSNTrophyUserGroup> = groups.map { it.toTrophyUserGroup(gameId) }
}
