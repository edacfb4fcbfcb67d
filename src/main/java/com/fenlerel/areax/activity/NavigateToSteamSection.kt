package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.profile_domain.model.SteamSectionType

/**
 * Navigates to the given [SteamSectionType] for the given [userId]
 * @property navController NavHostController
 */
internal class NavigateToSteamSection(
    private val navController: NavHostController,
    private val activity: MainActivity
): (SteamSectionType, String) -> Unit {
    /**
     * The destination comes from activity.steamRoute. Arguments are passed in the order section
     * type, then userId, opposite to the class docs.
     */
    override fun invoke(type: SteamSectionType, userId: String) {
        navController.navigate(
            activity.steamRoute(
                type = type,
                userId = userId
            )
        )
    }
}
