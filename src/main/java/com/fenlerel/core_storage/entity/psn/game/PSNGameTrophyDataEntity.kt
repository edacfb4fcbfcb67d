/*
 * Combines one game row with every row from eight other tables whose gameId equals that game's id.
 * A single Room query therefore returns the game together with its trophies, trophy groups and the
 * user's progress on both.
 */
package com.fenlerel.core_storage.entity.psn.game

import androidx.room.Embedded
import androidx.room.Relation
import com.fenlerel.core_storage.entity.psn.trophy.PSNGameTrophyEntity
import com.fenlerel.core_storage.entity.psn.trophy.PSNGameUserTrophyEntity

/**
 * Room runs a separate child query for each relation. List fields come back empty, and nullable
 * single-row fields come back null, when no row with that gameId exists.
 */
data class PSNGameTrophyDataEntity(
    @Embedded val data: PSNGameDataEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "gameId"
    )
    val trophies: List<PSNGameTrophyEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "gameId"
    )
    val trophyData: PSNGameTrophyGroupsEntity?,
    @Relation(
        parentColumn = "id",
        entityColumn = "gameId"
    )
    val userTrophies: List<PSNGameUserTrophyEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "gameId"
    )
    val userTrophyData: PSNGameUserTrophyGroupsEntity?,
    @Relation(
        parentColumn = "id",
        entityColumn = "gameId"
    )
    val groupData: PSNGameGroupsEntity?,
    @Relation(
        parentColumn = "id",
        entityColumn = "gameId"
    )
    val groups: List<PSNTrophyGroupEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "gameId"
    )
    val userGroupData: PSNGameUserGroupsEntity?,
    @Relation(
        parentColumn = "id",
        entityColumn = "gameId"
    )
    val userGroups: List<PSNTrophyUserGroupEntity>,
)
