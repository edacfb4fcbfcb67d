/*
 * Stores one flag per game id that tells whether that game's trophies are split into groups.
 */
package com.fenlerel.core_storage.entity.psn.game

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = PSNGameTrophyGroupsEntity.TABLE_NAME)
data class PSNGameTrophyGroupsEntity(
    @PrimaryKey val gameId: String,
    val hasTrophyGroups: Boolean
) {
    companion object {
        const val TABLE_NAME = "psngametrophygroups"
    }
}
