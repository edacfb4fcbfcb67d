/*
 * On each non-null user, either fully reloads the profile or only refreshes the header.
 */
package com.fenlerel.profile_presentation.profile

import com.fenlerel.areax_user_domain.model.user.User
import kotlinx.coroutines.flow.FlowCollector

private class UserCollector(
	private val viewModel: UserProfileViewModel
) : FlowCollector<User?> {
	override suspend fun emit(user: User?) {
		if (user == null) return
		// A change to collection or completed platforms needs a full reload; otherwise only the
		// header is refreshed.
		if (viewModel.haveCollectionOrCompletedPlatformsChanged(user))
			viewModel.initialLoad()
		else
			viewModel.loadHeaderState()
	}
}
