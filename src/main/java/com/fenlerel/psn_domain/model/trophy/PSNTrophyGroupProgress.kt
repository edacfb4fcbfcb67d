/*
 * Holds a game trophy group's progress value together with its trophy totals.
 */
package com.fenlerel.psn_domain.model.trophy

import com.fenlerel.psn_domain.model.game.PSNTrophyTotals

data class PSNTrophyGroupProgress(
    val gameId: String,
    val groupId: String,
    val progress: Int,
    val totals: PSNTrophyTotals,
)
