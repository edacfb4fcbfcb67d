/*
 * Room table describing each trophy group of a game, keyed by groupId with gameId, holding its
 * name, icon URL, detail text and per-tier trophy counts.
 */
package com.fenlerel.core_storage.entity.psn.game

import androidx.room.Entity

@Entity(tableName = PSNTrophyGroupEntity.TABLE_NAME, primaryKeys = ["groupId", "gameId"])
data class PSNTrophyGroupEntity(
    val groupId: String,
    val gameId: String,
    val groupName: String,
    val groupIconUrl: String,
    val groupDetail: String,
    val bronze: Int,
    val silver: Int,
    val gold: Int,
    val platinum: Int
) {
    companion object {
        const val TABLE_NAME = "psntrophygroup"
    }
}
