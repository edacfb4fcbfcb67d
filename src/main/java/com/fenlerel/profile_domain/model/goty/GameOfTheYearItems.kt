/*
 * Groups a required winner with two optional runner-up items, either of which may be null.
 */
package com.fenlerel.profile_domain.model.goty

import com.fenlerel.areax_user_domain.model.goty.GameOfTheYearItem

data class GameOfTheYearItems(
    val winner : GameOfTheYearItem,
    val runnerUpLeft : GameOfTheYearItem?,
    val runnerUpRight : GameOfTheYearItem?,
)
