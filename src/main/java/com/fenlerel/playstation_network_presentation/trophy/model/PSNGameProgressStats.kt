/*
 * Bundles a game's trophy totals with the user's progress in that game as one value.
 */
package com.fenlerel.playstation_network_presentation.trophy.model

import com.fenlerel.psn_domain.model.game.PSNGameUserProgress
import com.fenlerel.psn_domain.model.game.PSNTrophyTotals

data class PSNGameProgressStats(
    val totals: PSNTrophyTotals,
    val progress: PSNGameUserProgress
)
