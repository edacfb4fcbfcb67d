/*
 * Groups one year's winning game with its runner-ups as full Game objects.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.goty

import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

data class GameOfTheYearCollection(
    val year: Int,
    val gameOfTheYear: Game,
    val runnerUps: List<Game>
)
