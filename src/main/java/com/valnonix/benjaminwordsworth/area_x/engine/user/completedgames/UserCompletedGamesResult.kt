/*
 * Immutable value that groups a user's updated completed-games collection with the games to save,
 * the game id and platform pairs to delete, and a flag for whether every game to save is new.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame

data class UserCompletedGamesResult(val updatedCollection: List<CompletedGame>,
                                    val gamesToSave: List<CompletedGame>,
                                    val gamesToDelete: List<Pair<String, List<PlatformType>>>,
                                    val areGamesToSaveAllNew: Boolean)
