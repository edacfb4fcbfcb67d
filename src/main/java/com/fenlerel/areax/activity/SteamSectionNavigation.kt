package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.profile_domain.model.SteamSectionType

/**
 * Navigates to a Steam section of a user.
 *
 * @property navController Navigation controller handling transitions.
 * @property activity Owning activity that provides route builders.
 */
internal class SteamSectionNavigation(
    private val navController: NavHostController,
    private val activity: MainActivity
) : (SteamSectionType, String) -> Unit {
    /**
     * The section type and user id go to the activity's steamRoute, which picks the destination;
     * this class only pushes it.
     */
    override fun invoke(type: SteamSectionType, userId: String) {
        navController.navigate(activity.steamRoute(type, userId))
    }
}
