/*
 * Pairs a possibly null game with a display title.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.search

import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

data class SelectedGame(val game: Game?,
                        val title: String)
