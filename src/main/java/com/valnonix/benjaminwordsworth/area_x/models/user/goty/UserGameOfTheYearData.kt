/*
 * Holds editable state for one year, where the selected Game may be null and the runner-ups can be
 * replaced.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.goty

import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

data class UserGameOfTheYearData(val year: Int, var selectedGame: Game?, var runnerUps: List<Game>)
