/*
 * Ignores the update result it is given and re-reads the current user and settings, then runs the
 * user list update, all keyed by the current user id. hasAttemptedUserUpdate is set after these
 * calls are issued, not inside their callbacks.
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import com.valnonix.benjaminwordsworth.area_x.engine.user.UserUpdateResult

internal val refreshUserCallback = { result: UserUpdateResult ->
    LoggedInUser.userRepo.getUser(
        LoggedInUser.user.id
    ) { user ->
        if (user != null) {
            LoggedInUser.updateUser(user)
        }
    }
    LoggedInUser.settingsRepo.getSettings(
        LoggedInUser.user.id
    ) { settings ->
        if (settings != null) {
            LoggedInUser.updateSettings(settings)
        }
    }
    LoggedInUser.userListUpdater.update(
        LoggedInUser.user.id
    ) {
        // The user is read again after the list update, and games and companies are downloaded
        // even when that read returns null.
        LoggedInUser.userRepo.getUser(
            LoggedInUser.user.id
        ) { user ->
            if (user != null) {
                LoggedInUser.updateUser(user)
            }
            LoggedInUser.downloadGamesAndCompanies()
        }
    }
    LoggedInUser.hasAttemptedUserUpdate.set(true)
}
