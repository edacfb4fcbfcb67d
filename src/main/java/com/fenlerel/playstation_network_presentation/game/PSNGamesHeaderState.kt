/*
 * Immutable header data whose fields all have defaults, so an empty header can be built with no
 * arguments.
 */
package com.fenlerel.playstation_network_presentation.game

import com.fenlerel.psn_domain.model.game.PSNTrophyTotals

data class PSNGamesHeaderState(
    val avatarUrl: String = "",
    val username: String = "",
    val totals: PSNTrophyTotals = PSNTrophyTotals()
)
