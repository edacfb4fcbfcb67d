/*
 * Room query result rather than a table: it embeds a user's progress row and attaches the game's
 * data row, details, user trophies, trophy definitions and images that share its gameId.
 */
package com.fenlerel.core_storage.entity.psn.game

import androidx.room.Embedded
import androidx.room.Relation
import com.fenlerel.core_storage.entity.psn.trophy.PSNGameTrophyEntity
import com.fenlerel.core_storage.entity.psn.trophy.PSNGameUserTrophyEntity

/**
 * The game relation matches the data row's id column, while the others match a gameId column;
 * every relation matches on gameId only, never on userId.
 */
data class PSNPlatinumGameEntity(
    @Embedded val userProgress: PSNGameUserProgressEntity,
    @Relation(
        parentColumn = "gameId",
        entityColumn = "id"
    )
    val game: PSNGameDataEntity?,
    @Relation(
        parentColumn = "gameId",
        entityColumn = "gameId"
    )
    var details: PSNGameUserDetailsEntity?,
    @Relation(
        parentColumn = "gameId",
        entityColumn = "gameId"
    )
    val userTrophies: List<PSNGameUserTrophyEntity>,
    @Relation(
        parentColumn = "gameId",
        entityColumn = "gameId"
    )
    val trophies: List<PSNGameTrophyEntity>,
    @Relation(
        parentColumn = "gameId",
        entityColumn = "gameId"
    )
    var images: List<PSNGameImageEntity>
)
