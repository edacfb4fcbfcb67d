/*
 * The game that moved furthest in a reorder, with its new index.
 */
package com.fenlerel.areax_user_domain.util.favourites

data class FavouritesReorderResult(
    val gameId: String,
    val position: Int
)
