/*
 * Holds a game with its image URL, optional rating and ranked flag.
 */
package com.fenlerel.profile_domain.model.custom_list

import com.fenlerel.game_domain.model.game.Game

data class CustomListGameItem(
    val game: Game,
    val imageUrl: String,
    val rating: String?,
    val ranked: Boolean
)
