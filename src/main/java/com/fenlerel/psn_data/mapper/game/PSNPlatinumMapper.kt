/*
 * Builds a PSNPlatinum from a stored platinum-game record. It picks the first user trophy and the
 * first trophy whose type equals the platinum key, and each stays null when none matches. The
 * record's details replace the game's userDetails, even when those details are null.
 */
package com.fenlerel.psn_data.mapper.game

import com.fenlerel.core_storage.entity.psn.game.PSNPlatinumGameEntity
import com.fenlerel.psn_data.mapper.trophy.toTrophy
import com.fenlerel.psn_data.mapper.trophy.toProgress
import com.fenlerel.psn_domain.model.platinum.PSNPlatinum
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType

fun PSNPlatinumGameEntity.toPlatinum(): PSNPlatinum =
    PSNPlatinum(
        gameProgress = userProgress.toUserProgress(),
        trophyProgress = userTrophies.firstOrNull { it.trophyType == PSNTrophyType.PLATINUM.key }?.toProgress(),
        game = game?.toGame()?.apply { userDetails = details?.toUserDetails() },
        trophy = trophies.firstOrNull { it.trophyType == PSNTrophyType.PLATINUM.key }?.toTrophy(),
        images = images.map { it.toImage() }
    )
