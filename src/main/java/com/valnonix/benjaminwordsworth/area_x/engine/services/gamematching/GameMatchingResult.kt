/*
 * Pairs games grouped by platform type with a list of id matches, held together as one read-only
 * value.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.models.gameservice.AreaXIdMatch
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

data class GameMatchingResult(val games: Map<PlatformType, List<Game>>,
                              val matches: List<AreaXIdMatch>)
