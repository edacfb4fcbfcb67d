/*
 * Holds a franchise's games, split into main and connected lists.
 */
package com.valnonix.benjaminwordsworth.area_x.models.franchise

import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

data class FranchiseGames(
    val mainGames: List<Game>,
    val connectedGames: List<Game>
)
