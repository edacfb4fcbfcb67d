/*
 * A serializable data record that links a named franchise to a game id.
 */
package com.fenlerel.game_domain.model.franchise

import kotlinx.serialization.Serializable

@Serializable
data class Franchise(
    val id: String,
    val name: String,
    val gameId: String,
)
