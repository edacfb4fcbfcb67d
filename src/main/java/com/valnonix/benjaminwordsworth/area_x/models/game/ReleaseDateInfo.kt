/*
 * Pairs a game with one of its release dates and the platforms tied to that date.
 */
package com.valnonix.benjaminwordsworth.area_x.models.game

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameReleaseDate

/**
 * platforms is a var holding a mutable list.
 */
class ReleaseDateInfo(
    val game: Game,
    val releaseDate: GameReleaseDate,
    var platforms: MutableList<PlatformType>)
