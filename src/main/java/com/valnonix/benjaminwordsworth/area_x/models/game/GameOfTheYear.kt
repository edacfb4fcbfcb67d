/*
 * Pairs a game id with the year it is linked to.
 */
package com.valnonix.benjaminwordsworth.area_x.models.game

class GameOfTheYear(
    val gameId: String,
    val year: Int
)
