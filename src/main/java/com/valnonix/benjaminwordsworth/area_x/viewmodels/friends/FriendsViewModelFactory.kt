/*
 * Builds view models by reflection, calling the requested class's constructor that takes one
 * UserCoordinator and passing in this factory's coordinator.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.friends

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator

class FriendsViewModelFactory(private val user: UserCoordinator) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // getConstructor throws NoSuchMethodException when modelClass has no public constructor of
        // that shape.
        return modelClass.getConstructor(UserCoordinator::class.java).newInstance(user)
    }
}
