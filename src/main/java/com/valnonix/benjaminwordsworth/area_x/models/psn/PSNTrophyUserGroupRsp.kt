/*
 * Turns a user's per-group trophy progress response into PSNTrophyUserGroup for a given game,
 * defaulting a missing group id to an empty string and missing numbers to zero.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyUserGroup
import com.google.gson.annotations.SerializedName

data class PSNTrophyUserGroupRsp(@SerializedName("earnedTrophies") val totals: PSNTrophyTotals? = null,
                                      @SerializedName("trophyGroupId") val groupId: String? = null,
                                      @SerializedName("progress") val progress: Int? = 0) {

    /**
     * Here gameId comes before groupId, unlike PSNTrophyGroup, and the arguments are positional,
     * so keep each order matched to its constructor.
     */
    fun toTrophyUserGroup(gameId: String): PSNTrophyUserGroup = PSNTrophyUserGroup(
            gameId,
            groupId ?: "",
            progress ?: 0,
            totals?.bronze ?: 0,
            totals?.silver ?: 0,
            totals?.gold ?: 0,
            totals?.platinum ?: 0
    )
}
