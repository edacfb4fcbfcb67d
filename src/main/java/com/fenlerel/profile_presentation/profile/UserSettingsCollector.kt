/*
 * Reloads the whole profile whenever a non-null settings value is emitted; null emissions are
 * skipped.
 */
package com.fenlerel.profile_presentation.profile

import com.fenlerel.areax_user_domain.model.settings.UserSettings
import kotlinx.coroutines.flow.FlowCollector

private class UserSettingsCollector(
	private val viewModel: UserProfileViewModel
) : FlowCollector<UserSettings?> {
	override suspend fun emit(settings: UserSettings?) {
		if (settings == null) return
		viewModel.initialLoad()
	}
}
