/*
 * Holds three separate Game lists together, so they can be passed and compared as one value.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.repos

import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

data class GameCacheCollection(
    val games: List<Game>,
    val franchiseGames: List<Game>,
    val externalGames: List<Game>
)
