/*
 * Holds one row per game id with a user's group-level progress and a count for each trophy tier.
 */
package com.fenlerel.core_storage.entity.psn.game

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The defaults for hidden and progress apply only to Kotlin constructor calls, not as SQL column
 * defaults.
 */
@Entity(tableName = PSNGameUserGroupsEntity.TABLE_NAME)
data class PSNGameUserGroupsEntity(
    @PrimaryKey val gameId: String,
    val hidden: Boolean = false,
    val progress: Int = 0,
    val bronze: Int,
    val silver: Int,
    val gold: Int,
    val platinum: Int
) {
    companion object {
        const val TABLE_NAME = "psngameusergroups"
    }
}
