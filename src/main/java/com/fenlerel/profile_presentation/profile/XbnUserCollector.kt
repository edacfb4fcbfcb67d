/*
 * Syncs profile state with each XBN user emission. It reloads the header on a gamerscore change
 * and recomputes options or layout where they are stale.
 */
package com.fenlerel.profile_presentation.profile

import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.profile_domain.model.profile.UserProfileOption
import com.fenlerel.xbn_domain.model.user.XBNUser
import kotlinx.coroutines.flow.FlowCollector

private class XbnUserCollector(
	private val viewModel: UserProfileViewModel
) : FlowCollector<XBNUser?> {
	override suspend fun emit(user: XBNUser?) {
		// A null user triggers a reload only if the header shows a gamerscore above zero. For
		// example, a header of 500 and a user with 520 reloads.
		if (
			(user == null && viewModel.headerState.gamerscore > 0) ||
			(user != null && viewModel.headerState.gamerscore != user.gamerScore)
		)
			viewModel.loadHeaderState()

		val xbnListOrder =
			viewModel.state.layout.find { it.section == UserProfileSection.XBN }?.items?.map { it.id }
		val listOrderChanged = xbnListOrder != viewModel.xbnListsOrder()
		// True when the create-list option's presence disagrees with whether a user exists.
		val createListChanged =
			(user != null && !viewModel.state.options.contains(UserProfileOption.CREATE_XBN_LIST)) ||
				(user == null && viewModel.state.options.contains(UserProfileOption.CREATE_XBN_LIST))

		if (listOrderChanged || createListChanged)
			// Only the stale field is recomputed, and the other is kept.
			viewModel.state = viewModel.state.copy(
				options = if (createListChanged) viewModel.options() else viewModel.state.options,
				layout = if (listOrderChanged) viewModel.profileLayout(viewModel.userRepository.settings()) else viewModel.state.layout
			)
	}
}
