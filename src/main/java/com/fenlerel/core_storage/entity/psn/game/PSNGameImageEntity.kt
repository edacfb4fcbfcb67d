/*
 * Room table of image URLs for games, with titleId stored alongside each image.
 */
package com.fenlerel.core_storage.entity.psn.game

import androidx.room.Entity

/**
 * The composite key allows several images per game, but only one per type.
 */
@Entity(tableName = PSNGameImageEntity.TABLE_NAME, primaryKeys = ["gameId", "type"])
data class PSNGameImageEntity(
    val gameId: String,
    val titleId: String,
    val type: String,
    val url: String
) {
    companion object {
        const val TABLE_NAME = "psngameimage"
    }
}
