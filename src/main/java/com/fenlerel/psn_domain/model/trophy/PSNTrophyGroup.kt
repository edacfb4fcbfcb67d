/*
 * Holds one trophy group of a game: its name, icon, detail text and trophy totals.
 */
package com.fenlerel.psn_domain.model.trophy

import com.fenlerel.psn_domain.model.game.PSNTrophyTotals

data class PSNTrophyGroup(
    val groupId: String,
    val gameId: String,
    val groupName: String,
    val groupIconUrl: String,
    val groupDetail: String,
    val totals: PSNTrophyTotals,
)
