/*
 * Turns a list of game modes into a comma-separated string of each mode's value.
 */
package com.fenlerel.game_domain.extensions

import com.fenlerel.game_domain.model.game.GameMode

fun List<GameMode>.csv(): String {
    return this.joinToString(separator = ",") { it.value.toString() }
}
