/*
 * Room table row for one game's emerald award progress; its caller-set gameId must equal a game
 * data id so XBNGameEntity can attach it.
 */
package com.fenlerel.core_storage.entity.xbn.award

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(
    tableName = XBNEmeraldEntity.TABLE_NAME
)
data class XBNEmeraldEntity(
    @PrimaryKey(autoGenerate = false)
    val gameId: String,
    val gameName: String,
    val dateEarned: Date?,
    val dateStarted: Date?,
    val percentageEarned: Double,
    val gameImageUrl: String
) {
    companion object {
        const val TABLE_NAME = "xbn_emerald"
    }
}
