/*
 * Makes a click callback that sends OnTrophySelected carrying the id of the trophy wrapped inside
 * the special trophy.
 */
package com.fenlerel.playstation_network_presentation.trophy

import com.fenlerel.playstation_network_presentation.trophy.model.PSNSpecialTrophy

internal fun PSNSpecialTrophySelectAction(
    viewModel: PSNTrophiesViewModel,
    trophy: PSNSpecialTrophy
): () -> Unit = {
    viewModel.onEvent(
        event = PSNTrophiesEvent.OnTrophySelected(trophyId = trophy.trophy.id)
    )
}
