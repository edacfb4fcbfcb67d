/*
 * Lets ViewModelProvider build the profile view model through the assisted factory, always with
 * the same user id.
 */
package com.fenlerel.profile_presentation.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class UserProfileViewModelFactory(
	private val assistedFactory: UserProfileViewModel.Factory,
	private val userId: String
) : ViewModelProvider.Factory {
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return assistedFactory.create(userId) as T
	}
}
