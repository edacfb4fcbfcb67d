/*
 * Reads the logged-in user's display settings and returns their collection hidden-platforms list
 * as is, on each call.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.game_domain.model.game.Platform

class HiddenCollectionPlatformsUseCase(
    private val loggedInUser: LoggedInUserRepository
) {

    operator fun invoke() : List<Platform> {
        return loggedInUser.settings().displaySettings.collectionHiddenPlatforms
    }
}
