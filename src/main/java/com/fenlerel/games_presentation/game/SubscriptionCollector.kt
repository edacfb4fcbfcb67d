/*
 * Keeps GameViewModel.doesUserHavePro in step with the collected subscription level.
 */
package com.fenlerel.games_presentation.game

import com.fenlerel.purchase_domain.model.AreaXSubscription
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionCollector(
    private val viewModel: GameViewModel,
) : FlowCollector<AreaXSubscription> {
    override suspend fun emit(value: AreaXSubscription) {
        // Only update the flag when the subscription level actually changed.
        if (viewModel.doesUserHavePro
            && value == AreaXSubscription.STANDARD
            || !viewModel.doesUserHavePro
            && value == AreaXSubscription.PRO
        ) {
            // && binds before ||, so the test is two transitions; any value other than STANDARD or
            // PRO leaves the flag alone.
            viewModel.doesUserHavePro = value == AreaXSubscription.PRO
        }
    }
}
