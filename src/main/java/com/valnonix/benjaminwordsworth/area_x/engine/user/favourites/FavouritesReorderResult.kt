/*
 * Holds the game that moved furthest in a reorder and the new index it landed on.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.favourites

data class FavouritesReorderResult (
    val gameId: String,
    val position: Int
)
