/*
 * Carries one trophy, its game and the user's optional record of it, and decides whether a hidden
 * trophy's details may be shown.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.psn

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophy
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameUserTrophy
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

class PSNTrophyDetailsViewModel(userCoordinator: UserCoordinator, val trophy: PSNGameTrophy, val game: PSNGameTrophies, val userTrophy: PSNGameUserTrophy?, overrideHidden: Boolean): BaseViewModel(userCoordinator) {

    var overriddenHidden: MutableList<Int> = arrayListOf()
    var overrideHidden: Boolean = overrideHidden

    /**
     * True for trophies that are not hidden, trophies the user has earned, or when overrideHidden
     * is set; a null userTrophy counts as unearned. Otherwise the trophy is shown only if its id
     * is in overriddenHidden, so a hidden, unearned trophy with id 7 stays hidden until 7 is
     * added.
     */
    val showHidden: Boolean
        get() {
            if (trophy.hidden) {
                if (userTrophy?.trophyEarned != true
                    && !overrideHidden) {

                    return trophy.trophyId in overriddenHidden
                }
            }

            return true
        }
}
