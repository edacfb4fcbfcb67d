package com.fenlerel.core_storage.entity.user.backlog

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Keyed on gameId and userId, so each user holds a game once and users' rows stay separate.
 */
@Entity(tableName = BacklogGameDataEntity.TABLE_NAME, primaryKeys = ["gameId", "userId"])
data class BacklogGameDataEntity(
    @ColumnInfo("gameId")
    val gameId: String,

    @ColumnInfo("id")
    val id: String,

    @ColumnInfo("platformsCsv")
    var platformsCsv: String,

    @ColumnInfo("position")
    var position: Int,

    @ColumnInfo("userId")
    var userId: String,
) {
    companion object {
        const val TABLE_NAME = "backloggame"
    }
}
