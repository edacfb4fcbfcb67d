/*
 * Couples one trophy and the user's progress on it with a UIText title and detail, kept together
 * as one value.
 */
package com.fenlerel.playstation_network_presentation.trophy.model

import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.psn_domain.model.trophy.PSNTrophy
import com.fenlerel.psn_domain.model.trophy.PSNTrophyProgress

data class PSNSpecialTrophy(
    val trophy: PSNTrophy,
    val userProgress: PSNTrophyProgress,
    val title: UIText,
    val detail: UIText
)
