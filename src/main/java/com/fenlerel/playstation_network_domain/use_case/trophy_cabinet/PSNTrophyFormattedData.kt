/*
 * Pairs one trophy progress entry with its trophy, game and images, plus detail and rarity text
 * ready for display; the trophy and game may be null, while progress is always present.
 */
package com.fenlerel.playstation_network_domain.use_case.trophy_cabinet

import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.model.game.PSNGameImage
import com.fenlerel.psn_domain.model.trophy.PSNTrophy
import com.fenlerel.psn_domain.model.trophy.PSNTrophyProgress

data class PSNTrophyFormattedData(
    val progress: PSNTrophyProgress,
    val trophy: PSNTrophy?,
    val game: PSNGame?,
    val images: List<PSNGameImage>,
    val detail: UIText,
    val rarity: UIText
)
