/*
 * Builds the rarity text for a shared trophy, and its form depends on the layout. Horizontal
 * layouts show only the earned percentage, while every other layout shows a rarity title with the
 * percentage inside a string resource.
 */
package com.fenlerel.playstation_network_domain.use_case.share

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.psn_domain.model.share.PSNShareTrophyLayout
import com.fenlerel.psn_domain.model.trophy.PSNTrophyDetails
import com.fenlerel.psn_domain.model.trophy.PSNTrophyRarity

class PSNShareTrophyRarityUseCase {
    operator fun invoke(
        trophy: PSNTrophyDetails,
        layout: PSNShareTrophyLayout
    ): UIText {
        // A trophy without progress has no earned rate to show, so the text is empty.
        val progress = trophy.progress ?: return UIText.Empty

        return when(layout) {
            PSNShareTrophyLayout.ARTWORK_HORIZONTAL,
            PSNShareTrophyLayout.NO_ARTWORK_HORIZONTAL -> {
                // The percent sign is added here; the other branch passes the bare number to the
                // resource.
                UIText.DynamicString(
                    "${progress.earnedRate.orZero()}%"
                )
            }
            else -> {
                // The rarity type is chosen from the raw earned rate, while the displayed number
                // goes through orZero.
                val rarity = PSNTrophyRarity.type(progress.earnedRate)
                UIText.DoubleFormatString(com.fenlerel.playstation_network_domain.R.string.psn_share_rarity,
                    UIText.StringResource(rarity.title),
                    UIText.DynamicString(
                        progress.earnedRate.orZero().toString()
                    )
                )
            }
        }
    }
}
