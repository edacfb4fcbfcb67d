/*
 * Wraps one guide link as a no-argument click callback that sends an OnLinkSelected event carrying
 * that link to the view model.
 */
package com.fenlerel.playstation_network_presentation.trophy

import com.fenlerel.playstation_network_presentation.model.PSNGuideType

internal class OnLinkSelectedAction(
    private val viewModel: PSNTrophiesViewModel,
    private val item: PSNGuideType
) : () -> Unit {
    override fun invoke() = viewModel.onEvent(PSNTrophiesEvent.OnLinkSelected(item))
}
