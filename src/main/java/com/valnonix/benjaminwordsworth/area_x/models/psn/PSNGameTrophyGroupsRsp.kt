/*
 * Turns a parsed trophy-list response into per-type counts and storage records, tagging each
 * record with the caller's game id; a null trophy list reads as empty or zero throughout.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophy
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophyGroups
import com.google.gson.annotations.SerializedName

data class PSNGameTrophyGroupsRsp(
    @SerializedName("hasTrophyGroups")
    val hasTrophyGroups: Boolean?,
    @SerializedName("trophies")
    val trophies: List<PSNGameTrophyRsp>?
) {
    fun getTotals(): PSNTrophyTotals {
        // The response type is lowercased before it is compared with each key, so "Gold" counts as
        // gold; a type that matches no key is counted nowhere.
        val bronze = trophies?.count { it.trophyType?.toLowerCase() == PSNTrophyType.BRONZE.key } ?: 0
        val silver = trophies?.count { it.trophyType?.toLowerCase() == PSNTrophyType.SILVER.key } ?: 0
        val gold = trophies?.count { it.trophyType?.toLowerCase() == PSNTrophyType.GOLD.key } ?: 0
        val platinum = trophies?.count { it.trophyType?.toLowerCase() == PSNTrophyType.PLATINUM.key } ?: 0
        return PSNTrophyTotals(bronze, silver, gold, platinum)
    }

    fun trophies(groupId: String): List<PSNGameTrophyRsp> = trophies?.filter { it.trophyGroupId == groupId } ?: emptyList()

    /**
     * A missing hasTrophyGroups flag is stored as false.
     */
    fun toTrophyGroups(gameId: String) = PSNGameTrophyGroups(gameId, hasTrophyGroups ?: false)

    fun toTrophies(gameId: String) = trophies?.map { it.toTrophy(gameId) } ?: emptyList()
}
