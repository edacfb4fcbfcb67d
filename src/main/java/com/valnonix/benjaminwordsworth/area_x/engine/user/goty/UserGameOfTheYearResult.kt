/*
 * Bundles the merged selections with the entries to save and the entries to delete.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.goty

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.GameOfTheYear

data class UserGameOfTheYearResult(
    val updatedGames: List<GameOfTheYear>,
    val gamesToSave: List<GameOfTheYear>,
    val gamesToDelete: List<GameOfTheYear>
)
