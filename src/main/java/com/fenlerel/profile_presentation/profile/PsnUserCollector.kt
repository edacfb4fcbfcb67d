/*
 * Reconciles profile state with each PSN user emission. It reloads the header when trophy counts
 * differ, and rebuilds options or layout only where they are out of date.
 */
package com.fenlerel.profile_presentation.profile

import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.psn_domain.model.user.PSNUser
import com.fenlerel.profile_domain.model.profile.UserProfileOption
import kotlinx.coroutines.flow.FlowCollector

private class PsnUserCollector(
	private val viewModel: UserProfileViewModel
) : FlowCollector<PSNUser?> {
	override suspend fun emit(user: PSNUser?) {
		// A null user counts as changed if any shown count is above zero. A non-null user counts
		// as changed if any of the four counts differs.
		val haveTrophiesChanged =
			(user == null && (viewModel.headerState.bronze > 0 || viewModel.headerState.silver > 0 || viewModel.headerState.gold > 0 || viewModel.headerState.platinum > 0)) ||
				(user != null && (viewModel.headerState.bronze != user.summary.bronze || viewModel.headerState.silver != user.summary.silver || viewModel.headerState.gold != user.summary.gold || viewModel.headerState.platinum != user.summary.platinum))
		// True when the create-list option's presence disagrees with whether a user exists.
		val createListChanged =
			(user != null && !viewModel.state.options.contains(UserProfileOption.CREATE_PSN_LIST)) ||
				(user == null && viewModel.state.options.contains(UserProfileOption.CREATE_PSN_LIST))
		val psnListOrder =
			viewModel.state.layout.find { it.section == UserProfileSection.PSN }?.items?.map { it.id }
		// Compares the PSN section's current item ids with the freshly computed order.
		val listOrderChanged = psnListOrder != viewModel.psnListsOrder()

		if (haveTrophiesChanged)
			viewModel.loadHeaderState()
		if (listOrderChanged || createListChanged)
			// Only the stale field is recomputed; the other keeps its current value.
			viewModel.state = viewModel.state.copy(
				options = if (createListChanged) viewModel.options() else viewModel.state.options,
				layout = if (listOrderChanged) viewModel.profileLayout(viewModel.userRepository.settings()) else viewModel.state.layout
			)
	}
}
