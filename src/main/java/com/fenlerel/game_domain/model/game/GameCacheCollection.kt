/*
 * Groups cached games, franchise games and external games as separate lists.
 */
package com.fenlerel.game_domain.model.game

data class GameCacheCollection(
    val games: List<Game>,
    val franchiseGames: List<Game>,
    val externalGames: List<Game>
)
