/*
 * Stores a user's game id pick for one year, plus a runner-up flag.
 */
package com.fenlerel.areax_user_domain.model.goty

data class GameOfTheYear(
    val gameId: String,
    val userId: String,
    val year: Int,
    val runnerUp: Boolean
)
