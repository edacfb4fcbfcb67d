/*
 * Room row holding progress and bronze, silver, gold and platinum counts for one trophy group of
 * one game.
 */
package com.fenlerel.core_storage.entity.psn.game

import androidx.room.Entity

/**
 * A groupId may repeat across games, but only once per game.
 */
@Entity(tableName = PSNTrophyUserGroupEntity.TABLE_NAME, primaryKeys = ["groupId", "gameId"])
data class PSNTrophyUserGroupEntity(
    val gameId: String,
    val groupId: String,
    val progress: Int,
    val bronze: Int,
    val silver: Int,
    val gold: Int,
    val platinum: Int,
) {
    companion object {
        const val TABLE_NAME = "psntrophyusergroup"
    }
}
