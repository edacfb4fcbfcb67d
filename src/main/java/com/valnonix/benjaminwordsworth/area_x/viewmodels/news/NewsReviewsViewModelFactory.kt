/*
 * Instantiates whichever view model class is asked for by reflection, passing the stored user to
 * its single-UserCoordinator constructor.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator

class NewsReviewsViewModelFactory(private val user: UserCoordinator) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A class without a public constructor of exactly that signature makes getConstructor
        // throw NoSuchMethodException.
        return modelClass.getConstructor(
            UserCoordinator::class.java
        ).newInstance(user)
    }
}
