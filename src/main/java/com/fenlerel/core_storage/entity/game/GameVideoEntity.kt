/*
 * Room table of game videos keyed by id alone, so each video row belongs to one game through its
 * gameId column.
 */
package com.fenlerel.core_storage.entity.game

import androidx.room.Entity

import java.util.Date

@Entity(tableName = GameVideoEntity.TABLE_NAME, primaryKeys = ["id"])
data class GameVideoEntity(
    val id: String,
    val title: String,
    val type: Int,
    val url: String,
    val gameId: String,
    val createdAt: Date?
) {
    companion object {
        const val TABLE_NAME = "video"
    }
}
