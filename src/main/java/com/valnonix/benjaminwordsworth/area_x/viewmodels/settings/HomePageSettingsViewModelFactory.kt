package com.valnonix.benjaminwordsworth.area_x.viewmodels.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator

class HomePageSettingsViewModelFactory(val user: UserCoordinator) : ViewModelProvider.Factory {

    /**
     * Needs the model class to have a public constructor taking only UserCoordinator.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(UserCoordinator::class.java).newInstance(this.user)
    }
}
