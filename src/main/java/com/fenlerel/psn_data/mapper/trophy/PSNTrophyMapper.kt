/*
 * Maps a game's trophy definitions from the network into storage rows, and from rows into domain
 * trophies, and assembles the combined trophy, progress, game and image record. The trophy type is
 * stored as a raw string until it is read back.
 */
package com.fenlerel.psn_data.mapper.trophy

import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_networking.dto.response.psn.trophy.RspPsnGameTrophies
import com.fenlerel.core_networking.dto.response.psn.trophy.RspPsnGameTrophy
import com.fenlerel.core_storage.entity.psn.game.PSNGameTrophyGroupsEntity
import com.fenlerel.core_storage.entity.psn.trophy.PSNGameTrophyEntity
import com.fenlerel.core_storage.entity.psn.trophy.PSNTrophyDataEntity
import com.fenlerel.psn_data.mapper.game.toGame
import com.fenlerel.psn_data.mapper.game.toImage
import com.fenlerel.psn_domain.model.trophy.PSNTrophy
import com.fenlerel.psn_domain.model.trophy.PSNTrophyData
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType

fun RspPsnGameTrophies.toEntity(gameId: String) = PSNGameTrophyGroupsEntity(
    gameId = gameId,
    hasTrophyGroups = hasTrophyGroups.orFalse()
)

/**
 * Returns null when trophyId is missing, so such trophies produce no row. The id joins gameId and
 * trophyId with an underscore, so game "G1" with trophy 7 gives "G1_7", and equal trophy ids from
 * different games stay distinct.
 */
fun RspPsnGameTrophy.toEntity(gameId: String) = trophyId?.let { id ->
    PSNGameTrophyEntity(
        id = gameId + "_" + id,
        trophyId = id,
        gameId = gameId,
        hidden = hidden.orFalse(),
        trophyType = trophyType.orEmpty(),
        trophyName = trophyName.orEmpty(),
        trophyDetail = trophyDetail.orEmpty(),
        trophyIconUrl = trophyIconUrl,
        trophyGroupId = trophyGroupId
    )
}

/**
 * PSNTrophyType.value turns the stored string back into a PSNTrophyType.
 */
fun PSNGameTrophyEntity.toTrophy() = PSNTrophy(
    id = id,
    trophyId = trophyId,
    gameId = gameId,
    hidden = hidden,
    trophyType = PSNTrophyType.value(trophyType),
    trophyName = trophyName,
    trophyDetail = trophyDetail,
    trophyIconUrl = trophyIconUrl,
    trophyGroupId = trophyGroupId
)

/**
 * userTrophy is read without a safe call; a null trophy or game only leaves that field null, and
 * images are mapped one by one through toImage.
 */
fun PSNTrophyDataEntity.toTrophyData() = PSNTrophyData(
    progress = userTrophy.toProgress(),
    trophy = trophy?.toTrophy(),
    game = game?.toGame(),
    images = images.map { it.toImage() }
)
