/*
 * Builds the requested ViewModel class by reflection, passing the stored coordinator to that
 * class's constructor.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator

///
/// ViewModel Factory: AreaXSignUpViewModel
///
class AreaXSignUpViewModelFactory(private val user: LoggedInUserCoordinator) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // `getConstructor` throws NoSuchMethodException when modelClass has no public constructor
        // taking exactly a LoggedInUserCoordinator.
        return modelClass.getConstructor(LoggedInUserCoordinator::class.java).newInstance(user)
    }
}
