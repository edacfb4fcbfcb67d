/*
 * Bundles a backlog edit's outcome: the resulting list, entries to save, game ids to delete, and
 * affected games.
 */
package com.fenlerel.areax_user_domain.util.backlog

import com.fenlerel.areax_user_domain.model.backlog.BacklogGame
import com.fenlerel.game_domain.model.game.Game

data class UserBacklogResult(
    val updatedBacklog: List<BacklogGame>,
    val gamesToSave: List<BacklogGame>,
    val gameIdsToDelete: List<String>,
    val games: List<Game>
)
