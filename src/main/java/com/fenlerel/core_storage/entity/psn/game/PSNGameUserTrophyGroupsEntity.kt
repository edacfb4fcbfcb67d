/*
 * Room table holding one row per game, keyed by gameId alone, that records whether the game has
 * trophy groups.
 */
package com.fenlerel.core_storage.entity.psn.game

import androidx.room.Entity

@Entity(
    tableName = PSNGameUserTrophyGroupsEntity.TABLE_NAME,
    primaryKeys = ["gameId"]
)
data class PSNGameUserTrophyGroupsEntity(
    val gameId: String,
    val hasTrophyGroups: Boolean
) {
    companion object {
        const val TABLE_NAME = "psngameusertrophygroups"
    }
}
