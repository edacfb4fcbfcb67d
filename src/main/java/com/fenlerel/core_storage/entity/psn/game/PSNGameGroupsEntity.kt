/*
 * Room table storing per-game group name, detail, icon and platform, keyed on gameId alone so each
 * game has at most one row.
 */
package com.fenlerel.core_storage.entity.psn.game

import androidx.room.Entity

@Entity(tableName = PSNGameGroupsEntity.TABLE_NAME, primaryKeys = ["gameId"])
data class PSNGameGroupsEntity(
    val gameId: String,
    val name: String,
    val detail: String,
    val iconUrl: String,
    val platform: String
) {
    companion object {
        const val TABLE_NAME = "psngamegroups"
    }
}
