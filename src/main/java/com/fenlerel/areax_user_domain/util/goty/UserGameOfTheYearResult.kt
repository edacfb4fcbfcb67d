/*
 * Holds the picks to save, the picks to delete, and the list after the update.
 */
package com.fenlerel.areax_user_domain.util.goty

import com.fenlerel.areax_user_domain.model.goty.GameOfTheYear

data class UserGameOfTheYearResult(
    val gamesToSave: List<GameOfTheYear>,
    val gamesToDelete: List<GameOfTheYear>,
    val updatedList: List<GameOfTheYear>
)
