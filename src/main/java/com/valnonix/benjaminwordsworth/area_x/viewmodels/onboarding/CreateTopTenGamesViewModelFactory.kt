/*
 * Builds the view model by reflectively calling the requested class's constructor that takes a
 * LoggedInUserCoordinator, passing the stored user. A class without that constructor fails here,
 * and the cast to T is unchecked.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator

@Suppress("UNCHECKED_CAST")
class CreateTopTenGamesViewModelFactory(val user: LoggedInUserCoordinator) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(LoggedInUserCoordinator::class.java).newInstance(user)
    }
}
