/*
 * Creates view models by reflection, passing the stored UserCoordinator to a one-argument
 * constructor.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator

class UserProfileViewModelFactory(private val user: UserCoordinator) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class needs a public constructor taking exactly a UserCoordinator;
        // otherwise getConstructor throws.
        return modelClass.getConstructor(UserCoordinator::class.java).newInstance(user)
    }
}
