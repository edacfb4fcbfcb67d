/*
 * Sealed set of events for the trophy share screen, each carrying the single value picked: a
 * layout, tint, background or display option.
 */
package com.fenlerel.playstation_network_presentation.trophy.share

import com.fenlerel.psn_domain.model.share.PSNShareTrophyBackgroundType
import com.fenlerel.psn_domain.model.share.PSNShareTrophyLayout
import com.fenlerel.psn_domain.model.share.PSNShareTrophyTint

sealed class PSNShareTrophyEvent {
    data class OnLayoutSelected(
        val layout: PSNShareTrophyLayout
    ): PSNShareTrophyEvent()

    data class OnTintSelected(
        val tint: PSNShareTrophyTint
    ): PSNShareTrophyEvent()

    data class OnBackgroundSelected(
        val background: PSNShareTrophyBackgroundType
    ): PSNShareTrophyEvent()

    /**
     * Unlike the others, this payload is the local option enum, not a domain model.
     */
    data class OnOptionSelected(
        val option: PSNShareTrophyOptionType
    ): PSNShareTrophyEvent()


}
