/*
 * Callback bound to one trophy that, when invoked, sends only that trophy's id to the view model
 * as a selection event.
 */
package com.fenlerel.playstation_network_presentation.trophy

import com.fenlerel.playstation_network_presentation.trophy.model.PSNTrophyItem

internal class TrophySelectedAction(
    private val viewModel: PSNTrophiesViewModel,
    private val trophy: PSNTrophyItem
) : () -> Unit {
    override fun invoke() = viewModel.onEvent(PSNTrophiesEvent.OnTrophySelected(trophy.id))
}
