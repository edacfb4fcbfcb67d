package com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator

class CreateWishlistViewModelFactory(val user: LoggedInUserCoordinator) : ViewModelProvider.Factory {

    /**
     * Needs the model class to have a public constructor taking only LoggedInUserCoordinator.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(LoggedInUserCoordinator::class.java).newInstance(this.user)
    }
}
