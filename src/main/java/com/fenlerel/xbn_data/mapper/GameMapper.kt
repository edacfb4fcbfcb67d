/*
 * Turns a user-game response into a stored game entity, split into game data and optional user
 * progress, and rebuilds the domain game from that entity. Devices are joined into a
 * comma-separated string on the way in and split back into a list on the way out. The emerald is
 * left null when building from a response, and it is mapped through toEmerald only when the entity
 * carries one.
 */
package com.fenlerel.xbn_data.mapper

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.xbn.game.RspXbnUserGame
import com.fenlerel.core_storage.entity.xbn.game.XBNGameDataEntity
import com.fenlerel.core_storage.entity.xbn.game.XBNGameEntity
import com.fenlerel.core_storage.entity.xbn.game.XBNGameUserDataEntity
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.model.game.XBNGameUserProgress

//region RSP → Entity

fun RspXbnUserGame.toEntity(): XBNGameEntity? {
    // User progress data
    val userDataEntity = userSummary?.let {
        // Built before the id and name checks, so its id falls back to orEmpty. It is thrown away
        // whenever the function later returns null.
        XBNGameUserDataEntity(
            id = id.orEmpty(),
            currentAchievements = it.currentAchievements.orZero(),
            currentGamerScore = it.currentGamerscore.orZero(),
            maxGamerScore = it.totalGamerscore.orZero(),
            maxAchievements = it.totalAchievements.orZero(),
            dateLastPlayed = titleHistory?.getDateLastPlayed(),
            progress = it.progressPercentage.orZero(),
        )
    }

    // Game data
    val gameId = this.id ?: return null
    // A null name returns from the function during construction, so a game with an id but no name
    // is skipped entirely.
    val gameDataEntity = XBNGameDataEntity(
        id = gameId,
        imageUrl = this.imageUrl.orEmpty(),
        name = this.name ?: return null,
        modernTitleId = this.modernTitleId.orEmpty(),
        devicesCsv = this.devices?.joinToString(",").orEmpty(),
        bingId = this.bingId.orEmpty()
    )

    return XBNGameEntity(
        data = gameDataEntity,
        userData = userDataEntity,
        emerald = null
    )
}

//endregion

//region Entity → Domain

fun XBNGameEntity.toGame(): XBNGame {
    // Splitting an empty devicesCsv gives one empty string, which the blank filter removes, so no
    // devices maps to an empty list. "PC,XboxOne" becomes [PC, XboxOne].
    return XBNGame(
        id = data.id,
        imageUrl = data.imageUrl,
        name = data.name,
        modernTitleId = data.modernTitleId,
        bingId = data.bingId,
        devices = data.devicesCsv.split(",").filter { it.isNotBlank() },
        userProgress = userData?.let {
            XBNGameUserProgress(
                id = it.id,
                currentAchievements = it.currentAchievements,
                currentGamerScore = it.currentGamerScore,
                maxGamerScore = it.maxGamerScore,
                maxAchievements = it.maxAchievements,
                dateLastPlayed = it.dateLastPlayed,
                progress = it.progress
            )
        },
        emerald = emerald?.toEmerald()
    )
}

//endregion
