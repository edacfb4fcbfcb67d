/*
 * One search list row: a game, or a header when game is null.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.search

import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

data class GameResult(val game: Game?,
                      var isSelected: Boolean,
                      val header: String?)
