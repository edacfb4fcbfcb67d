/*
 * Room table of per-game data; its caller-set id is the parent key XBNGameEntity uses to attach
 * the user-data and emerald rows.
 */
package com.fenlerel.core_storage.entity.xbn.game

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = XBNGameDataEntity.TABLE_NAME
)
data class XBNGameDataEntity(
    @PrimaryKey(autoGenerate = false)
    var id: String,
    val imageUrl: String,
    val name: String,
    val modernTitleId: String,
    val devicesCsv: String,
    val bingId: String
) {
    companion object {
        const val TABLE_NAME = "xblgamedata"
    }
}
