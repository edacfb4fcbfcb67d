/*
 * Links an AreaX game id to one service's id for that game.
 */
package com.fenlerel.areax_user_data.util

import com.fenlerel.game_domain.model.game.GameService

data class AreaxIdMatch(
    val areaxGameId: String,
    val serviceGameId: String,
    val service: GameService,
)
