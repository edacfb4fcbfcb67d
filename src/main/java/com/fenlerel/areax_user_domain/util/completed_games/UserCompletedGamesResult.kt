/*
 * Bundles the outcome of a collection change: the resulting list, the entries to persist, the
 * deletions as game id with platforms, and whether every saved entry is new.
 */
package com.fenlerel.areax_user_domain.util.completed_games

import com.fenlerel.areax_user_domain.model.completed.CompletedGame
import com.fenlerel.game_domain.model.game.Platform

data class UserCompletedGamesResult(
    val updatedCollection: List<CompletedGame>,
    val gamesToSave: List<CompletedGame>,
    val gamesToDelete: List<Pair<String, List<Platform>>>,
    val areGamesToSaveAllNew: Boolean
)
