/*
 * Creates a ViewModel by reflection, calling its public two-argument constructor with the stored
 * coordinator and game.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.modal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

///
/// ViewModel Factory: CustomListSelectViewModel
///
class CustomListSelectViewModelFactory(val user: LoggedInUserCoordinator, val game: Game) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lookup matches the declared parameter types exactly, so the target must declare a
        // (UserCoordinator, Game) constructor. A constructor declared with LoggedInUserCoordinator
        // would not be found.
        return modelClass.getConstructor(UserCoordinator::class.java, Game::class.java).newInstance(user, game)
    }
}
