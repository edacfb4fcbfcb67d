/*
 * Room entity describing one trophy of a game, keyed by a string id separate from its numeric
 * trophyId; the icon URL and group id may be null.
 */
package com.fenlerel.core_storage.entity.psn.trophy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = PSNGameTrophyEntity.TABLE_NAME)
data class PSNGameTrophyEntity(
    @PrimaryKey
    val id: String,
    val trophyId: Int,
    val gameId: String,
    val hidden: Boolean,
    val trophyType: String,
    val trophyName: String,
    val trophyDetail: String,
    val trophyIconUrl: String?,
    val trophyGroupId: String?
) {
    companion object {
        const val TABLE_NAME = "psngametrophy"
    }
}
