/*
 * Makes a click callback that sends OnTrophySelected with this trophy's id to the view model when
 * invoked.
 */
package com.fenlerel.playstation_network_presentation.trophy

import com.fenlerel.playstation_network_presentation.trophy.model.PSNTrophyItem

internal fun PSNTrophySelectAction(
    viewModel: PSNTrophiesViewModel,
    trophy: PSNTrophyItem
): () -> Unit = {
    viewModel.onEvent(
        event = PSNTrophiesEvent.OnTrophySelected(trophyId = trophy.id)
    )
}
