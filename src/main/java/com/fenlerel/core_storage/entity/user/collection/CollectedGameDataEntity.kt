package com.fenlerel.core_storage.entity.user.collection

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.util.Date

/**
 * Keyed on gameId, userId and platform, as the stored table is, so a game is held once per
 * platform. collectedAt needs a Room Date type converter.
 */
@Entity(tableName = CollectedGameDataEntity.TABLE_NAME, primaryKeys = ["gameId", "userId", "platform"])
data class CollectedGameDataEntity(
    @ColumnInfo("gameId")
    val gameId: String,

    @ColumnInfo("userId")
    val userId: String,

    @ColumnInfo("platform")
    var platform: Int,

    @ColumnInfo("id")
    val id: String,

    @ColumnInfo("collectedAt")
    var collectedAt: Date?
) {

    companion object {
        const val TABLE_NAME = "collectedgame"
    }
}
