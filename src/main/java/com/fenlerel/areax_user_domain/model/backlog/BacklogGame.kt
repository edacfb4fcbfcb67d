/*
 * Backlog entry that points to its game only by gameId, with mutable platforms, position and
 * userId.
 */
package com.fenlerel.areax_user_domain.model.backlog

import com.fenlerel.game_domain.model.game.Platform

data class BacklogGame(
    val gameId: String,
    val id: String,
    var platforms: List<Platform>,
    var position: Int,
    var userId: String
)
