package com.fenlerel.core_storage.entity.game

import com.fenlerel.core_storage.entity.franchise.FranchiseEntity

/**
 * Bundles one game's core data with its related rows; any list may be empty.
 */
data class GameEntity(
    val data: GameDataEntity,
    val ratings: List<GameRatingEntity>,
    val releaseDates: List<GameReleaseDateEntity>,
    val videos: List<GameVideoEntity>,
    val externalGames: List<ExternalGameEntity>,
    val franchises: List<FranchiseEntity>
)
