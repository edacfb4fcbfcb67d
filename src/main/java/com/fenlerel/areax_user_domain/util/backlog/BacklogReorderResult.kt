package com.fenlerel.areax_user_domain.util.backlog

/**
 * Data class to store the result of the reorder
 *
 * @property gameId The ID of the game
 * @property position The new position of the game
 */
data class BacklogReorderResult(
    val gameId: String,
    val position: Int
)
