/*
 * Reacts to premium tier changes by reloading the profile and then refreshing the header
 * background.
 */
package com.fenlerel.profile_presentation.profile

import com.fenlerel.areax_user_domain.model.PremiumTier
import kotlinx.coroutines.flow.FlowCollector

private class PremiumStatusCollector(
	private val viewModel: UserProfileViewModel
) : FlowCollector<PremiumTier?> {
	override suspend fun emit(tier: PremiumTier?) {
		// A repeated tier is ignored, so reloads happen only on a real change.
		if (tier == viewModel.currentPremiumStatus)
			return

		viewModel.currentPremiumStatus = tier
		viewModel.initialLoad()
		viewModel.updateHeaderBackground()
	}
}
