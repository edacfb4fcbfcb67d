package com.fenlerel.playstation_network_presentation.trophy.model

import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType

/**
 * UI model for trophy
 */
data class PSNTrophyItem(
    val id: String,
    val name: UIText,
    val detail: UIText,
    val bottomText: UIText,
    val iconUrl: String,
    val progress: Int?,
    val trophyType: PSNTrophyType,
    val hidden: Boolean,
    val locked: Boolean,
    val rarity: UIText,
)
