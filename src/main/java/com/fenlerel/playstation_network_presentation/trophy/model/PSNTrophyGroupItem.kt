package com.fenlerel.playstation_network_presentation.trophy.model

import com.fenlerel.psn_domain.model.game.PSNTrophyTotals

/**
 * UI model for trophy group
 */
data class PSNTrophyGroupItem(
    val name: String,
    val imageUrl: String,
    val progress: Int,
    val totals: PSNTrophyTotals,
    val progressTotals: PSNTrophyTotals
)
